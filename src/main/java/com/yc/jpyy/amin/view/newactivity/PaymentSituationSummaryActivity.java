/*
 * Shows the school's payment summary. On start, and on each tap of the top-right refresh icon, it
 * sends a request carrying the stored school id and spins the icon. A successful response's list
 * goes through the main-thread handler to initDatas, which writes the first row's totals into the
 * text views as money with 元 or headcounts with 人. The spin stops one second after success, or at
 * once on failure. initView must run before initAction and HttpRequest, because both use the icon
 * and animation it looks up.
 */
package com.yc.jpyy.amin.view.newactivity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.yc.jpyy.admin.control.PaymentSituationSummaryControl;
import com.yc.jpyy.admin.util.AdminSharedPrefer;
import com.yc.jpyy.admin.view.entity.PaymentSituationSummaryBean;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.view.base.AdminBaseActivity;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 缴费情况汇总
 */
public class PaymentSituationSummaryActivity extends AdminBaseActivity  {
	private TextView tv_general_income;
	private TextView tv_total_expenditure;
	private TextView tv_arrearage;
	private TextView tv_number_people;
	private TextView tv_bukaofei;
	private TextView tv_subject_a_person;
	private TextView tv_subject_a_money;
	private TextView tv_subject_b_person;
	private TextView tv_subject_b_money;
	private TextView tv_subject_c_person;
	private TextView tv_subject_c_money;
	private TextView tv_subject_d_person;
	private TextView tv_subject_d_money;
	private int int_general_income = 0;
	private int int_total_expenditure = 0;
	private int int_arrearage = 0;
	private int int_number_people = 0;
	private int int_bukaofei = 0;
	private int int_subject_a_person = 0;
	private int int_subject_a_money = 0;
	private int int_subject_b_person = 0;
	private int int_subject_b_money = 0;
	private int int_subject_c_person = 0;
	private int int_subject_c_money = 0;
	private int int_subject_d_person = 0;
	private int int_subject_d_money = 0;
	private ImageView rightTextImg;// 刷新按钮
	private RotateAnimation refreshingAnimation;// 刷新动画

