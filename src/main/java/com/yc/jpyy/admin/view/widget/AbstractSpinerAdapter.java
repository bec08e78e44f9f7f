package com.yc.jpyy.admin.view.widget;

import android.content.Context;

/**
 * 下拉列表的适配器 of the course screens: the same as the statistics screens' one in
 * com.yc.jpyy.admin.newview (one row per spiner_item_layout showing the item's toString()).
 */
public abstract class AbstractSpinerAdapter<T> extends com.yc.jpyy.admin.newview.AbstractSpinerAdapter<T> {

	public AbstractSpinerAdapter(Context context) {
		super(context);
	}
}
