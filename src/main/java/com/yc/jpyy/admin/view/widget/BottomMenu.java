/*
 * Wraps alert_dialog in a full-width popup whose single button reports back through the listener
 * passed to the constructor; the listener receives the button as its view and can read the public
 * Remark field.
 */
package com.yc.jpyy.admin.view.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.yc.jpyy.teacher.R;

/**
 * 底部弹出的备注菜单：填写备注后点 btn_cancel 提交。Remark 在调用者的监听之前从备注框取值，
 * 菜单随后关闭。点菜单以外的地方或返回键只关闭菜单。
 */
public class BottomMenu extends PopupWindow {
	public Button btn_cancel;
	/**
	 * Null until the button is tapped for the first time, then the text as it was at the last tap.
	 */
	public String Remark;
	private EditText editText1;
	private Activity mActivity;

	public BottomMenu(Activity context, final View.OnClickListener itemsOnClick) {
		super(context);
		mActivity = context;
		View mMenuView = LayoutInflater.from(context).inflate(R.layout.alert_dialog, null);
		editText1 = (EditText) mMenuView.findViewById(R.id.editText1);
		btn_cancel = (Button) mMenuView.findViewById(R.id.btn_cancel);
		btn_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Remark = editText1.getText().toString();
				dismiss();
				itemsOnClick.onClick(v);
			}
		});
		setContentView(mMenuView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 可获得焦点，备注框才能输入
		setFocusable(true);
		// A background drawable, even a transparent one, is what lets PopupWindow close on outside
		// taps and the back key.
		setBackgroundDrawable(new ColorDrawable(0x00000000));
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	/**
	 * 在当前页面底部弹出
	 */
	public void show() {
		// Anchored to the decor view, so the activity's window must already be attached when show
		// is called.
		showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}
}
