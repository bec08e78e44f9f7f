// Stand-in for achartengine's MultipleCategorySeries (org.achartengine.model): categories, each with
// titled values (a doughnut chart draws one ring per category).
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class MultipleCategorySeries {

	private final String mTitle;
	private final List<String> mCategories = new ArrayList<String>();
	private final List<String[]> mTitles = new ArrayList<String[]>();
	private final List<double[]> mValues = new ArrayList<double[]>();

	public MultipleCategorySeries(String title) {
		mTitle = title;
	}

	public String getTitle() {
		return mTitle;
	}

	/** The category is named by its index. */
	public void add(String[] titles, double[] values) {
		add(mCategories.size() + "", titles, values);
	}

	public void add(String category, String[] titles, double[] values) {
		mCategories.add(category);
		mTitles.add(titles);
		mValues.add(values);
	}

	public int getCategoriesCount() {
		return mCategories.size();
	}

	public String getCategory(int index) {
		return mCategories.get(index);
	}

	public int getItemCount(int index) {
		return mValues.get(index).length;
	}

	public String[] getTitles(int index) {
		return mTitles.get(index);
	}

	public double[] getValues(int index) {
		return mValues.get(index);
	}
}