	/**
	 * Stays null until the first successful response with a bean; later responses replace it, and
	 * only its first row is ever shown.
	 */
	private List<PaymentSituationSummaryBean.SummarylistBean> listData;// 列表数据

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so it is already in place when the superclass's
		// creation code runs.
		setContentView(R.layout.activity_payment_situation_summary);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initView() {
		setTopModleText("缴费情况汇总");
		rightTextImg = (ImageView) findViewById(R.id.layout_top_rightinfo);
		rightTextImg.setImageResource(R.drawable.refresh);
		// Loaded once here and restarted on the icon by every HttpRequest call.
		refreshingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(
				this, R.anim.rotating);

		tv_general_income = (TextView) findViewById(R.id.tv_general_income);
		tv_total_expenditure = (TextView) findViewById(R.id.tv_total_expenditure);
		tv_arrearage = (TextView) findViewById(R.id.tv_arrearage);
		tv_number_people = (TextView) findViewById(R.id.tv_number_people);
		tv_bukaofei = (TextView) findViewById(R.id.tv_bukaofei);
		tv_subject_a_person = (TextView) findViewById(R.id.tv_subject_a_person);
		tv_subject_a_money = (TextView) findViewById(R.id.tv_subject_a_money);
		tv_subject_b_person = (TextView) findViewById(R.id.tv_subject_b_person);
		tv_subject_b_money = (TextView) findViewById(R.id.tv_subject_b_money);
		tv_subject_c_person = (TextView) findViewById(R.id.tv_subject_c_person);
		tv_subject_c_money = (TextView) findViewById(R.id.tv_subject_c_money);
		tv_subject_d_person = (TextView) findViewById(R.id.tv_subject_d_person);
		tv_subject_d_money = (TextView) findViewById(R.id.tv_subject_d_money);
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 1:
				initDatas();
				break;

			default:
				break;
			}
		}
	};

	/**
	 * ui设置
	 */
	public void initDatas() {
		// A response with no rows leaves the views with their earlier text instead of failing on
		// get(0).
		if (listData == null || listData.isEmpty()) {
			return;
		}
		// With this pattern the last group has two digits and at most two decimals are kept, so
		// 123456.789 prints as "12,34,56.79元" and 5.0 as "5元".
		tv_general_income.setText(format("##,##.##", listData.get(0).getTotalRevenue())+ "元");
		tv_total_expenditure.setText(format("##,##.##", listData.get(0).getTotalSpending()) + "元");
		tv_arrearage.setText(format("##,##.##", listData.get(0).getOwerental())+ "元");
		// Headcounts are concatenated as they are, with no grouping or rounding.
		tv_number_people.setText(listData.get(0).getOwerentalSum() + "人");
		tv_bukaofei.setText(format("##,##.##", listData.get(0).getBuKaoFei())+ "元");
		tv_subject_a_person.setText(listData.get(0).getSubjectOneSum() + "人");
		tv_subject_a_money.setText(format("##,##.##", listData.get(0).getSubjectOne())+ "元");
		tv_subject_b_person.setText(listData.get(0).getSubjectTwoSum() + "人");
		tv_subject_b_money.setText(format("##,##.##", listData.get(0).getSubjectTwo())+ "元");
		tv_subject_c_person.setText(listData.get(0).getSubjectThreeSum() + "人");
		tv_subject_c_money.setText(format("##,##.##", listData.get(0).getSubjectThree())+ "元");
		tv_subject_d_person.setText(listData.get(0).getSubjectFourSum() + "人");
		tv_subject_d_money.setText(format("##,##.##", listData.get(0).getSubjectFour())+ "元");
	}

	/**
	 * 格式化转换
	 */
	public static String format(String pattern, double number) {
		// A new formatter is built from the pattern on every call; rounding is DecimalFormat's
		// default HALF_EVEN.
		DecimalFormat df = new DecimalFormat(pattern); // 格式化类型

		return df.format(number);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void doRequestFall(String info, BaseBean mBaseBean) {
		super.doRequestFall(info, mBaseBean);
		// On failure the spin stops at once, with no delay and no finishing check.
		rightTextImg.clearAnimation();
	}

	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {
		// The spin is kept for at least one second after success, even when the bean is null and
		// nothing is shown.
		rightTextImg.postDelayed(new Runnable() {
			public void run() {
				// Skips touching the icon once the activity is closing.
				if (!PaymentSituationSummaryActivity.this.isFinishing()) {
					rightTextImg.clearAnimation();
				}
			}
		}, 1000);
		// A null bean leaves listData and the views unchanged.
		if (null != mBaseBean) {
			// Any other BaseBean subtype would throw ClassCastException at this cast.
			PaymentSituationSummaryBean Data = (PaymentSituationSummaryBean) mBaseBean;
			listData = Data.listData;
			Message msg = Message.obtain();
			msg.what = 1;
			mHandler.sendMessage(msg);
		}
	}

	@Override
	protected void initAction() {
		rightTextImg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				HttpRequest();
			}
		});
	}

	@Override
	protected void initData() {
		HttpRequest();
	}

	public void HttpRequest() {
		// A fresh control is made on each call, and schoolId is set on it before doRequest sends
		// the request.
		PaymentSituationSummaryControl mPaymentSituationSummaryControl = new PaymentSituationSummaryControl(
				this);
		mPaymentSituationSummaryControl.schoolId = CommonSharedPrefer.get(this,
				AdminSharedPrefer.SCHOOLID);
		mPaymentSituationSummaryControl.doRequest();
		// Started after the request is issued; doRequestSuccess or doRequestFall clears it.
		rightTextImg.startAnimation(refreshingAnimation);
	}
}
