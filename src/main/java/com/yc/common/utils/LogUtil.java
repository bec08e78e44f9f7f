/*
 * Passes an error-level message and its tag unchanged to Android's Log.
 */
package com.yc.common.utils;

import android.util.Log;

/**
 * 日志输出
 */
public class LogUtil {

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
