package com.yc.common.utils;

import android.widget.EditText;

/**
 * 非空判断
 */
public class EmptyUtil {

	/**
	 * True when the string is not null and not blank.
	 */
	public static boolean NoEmptyString(String str) {
		return str != null && str.trim().length() > 0;
	}

	/**
	 * True when the edit text holds something other than blanks.
	 */
	public static boolean NoEmptyEditText(EditText mEditText) {
		return mEditText != null && NoEmptyString(mEditText.getText().toString());
	}
}
