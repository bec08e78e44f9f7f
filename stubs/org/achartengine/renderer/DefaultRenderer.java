// Stand-in for achartengine's DefaultRenderer (org.achartengine.renderer): the settings of a chart and
// the renderers of its series.
package org.achartengine.renderer;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * Setters here only store their values, and only the margins, series renderers and selectable
 * buffer are ever read back. So the title, colour, text size, legend, grid, scale, pan, zoom and
 * click settings change nothing here, while achartengine uses them to draw the chart and handle
 * touch.
 */
public class DefaultRenderer {

	private final List<SimpleSeriesRenderer> mRenderers = new ArrayList<SimpleSeriesRenderer>();
	private String mChartTitle = "";
	private float mChartTitleTextSize = 15;
	private int mBackgroundColor;
	private boolean mApplyBackgroundColor;
	private int mAxesColor = Color.LTGRAY;
	private int mLabelsColor = Color.LTGRAY;
	private float mLabelsTextSize = 10;
	private float mLegendTextSize = 12;
	private boolean mShowLabels = true;
	private boolean mShowLegend = true;
	private boolean mShowGrid;
	private boolean mFitLegend;
	/** Top, left, bottom, right, in pixels. */
	private int[] mMargins = new int[] { 20, 30, 10, 20 };
	private float mScale = 1;
	private boolean mPanEnabled = true;
	private boolean mZoomEnabled = true;
	private boolean mZoomButtonsVisible;
	private boolean mClickEnabled;
	/** How far from a point, in pixels, a tap still selects it. */
	private int mSelectableBuffer = 15;

	public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
		mRenderers.add(renderer);
	}

	public SimpleSeriesRenderer getSeriesRendererAt(int index) {
		return mRenderers.get(index);
	}

	public void setChartTitle(String title) {
		mChartTitle = title;
	}

	public void setChartTitleTextSize(float textSize) {
		mChartTitleTextSize = textSize;
	}

	public void setBackgroundColor(int color) {
		mBackgroundColor = color;
	}

	public void setApplyBackgroundColor(boolean apply) {
		mApplyBackgroundColor = apply;
	}

	public void setAxesColor(int color) {
		mAxesColor = color;
	}

	public void setLabelsColor(int color) {
		mLabelsColor = color;
	}

	public void setLabelsTextSize(float textSize) {
		mLabelsTextSize = textSize;
	}

	public void setLegendTextSize(float textSize) {
		mLegendTextSize = textSize;
	}

	public void setShowLabels(boolean showLabels) {
		mShowLabels = showLabels;
	}

	public void setShowLegend(boolean showLegend) {
		mShowLegend = showLegend;
	}

	public void setShowGrid(boolean showGrid) {
		mShowGrid = showGrid;
	}

	public void setFitLegend(boolean fit) {
		mFitLegend = fit;
	}

	public int[] getMargins() {
		return mMargins;
	}

	public void setMargins(int[] margins) {
		mMargins = margins;
	}

	public void setScale(float scale) {
		mScale = scale;
	}

	public void setPanEnabled(boolean enabled) {
		mPanEnabled = enabled;
	}

	public void setZoomEnabled(boolean enabled) {
		mZoomEnabled = enabled;
	}

	public void setZoomButtonsVisible(boolean visible) {
		mZoomButtonsVisible = visible;
	}

	public void setClickEnabled(boolean enabled) {
		mClickEnabled = enabled;
	}

	public int getSelectableBuffer() {
		return mSelectableBuffer;
	}

	public void setSelectableBuffer(int buffer) {
		mSelectableBuffer = buffer;
	}
}
