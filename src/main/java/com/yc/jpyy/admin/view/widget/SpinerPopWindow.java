package com.yc.jpyy.admin.view.widget;

import android.content.Context;

/**
 * 下拉选择框 of the course screens: the statistics screens' popup, showing the rows of the adapter
 * it is given. Tapping a row closes the popup and tells the listener the row's position.
 */
public class SpinerPopWindow extends com.yc.jpyy.admin.newview.SpinerPopWindow {

	public SpinerPopWindow(Context context) {
		super(context);
	}

	/**
	 * The adapter whose rows the popup lists; it opens at the adapter's selected row.
	 */
	public void setAdatper(AbstractSpinerAdapter adapter) {
		mListView.setAdapter(adapter);
		mListView.setSelection(adapter.getSelectItem());
	}
}
