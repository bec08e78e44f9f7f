// Stand-in for achartengine's BarChart (org.achartengine.chart): each point drawn as a bar from 0 up
// to its value; STACKED draws the series at the same x, one over the other.
package org.achartengine.chart;

import android.graphics.PointF;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class BarChart extends XYChart {

	public enum Type {
		STACKED
	}

	public BarChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer, Type type) {
		super(dataset, renderer);
	}

	/** Bars stand on 0, and the outer bars get half a unit of room. */
	@Override
	protected double[] autoRange(double minX, double maxX, double minY, double maxY) {
		return new double[] { minX - 0.5, maxX + 0.5, Math.min(minY, 0), Math.max(maxY, 0) };
	}

	/**
	 * A bar one x unit wide less the bar spacing, standing on 0: a tap within the selectable buffer
	 * of it hits, at its horizontal distance from the bar's middle.
	 */
	@Override
	protected double distance(PointF tap, double[] screenPoint, double[] range) {
		int buffer = mRenderer.getSelectableBuffer();
		double halfWidth = getScreenR().width() / (range[1] - range[0]) / (1 + mRenderer.getBarSpacing()) / 2;
		double zeroY = toScreenPoint(new double[] { 0, 0 })[1];
		double top = Math.min(screenPoint[1], zeroY);
		double bottom = Math.max(screenPoint[1], zeroY);
		double dx = Math.abs(tap.x - screenPoint[0]);
		if (dx > halfWidth + buffer || tap.y < top - buffer || tap.y > bottom + buffer) {
			return Double.MAX_VALUE;
		}
		return dx;
	}
}
