// Stand-in for achartengine's SimpleSeriesRenderer (org.achartengine.renderer): how one series is shown.
package org.achartengine.renderer;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * Setters only store values nothing reads; achartengine draws the series with them.
 */
public class SimpleSeriesRenderer {

	private int mColor = Color.BLUE;
	private boolean mDisplayChartValues;
	private float mChartValuesTextSize = 10;
	private Paint.Align mChartValuesTextAlign = Paint.Align.CENTER;

	public void setColor(int color) {
		mColor = color;
	}

	public void setDisplayChartValues(boolean display) {
		mDisplayChartValues = display;
	}

	public void setChartValuesTextSize(float textSize) {
		mChartValuesTextSize = textSize;
	}

	public void setChartValuesTextAlign(Paint.Align align) {
		mChartValuesTextAlign = align;
	}
}
