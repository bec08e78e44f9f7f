// Stand-in for xUtils 2 (com.lidroid.xutils) LogUtils: logs through android.util.Log, tagged with the caller.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {

	private LogUtils() {
	}

	/** Tag as xUtils makes it: "CallerClass.method(L:line)". */
	private static String generateTag() {
		StackTraceElement caller = new Throwable().getStackTrace()[2];
		String className = caller.getClassName();
		className = className.substring(className.lastIndexOf('.') + 1);
		return className + "." + caller.getMethodName() + "(L:" + caller.getLineNumber() + ")";
	}

	public static void e(String content) {
		Log.e(generateTag(), content);
	}

	public static void i(String content) {
		Log.i(generateTag(), content);
	}
}
