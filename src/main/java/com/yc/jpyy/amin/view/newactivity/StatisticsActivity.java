/*
 * Shows the statistics menu. Six entries each open their matching report screen, and the seventh
 * opens a dialog that either quits the app or logs the user out. Views are found in initView and
 * wired in initAction, where the activity itself is the click listener for every entry and each
 * entry also gets the same click scale animation. Nothing in this class sends a request, so
 * initData and the success callback are empty.
 */
package com.yc.jpyy.amin.view.newactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.yc.animation.lib.ClickAnimationUtils;
import com.yc.common.view.CustomerDialog;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.application.NewYCApplication;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.view.activity.WelcomeActivity;
import com.yc.jpyy.teacher.view.base.AdminBaseActivity;

/**
 * 统计汇总
 */
public class StatisticsActivity extends AdminBaseActivity {
	private LinearLayout ll_collegesituationsummary;// 本院情况汇总
	private LinearLayout ll_thetestreport;// 本院考试情况统计
	private LinearLayout ll_paymentsituationsummary;// 缴费情况汇总
	private LinearLayout ll_insummary;// 进出汇总
	private LinearLayout ll_driverschool1;// 驾校考试情况统计
	private LinearLayout ll_driverschool2;// 驾校出勤情况统计
	private LinearLayout ll_exit;// 退出程序

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so it exists when the superclass's creation
		// code runs.
		setContentView(R.layout.activity_statistics);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initView() {
		setTopModleText("统计汇总");
		ll_collegesituationsummary = (LinearLayout) findViewById(R.id.ll_collegesituationsummary);
		ll_thetestreport = (LinearLayout) findViewById(R.id.ll_thetestreport);
		ll_paymentsituationsummary = (LinearLayout) findViewById(R.id.ll_paymentsituationsummary);
		ll_insummary = (LinearLayout) findViewById(R.id.ll_insummary);
		ll_driverschool1 = (LinearLayout) findViewById(R.id.ll_driverschool1);
		ll_driverschool2 = (LinearLayout) findViewById(R.id.ll_driverschool2);
		ll_exit = (LinearLayout) findViewById(R.id.ll_exit);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initAction() {
		// All seven entries share this activity's onClick, which tells them apart by view id.
		ll_collegesituationsummary.setOnClickListener(this);
		ll_thetestreport.setOnClickListener(this);
		ll_paymentsituationsummary.setOnClickListener(this);
		ll_insummary.setOnClickListener(this);
		ll_driverschool1.setOnClickListener(this);
		ll_driverschool2.setOnClickListener(this);
		ll_exit.setOnClickListener(this);

		ClickAnimationUtils.ClickScaleAnim(ll_collegesituationsummary, 200);
		ClickAnimationUtils.ClickScaleAnim(ll_thetestreport, 200);
		ClickAnimationUtils.ClickScaleAnim(ll_paymentsituationsummary, 200);
		ClickAnimationUtils.ClickScaleAnim(ll_insummary, 200);
		ClickAnimationUtils.ClickScaleAnim(ll_driverschool1, 200);
		ClickAnimationUtils.ClickScaleAnim(ll_driverschool2, 200);
		ClickAnimationUtils.ClickScaleAnim(ll_exit, 200);
	}

	@Override
	public void onClick(View v) {
		// Each navigation case builds a fresh intent; the exit case leaves it null.
		Intent in = null;
		switch (v.getId()) {
		case R.id.ll_collegesituationsummary:
			in = new Intent(this, CollegeSituationSummaryActivity.class);
			startActivity(in);
			break;
		case R.id.ll_thetestreport:
			in = new Intent(this, TheTestReportActivity.class);
			startActivity(in);
			break;
		case R.id.ll_paymentsituationsummary:
			in = new Intent(this, PaymentSituationSummaryActivity.class);
			startActivity(in);
			break;
		case R.id.ll_insummary:
			in = new Intent(this, InSummaryActivity.class);
			startActivity(in);
			break;
		case R.id.ll_driverschool1:
			in = new Intent(this, OtherTestStatisticsActivity.class);
			startActivity(in);
			break;
		case R.id.ll_driverschool2:
			in = new Intent(this, OtherTurnoutIsStatisticalActivity.class);
			startActivity(in);
			break;
		case R.id.ll_exit:
			// The third and fourth arguments are the two button labels; the callback receives the
			// text of the button that was tapped.
			showDialog("提示信息", "请选择执行操作？", "注销用户", "退出程序",
					new CustomerDialog.OnClickListener() {
						@Override
						public void onButtonClick(CustomerDialog mCustomerDialog,
								CharSequence buttonOk) {
							// Only the exact "退出程序" text just quits; any other button text takes
							// the logout path below.
							if ("退出程序".equals(buttonOk)) {
								//退出程序的操作
								NewYCApplication.exit();
								
							}else{
								// exit() is called before the preference write and the
								// WelcomeActivity start, which both still use this activity as
								// their context.
								NewYCApplication.exit();
								CommonSharedPrefer.putboolean(StatisticsActivity.this,CommonSharedPrefer.REMBER_PWD,false);//取消记住密码
								Intent in = new Intent(StatisticsActivity.this,WelcomeActivity.class);
								startActivity(in);
							}
						}
					}, true);
			break;
		default:
			break;
		}
	}

	/**
	 * Left empty because no request is made from this screen.
	 */
	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {

	}

}
