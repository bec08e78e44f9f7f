// Stand-in for achartengine's XYSeriesRenderer (org.achartengine.renderer): how one line series is shown.
package org.achartengine.renderer;

import org.achartengine.chart.PointStyle;

public class XYSeriesRenderer extends SimpleSeriesRenderer {

	private PointStyle mPointStyle;
	private float mPointStrokeWidth = 1;
	private float mLineWidth = 1;

	public void setPointStyle(PointStyle style) {
		mPointStyle = style;
	}

	public void setPointStrokeWidth(float strokeWidth) {
		mPointStrokeWidth = strokeWidth;
	}

	public void setLineWidth(float lineWidth) {
		mLineWidth = lineWidth;
	}
}
