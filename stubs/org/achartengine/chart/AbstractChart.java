// Stand-in for achartengine's AbstractChart (org.achartengine.chart): the base of every chart.
package org.achartengine.chart;

import android.graphics.PointF;

import org.achartengine.model.SeriesSelection;

public abstract class AbstractChart {

	/** The point shown at the screen point, or null when there is none. */
	public SeriesSelection getSeriesAndPointForScreenCoordinate(PointF screenPoint) {
		return null;
	}
}
