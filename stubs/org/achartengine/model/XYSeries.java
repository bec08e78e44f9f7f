// Stand-in for achartengine's XYSeries (org.achartengine.model): a titled list of (x, y) points,
// kept in order of x as the library keeps them.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class XYSeries {

	private final String mTitle;
	private final List<double[]> mPoints = new ArrayList<double[]>();

	public XYSeries(String title) {
		mTitle = title;
	}

	public String getTitle() {
		return mTitle;
	}

	/** A point with an x already present goes after it. */
	public synchronized void add(double x, double y) {
		int index = mPoints.size();
		while (index > 0 && mPoints.get(index - 1)[0] > x) {
			index--;
		}
		mPoints.add(index, new double[] { x, y });
	}

	public synchronized void clear() {
		mPoints.clear();
	}

	public synchronized int getItemCount() {
		return mPoints.size();
	}

	public synchronized double getX(int index) {
		return mPoints.get(index)[0];
	}

	public synchronized double getY(int index) {
		return mPoints.get(index)[1];
	}

	/** The largest y, or -Double.MAX_VALUE while the series is empty. */
	public synchronized double getMaxY() {
		double max = -Double.MAX_VALUE;
		for (double[] point : mPoints) {
			max = Math.max(max, point[1]);
		}
		return max;
	}
}
