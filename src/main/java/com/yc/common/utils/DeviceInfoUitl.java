/*
 * Reads the default display's metrics through the activity's window manager and returns the height
 * in pixels.
 */
package com.yc.common.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 设备信息
 */
public class DeviceInfoUitl {

	/**
	 * The display height in pixels.
	 */
	public static int getDisplayHeightDPI(Activity mActivity) {
		DisplayMetrics dm = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;
	}
}
