/*
 * Binds AbstractSpinerAdapter to CustemObject items and adds no behaviour of its own.
 */
package com.yc.jpyy.admin.view.widget;

import android.content.Context;

import com.yc.jpyy.admin.view.entity.CustemObject;

public class CustemSpinerAdapter extends AbstractSpinerAdapter<CustemObject>{

	public CustemSpinerAdapter(Context context) {
		super(context);
	}

}
