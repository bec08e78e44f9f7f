// Stand-in for achartengine's GraphicalView (org.achartengine): a plain View holding a chart. Nothing
// is drawn; a tap selects the point of the chart nearest to it (getCurrentSeriesAndPoint).
package org.achartengine;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import org.achartengine.chart.AbstractChart;
import org.achartengine.chart.XYChart;
import org.achartengine.model.SeriesSelection;

public class GraphicalView extends View {

	private final AbstractChart mChart;
	/** Where the last touch went down; null before the first. */
	private PointF mTouch;

	public GraphicalView(Context context, AbstractChart chart) {
		super(context);
		mChart = chart;
	}

	/** The chart this view holds (the stand-in's own accessor). */
	public AbstractChart getChart() {
		return mChart;
	}

	/** An XY chart maps its values to this view's area inside the renderer's margins (top, left, bottom, right). */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (mChart instanceof XYChart) {
			int[] margins = ((XYChart) mChart).getRenderer().getMargins();
			((XYChart) mChart).setScreenR(new Rect(margins[1], margins[0], w - margins[3], h - margins[2]));
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			mTouch = new PointF(event.getX(), event.getY());
		}
		return super.onTouchEvent(event);
	}

	/** The point nearest to the last touch, or null when there is none. */
	public SeriesSelection getCurrentSeriesAndPoint() {
		if (mTouch == null) {
			return null;
		}
		return mChart.getSeriesAndPointForScreenCoordinate(mTouch);
	}
}
