package com.yc.jpyy.teacher.view.base;

import android.widget.Toast;

/**
 * 管理端基础Activity The coach side's BaseActivity (top bar, hooks, progress and dialogs), with
 * the admin screens' short or long message.
 * 
 */
public abstract class AdminBaseActivity extends BaseActivity {

	/**
	 * 提示信息
	 * 
	 * @param isShort true: 短时间显示 false: 长时间显示
	 */
	public void showMessage(String message, boolean isShort) {
		Toast.makeText(this, message,
				isShort ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
	}
}
