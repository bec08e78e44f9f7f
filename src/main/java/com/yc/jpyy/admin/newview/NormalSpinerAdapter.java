/*
 * Fixes AbstractSpinerAdapter's item type to String and only forwards the Context.
 */
package com.yc.jpyy.admin.newview;

import android.content.Context;

public class NormalSpinerAdapter extends AbstractSpinerAdapter<String> {

	public NormalSpinerAdapter(Context context) {
		super(context);
	}

}
