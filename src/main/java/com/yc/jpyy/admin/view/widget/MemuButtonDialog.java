/*
 * A menu dialog with four shortcuts to summary and report activities, plus exit and close buttons.
 * onCreate inflates the layout, gives every button a 200 ms click scale animation and sends all
 * clicks to onClick. onClick first dismisses the menu, then starts the matching activity; for exit
 * it opens a second CustomerDialog through showDialog. Touching outside the menu does not cancel
 * it.
 */
package com.yc.jpyy.admin.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.yc.animation.lib.ClickAnimationUtils;
import com.yc.common.view.CustomerDialog;
import com.yc.jpyy.amin.view.newactivity.CollegeSituationSummaryActivity;
import com.yc.jpyy.amin.view.newactivity.InSummaryActivity;
import com.yc.jpyy.amin.view.newactivity.PaymentSituationSummaryActivity;
import com.yc.jpyy.amin.view.newactivity.TheTestReportActivity;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.application.NewYCApplication;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.view.activity.WelcomeActivity;

/**
 * 菜单按钮的弹出窗口
 */
public class MemuButtonDialog extends Dialog implements View.OnClickListener {
	private Context context;

	public MemuButtonDialog(Context context) {
		super(context, R.style.blend_theme_dialog);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout iv = (LinearLayout) (LayoutInflater.from(context).inflate(R.layout.memu_button_dialog, null));

		FrameLayout ib_carluxian = (FrameLayout) iv.findViewById(R.id.ib_carluxian);
		FrameLayout IB_MyLocation = (FrameLayout) iv.findViewById(R.id.IB_MyLocation);
		FrameLayout IB_CoachCar = (FrameLayout) iv.findViewById(R.id.IB_CoachCar);
		FrameLayout IB_Course_Time = (FrameLayout) iv.findViewById(R.id.IB_Course_Time);
		FrameLayout IB_Exit = (FrameLayout) iv.findViewById(R.id.IB_Exit);// 退出
		ImageButton IB_close = (ImageButton) iv.findViewById(R.id.IB_close);// 关闭
		
		ClickAnimationUtils.ClickScaleAnim(ib_carluxian, 200);
		ClickAnimationUtils.ClickScaleAnim(IB_MyLocation, 200);
		ClickAnimationUtils.ClickScaleAnim(IB_CoachCar, 200);
		ClickAnimationUtils.ClickScaleAnim(IB_Course_Time, 200);
		ClickAnimationUtils.ClickScaleAnim(IB_Exit, 200);
		ClickAnimationUtils.ClickScaleAnim(IB_close, 200);
		
		ib_carluxian.setOnClickListener(this);
		IB_MyLocation.setOnClickListener(this);
		IB_CoachCar.setOnClickListener(this);
		IB_Course_Time.setOnClickListener(this);
		IB_Exit.setOnClickListener(this);
		IB_close.setOnClickListener(this);
		setCanceledOnTouchOutside(false);// 设置点击外部不响应取消
		setContentView(iv);
	}
	@Override
	public void onClick(View v) {
		// Dismissing before the switch closes the menu for every button, exit included; the
		// dismiss in the close case repeats this.
		dismiss();
		Intent in =null;
		switch (v.getId()) {
		case R.id.ib_carluxian:
			in = new Intent(context, CollegeSituationSummaryActivity.class);
			context.startActivity(in);
			break;
		case R.id.IB_MyLocation:
			in = new Intent(context, InSummaryActivity.class);
			context.startActivity(in);
			break;
		case R.id.IB_CoachCar:
			in = new Intent(context, PaymentSituationSummaryActivity.class);
			context.startActivity(in);
			break;
		case R.id.IB_Course_Time:
			in = new Intent(context, TheTestReportActivity.class);
			context.startActivity(in);
			break;
		case R.id.IB_Exit:// 注销用户或退出程序
			// The third argument is the cancel text and the fourth is the OK text, so "注销用户"
			// labels cancel and "退出程序" labels OK. The listener branches on the text it receives:
			// "退出程序" only exits, and any other text also logs the user out.
			showDialog("提示信息", "请选择执行操作？", "注销用户","退出程序", new CustomerDialog.OnClickListener() {
				@Override
				public void onButtonClick(CustomerDialog mCustomerDialog, CharSequence buttonOk) {
					// 退出应用业务逻辑代码
					if ("退出程序".equals(buttonOk)) {
						NewYCApplication.exit();
					} else {
						// 如果注销用户，记得清掉 记住密码的状态标记
						NewYCApplication.exit();
						// This runs after NewYCApplication.exit() and uses the context kept by
						// this menu to reset the flag and open WelcomeActivity.
						CommonSharedPrefer.putboolean(context, CommonSharedPrefer.REMBER_PWD, false);
						Intent in = new Intent(context,WelcomeActivity.class);
						context.startActivity(in);
					}

				}
			}, true);
			break;
		case R.id.IB_close:// 关闭
			dismiss();
			break;
		}
	}
	
	/**
	 * 创建对话框
	 * 
	 * @param title
	 * @param message
	 * @param CancelText
	 * @param OKText
	 * @param mOnClickListener
	 * @param Cancelable
	 */
	public void showDialog(String title, String message, String CancelText, String OKText,
			CustomerDialog.OnClickListener mOnClickListener, boolean Cancelable) {
		// Passes null as the fifth property of setAllProperties; Cancelable is handed straight to
		// the builder's setCancelable.
		CustomerDialog.getDialogBuilder(context).setAllProperties(title, message, CancelText, OKText, null, mOnClickListener)
				.setCancelable(Cancelable).create().show();
	}

}
