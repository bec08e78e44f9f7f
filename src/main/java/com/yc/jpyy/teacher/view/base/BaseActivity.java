package com.yc.jpyy.teacher.view.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.yc.common.view.CustomerDialog;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
 * 基础Activity Subclasses call setContentView before super.onCreate. onCreate then binds the top
 * bar (include_top) and runs initView, initData and initAction in that order.
 * 
 */
public abstract class BaseActivity extends Activity implements BasesInf,
		View.OnClickListener {
	private ImageView lefttextImg;
	private TextView modletext;
	// 右上角图标 (layout_top_rightinfo), shown by setTopRightIMG
	protected ImageView righttext;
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
		lefttextImg = (ImageView) findViewById(R.id.layout_top_leftimg);
		modletext = (TextView) findViewById(R.id.layout_top_modleinfo);
		righttext = (ImageView) findViewById(R.id.layout_top_rightinfo);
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
	 * 隐藏返回按钮
	 */
	public void cancelTopleftImg() {
		lefttextImg.setVisibility(View.GONE);
	}

	/**
	 * 设置右上角图标 The caller sets the click listener on righttext.
	 */
	public void setTopRightIMG(int resId) {
		righttext.setImageResource(resId);
		righttext.setVisibility(View.VISIBLE);
	}

	/**
	 * 关闭动画 Called from finish(): the screen slides out to the right.
	 */
	public void finishInitAnim() {
		overridePendingTransition(R.anim.anim_translate_left_in,
				R.anim.anim_translate_right_out);
	}

	/**
	 * 检查网络是否连接
	 */
	public boolean CheckNetwork() {
		ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * 网络未连接提示 可进入系统网络设置
	 */
	public void showCheckNetDialog() {
		showDialog("提示信息", "网络未连接，请检查网络设置！", "取消", "设置网络",
				new CustomerDialog.OnClickListener() {
					@Override
					public void onButtonClick(CustomerDialog dialog,
							CharSequence buttonText) {
						if ("设置网络".equals(buttonText)) {
							startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
						}
					}
				}, true);
	}

	/**
	 * 提示信息
	 */
	public void showMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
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
	 * 显示加载框 (not cancelable)
	 * 
	 * @param mActivity
	 * @param message
	 */
	public void showProgress(Activity mActivity, String message) {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}
		if (!TextUtils.isEmpty(message)) {
			mProgressDialog = getProgressDialog(mActivity, message);
			mProgressDialog.setCanceledOnTouchOutside(false);
			mProgressDialog.setCancelable(false);
		}
	}

	/**
	 * 获取加载框 (already showing)
	 */
	private ProgressDialog getProgressDialog(Activity mActivity, String message) {
		ProgressDialog mProgressDialog = ProgressDialog.show(mActivity, null,
				message, true, false);
		View view = View.inflate(mActivity, R.layout.progressdialog, null);
		mProgressDialog.setContentView(view);
		Window window = mProgressDialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = Gravity.CENTER;
		params.width = WindowManager.LayoutParams.WRAP_CONTENT;
		mProgressDialog.onWindowAttributesChanged(params);
		TextView mTextView = (TextView) view.findViewById(R.id.progressdialog_content);
		mTextView.setText(message);
		return mProgressDialog;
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
