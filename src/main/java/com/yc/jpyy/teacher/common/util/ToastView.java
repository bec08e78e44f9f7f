/*
 * Shows a message as a short toast on the given context.
 */
package com.yc.jpyy.teacher.common.util;

import android.content.Context;
import android.widget.Toast;

public class ToastView {

	public static void showMessage(Context mContext, String message){
		Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
	}
	
}
