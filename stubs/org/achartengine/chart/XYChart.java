// Stand-in for achartengine's XYChart (org.achartengine.chart): keeps its dataset and renderer, maps
// values to the screen area it is given and finds the point nearest to a tap.
package org.achartengine.chart;

import android.graphics.PointF;
import android.graphics.Rect;

import org.achartengine.model.SeriesSelection;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public abstract class XYChart extends AbstractChart {

	protected final XYMultipleSeriesDataset mDataset;
	protected final XYMultipleSeriesRenderer mRenderer;
	/** The area between the margins, in pixels; null until the chart's view has a size. */
	private Rect mScreenR;

	protected XYChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
		mDataset = dataset;
		mRenderer = renderer;
	}

	public XYMultipleSeriesDataset getDataset() {
		return mDataset;
	}

	public XYMultipleSeriesRenderer getRenderer() {
		return mRenderer;
	}

	public Rect getScreenR() {
		return mScreenR;
	}

	public void setScreenR(Rect screenR) {
		mScreenR = screenR;
	}

	/** The screen point of a value point {x, y}; the point itself while there is no screen area. */
	public double[] toScreenPoint(double[] realPoint) {
		if (mScreenR == null) {
			return realPoint;
		}
		double[] range = getRange();
		return new double[] {
				mScreenR.left + (realPoint[0] - range[0]) * mScreenR.width() / (range[1] - range[0]),
				mScreenR.top + (range[3] - realPoint[1]) * mScreenR.height() / (range[3] - range[2]) };
	}

	/**
	 * {minX, maxX, minY, maxY}: the renderer's axis ends where set, the rest from the data.
	 */
	protected double[] getRange() {
		double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
		for (XYSeries series : mDataset.getSeries()) {
			for (int i = 0; i < series.getItemCount(); i++) {
				minX = Math.min(minX, series.getX(i));
				maxX = Math.max(maxX, series.getX(i));
				minY = Math.min(minY, series.getY(i));
				maxY = Math.max(maxY, series.getY(i));
			}
		}
		if (minX > maxX) {
			minX = maxX = minY = maxY = 0;
		}
		double[] range = autoRange(minX, maxX, minY, maxY);
		if (mRenderer.isMinXSet()) {
			range[0] = mRenderer.getXAxisMin();
		}
		if (mRenderer.isMaxXSet()) {
			range[1] = mRenderer.getXAxisMax();
		}
		if (mRenderer.isMinYSet()) {
			range[2] = mRenderer.getYAxisMin();
		}
		if (mRenderer.isMaxYSet()) {
			range[3] = mRenderer.getYAxisMax();
		}
		if (range[1] == range[0]) {
			range[1] = range[0] + 1;
		}
		if (range[3] == range[2]) {
			range[3] = range[2] + 1;
		}
		return range;
	}

	/** The axis ends when only the data's extent is known. */
	protected double[] autoRange(double minX, double maxX, double minY, double maxY) {
		return new double[] { minX, maxX, minY, maxY };
	}

	/**
	 * How far a tap is from a point drawn at screenPoint, or Double.MAX_VALUE when it is further than
	 * the renderer's selectable buffer.
	 */
	protected double distance(PointF tap, double[] screenPoint, double[] range) {
		double d = Math.hypot(tap.x - screenPoint[0], tap.y - screenPoint[1]);
		return d <= mRenderer.getSelectableBuffer() ? d : Double.MAX_VALUE;
	}

	/** The point nearest to the tap; a series drawn later (on top) wins a tie. */
	@Override
	public SeriesSelection getSeriesAndPointForScreenCoordinate(PointF screenPoint) {
		if (mScreenR == null) {
			return null;
		}
		double[] range = getRange();
		XYSeries[] series = mDataset.getSeries();
		SeriesSelection selection = null;
		double best = Double.MAX_VALUE;
		for (int s = series.length - 1; s >= 0; s--) {
			for (int i = 0; i < series[s].getItemCount(); i++) {
				double x = series[s].getX(i);
				double y = series[s].getY(i);
				double d = distance(screenPoint, toScreenPoint(new double[] { x, y }), range);
				if (d < best) {
					best = d;
					selection = new SeriesSelection(s, i, x, y);
				}
			}
		}
		return selection;
	}
}
