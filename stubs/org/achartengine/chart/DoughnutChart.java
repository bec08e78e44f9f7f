// Stand-in for achartengine's DoughnutChart (org.achartengine.chart): keeps its categories and renderer.
package org.achartengine.chart;

import org.achartengine.model.MultipleCategorySeries;
import org.achartengine.renderer.DefaultRenderer;

public class DoughnutChart extends AbstractChart {

	private final MultipleCategorySeries mDataset;
	private final DefaultRenderer mRenderer;

	public DoughnutChart(MultipleCategorySeries dataset, DefaultRenderer renderer) {
		mDataset = dataset;
		mRenderer = renderer;
	}

	/** The stand-in's own accessor (the library has none). */
	public MultipleCategorySeries getDataset() {
		return mDataset;
	}

	/** The stand-in's own accessor (the library has none). */
	public DefaultRenderer getRenderer() {
		return mRenderer;
	}
}
