/*
 * Adds only the two standard view constructors to CustomClipLoading, so it draws the same bar in
 * the same default colors.
 */
package com.yc.jpyy.admin.newview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 预约情况条：玫红为本省部分，橘色底为外省部分，与 CustomClipLoading 相同。
 */
public class CalCustomClipLoading extends CustomClipLoading {

	public CalCustomClipLoading(Context context) {
		super(context);
	}

	public CalCustomClipLoading(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
