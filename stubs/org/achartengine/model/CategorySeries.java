// Stand-in for achartengine's CategorySeries (org.achartengine.model): a titled list of values, one
// per category.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class CategorySeries {

	private final String mTitle;
	private final List<String> mCategories = new ArrayList<String>();
	private final List<Double> mValues = new ArrayList<Double>();

	public CategorySeries(String title) {
		mTitle = title;
	}

	public String getTitle() {
		return mTitle;
	}

	/** The category is named by its index. */
	public synchronized void add(double value) {
		mCategories.add(mCategories.size() + "");
		mValues.add(value);
	}

	public synchronized int getItemCount() {
		return mValues.size();
	}

	public synchronized double getValue(int index) {
		return mValues.get(index);
	}

	public synchronized String getCategory(int index) {
		return mCategories.get(index);
	}

	/** The values as points at x = 1, 2, 3 ... */
	public synchronized XYSeries toXYSeries() {
		XYSeries xySeries = new XYSeries(mTitle);
		int k = 0;
		for (double value : mValues) {
			xySeries.add(++k, value);
		}
		return xySeries;
	}
}
