package com.yc.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 调用系统界面
 */
public class SystemActivity {

	/**
	 * Opens the dialer with the number filled in; the user places the call, so no CALL_PHONE
	 * permission is needed.
	 */
	public static void goCallPhone(String tel, Context mContext) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
		if (!(mContext instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		mContext.startActivity(intent);
	}
}
