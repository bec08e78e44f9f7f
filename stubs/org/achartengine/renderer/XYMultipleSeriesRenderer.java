// Stand-in for achartengine's XYMultipleSeriesRenderer (org.achartengine.renderer): the settings of a
// chart with x and y axes.
package org.achartengine.renderer;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.HashMap;
import java.util.Map;

public class XYMultipleSeriesRenderer extends DefaultRenderer {

	/** An axis end that is not set is worked out from the data. */
	private Double mMinX, mMaxX, mMinY, mMaxY;
	private String mXTitle = "";
	private String mYTitle = "";
	private float mAxisTitleTextSize = 12;
	private int mXLabels = 5;
	private int mYLabels = 5;
	private Paint.Align mXLabelsAlign = Paint.Align.CENTER;
	private Paint.Align mYLabelsAlign = Paint.Align.CENTER;
	private int mXLabelsColor = Color.LTGRAY;
	private int mYLabelsColor = Color.LTGRAY;
	private final Map<Double, String> mXTextLabels = new HashMap<Double, String>();
	private double mBarSpacing;
	private int mMarginsColor;
	private float mPointSize = 3;
	private boolean mDisplayChartValues;
	private boolean mZoomXEnabled = true;
	private boolean mZoomYEnabled = true;
	private double mZoomInLimitX;

	/**
	 * An axis end that is not set reads as 0 in this stub, unlike achartengine, which returns its
	 * null value Double.MAX_VALUE; the same holds for the other three axis-end getters below.
	 */
	public double getXAxisMin() {
		return mMinX != null ? mMinX : 0;
	}

	public void setXAxisMin(double min) {
		mMinX = min;
	}

	public boolean isMinXSet() {
		return mMinX != null;
	}

	public double getXAxisMax() {
		return mMaxX != null ? mMaxX : 0;
	}

	public void setXAxisMax(double max) {
		mMaxX = max;
	}

	public boolean isMaxXSet() {
		return mMaxX != null;
	}

	public double getYAxisMin() {
		return mMinY != null ? mMinY : 0;
	}

	public void setYAxisMin(double min) {
		mMinY = min;
	}

	public boolean isMinYSet() {
		return mMinY != null;
	}

	public double getYAxisMax() {
		return mMaxY != null ? mMaxY : 0;
	}

	public void setYAxisMax(double max) {
		mMaxY = max;
	}

	public boolean isMaxYSet() {
		return mMaxY != null;
	}

	public void setXTitle(String title) {
		mXTitle = title;
	}

	public void setYTitle(String title) {
		mYTitle = title;
	}

	public void setAxisTitleTextSize(float textSize) {
		mAxisTitleTextSize = textSize;
	}

	public void setXLabels(int xLabels) {
		mXLabels = xLabels;
	}

	public void setYLabels(int yLabels) {
		mYLabels = yLabels;
	}

	public void setXLabelsAlign(Paint.Align align) {
		mXLabelsAlign = align;
	}

	public void setYLabelsAlign(Paint.Align align) {
		mYLabelsAlign = align;
	}

	public void setXLabelsColor(int color) {
		mXLabelsColor = color;
	}

	/** The library keeps one colour per y scale; there is one scale here. */
	public void setYLabelsColor(int scale, int color) {
		mYLabelsColor = color;
	}

	/** A text shown on the x axis at x in place of the number. */
	public void addXTextLabel(double x, String text) {
		mXTextLabels.put(x, text);
	}

	public String getXTextLabel(Double x) {
		return mXTextLabels.get(x);
	}

	public double getBarSpacing() {
		return mBarSpacing;
	}

	public void setBarSpacing(double spacing) {
		mBarSpacing = spacing;
	}

	public void setMarginsColor(int color) {
		mMarginsColor = color;
	}

	public void setPointSize(float size) {
		mPointSize = size;
	}

	public void setDisplayChartValues(boolean display) {
		mDisplayChartValues = display;
	}

	public void setZoomEnabled(boolean enabledX, boolean enabledY) {
		mZoomXEnabled = enabledX;
		mZoomYEnabled = enabledY;
	}

	public void setZoomInLimitX(double zoomInLimitX) {
		mZoomInLimitX = zoomInLimitX;
	}
}
