package com.yc.jpyy.teacher.view.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.yc.common.view.CustomerDialog;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
 * 管理端基础Activity Subclasses call setContentView before super.onCreate. onCreate then binds
 * the top bar (include_top) and runs initView, initData and initAction in that order.
 * 
 */
public abstract class AdminBaseActivity extends Activity implements BasesInf,
		View.OnClickListener {
	private TextView modletext;
	private Dialog mProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initTop();
		initView();
		initData();
		initAction();
	}

	/**
	 * 标题栏 The back button closes the screen until a subclass sets its own listener.
	 */
	private void initTop() {
		modletext = (TextView) findViewById(R.id.layout_top_modleinfo);
		ImageView lefttextImg = (ImageView) findViewById(R.id.layout_top_leftimg);
		if (lefttextImg != null) {
			lefttextImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
	}

	protected abstract void initView();

	protected abstract void initData();

	protected abstract void initAction();

	/**
	 * 请求失败 默认关闭加载框并提示信息
	 */
	@Override
	public void doRequestFall(String info, BaseBean mBaseBean) {
		cancleProgress();
		showMessage(info);
	}

	/**
	 * 设置标题
	 */
	public void setTopModleText(String text) {
		modletext.setText(text);
	}

	/**
	 * 提示信息
	 */
	public void showMessage(String message) {
		showMessage(message, true);
	}

	/**
	 * 提示信息
	 * 
	 * @param isShort true: 短时间显示 false: 长时间显示
	 */
	public void showMessage(String message, boolean isShort) {
		Toast.makeText(this, message,
				isShort ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
	}

	/**
	 * 显示对话框
	 * 
	 * @param title
	 * @param message
	 * @param CancelText null: only one button
	 * @param OKText
	 * @param mOnClickListener gets the clicked button's text; null: the button only closes
	 * @param Cancelable
	 */
	public void showDialog(String title, String message, String CancelText,
			String OKText, CustomerDialog.OnClickListener mOnClickListener,
			boolean Cancelable) {
		CustomerDialog.getDialogBuilder(this).setAllProperties(title, message,
				CancelText, OKText, null, mOnClickListener).setCancelable(Cancelable)
				.create().show();
	}

	/**
	 * 显示网络加载框 The back key closes it and calls mOnCancelListener; a touch outside does not.
	 */
	public void showProgressForNet(Activity mActivity, String message,
			DialogInterface.OnCancelListener mOnCancelListener) {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}
		mProgressDialog = CustomerDialog.getProgressDialogBuilder(mActivity)
				.setAllProperties(message, true).create();
		mProgressDialog.setCanceledOnTouchOutside(false);
		mProgressDialog.setOnCancelListener(mOnCancelListener);
		mProgressDialog.show();
	}

	/**
	 * 关闭加载框
	 */
	public void cancleProgress() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}
}
