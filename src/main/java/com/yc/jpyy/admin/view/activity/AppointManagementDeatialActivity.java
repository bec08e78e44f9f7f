/*
 * Shows one course booking and the students booked on it, and sends booking or cancellation
 * requests for that course. The course arrives as a StudentOrderBean.listData in the intent and is
 * drawn by initData, which also hands its student list to the adapter; the adapter is given
 * mhandler. The book button sends an ORDER request for the student id in shared preferences. A
 * what-0 message carrying a student id asks for confirmation and then sends an OFFORDER request.
 * Each successful reply's listData is posted as what 1, which sends a broadcast chosen by
 * FLUSHTYPE and redraws the screen from the new data.
 */
package com.yc.jpyy.admin.view.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.yc.common.view.CustomerDialog;
import com.yc.jpyy.admin.control.StudentOrderControl;
import com.yc.jpyy.admin.util.AdminSharedPrefer;
import com.yc.jpyy.admin.view.adapter.AppointManagementDeatialAdapter;
import com.yc.jpyy.admin.view.entity.StudentOrderBean;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.common.util.ImageLoader;
import com.yc.jpyy.teacher.common.util.MessageReceiver;
import com.yc.jpyy.teacher.common.util.Util;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.view.base.AdminBaseActivity;
import com.yc.jpyy.teacher.view.widget.ListViewForScrollView;

public class AppointManagementDeatialActivity extends AdminBaseActivity {

	private ImageView iv_personImgAppoint;
	private RatingBar rb_ratingBarAppoint;
	private TextView tv_nameAppoint;
	private TextView tv_typeAppoint;
	private TextView tv_drivingAgesAppoint;
	private TextView tv_phoneAppoint;
	private TextView tv_courseTimeAppoint;
	private TextView tv_courseTimeSlotAppoint;
	private TextView tv_courseContentAppoint;
	private TextView tv_coursePeopleAppoint;
	private TextView tv_coursePriceAppoint;
	private TextView tv_coursePlaceAppoint;
	private TextView tv_sDrivingType;
	private Button bt_yy;// 约课
	private Boolean payPathB = false;
	/**
	 * ORDER and OFFORDER are passed unchanged as StudentOrderControl.type, so 0 means book and 1
	 * means cancel.
	 */
	private static int ORDER = 0; // 约课
	private static int OFFORDER = 1; // 取消约课
	private ListViewForScrollView lv_studentList;
	private AppointManagementDeatialAdapter mAppointManagementDeatialAdapter;
	private ImageLoader mImageLoader;
	/**
	 * Static, so it is shared by every instance and overwritten each time initView reads the
	 * intent; it picks both the broadcast action and whether the book button can show.
	 */
	private static int FLUSHTYPE = 0;
	private StudentOrderBean.listData mClassListData;
	/**
	 * Id sent with the next request: the preferences value by default, replaced by the id carried
	 * in a what-0 message before a cancellation.
	 */
	private String studentId;
	private int S_Type;
	private int identityClass;
	private StudentOrderControl mStudentOrderControl;
	@SuppressLint("HandlerLeak")
	Handler mhandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// msg.obj must be a String, or the cast throws; the id is stored before the
				// dialog, so the later OFFORDER request reads it from the field.
				studentId = (String) msg.obj;
				showDialog("提示信息", "是否取消预约？", "取消预约", null,
						new CustomerDialog.OnClickListener() {

							@Override
							public void onButtonClick(CustomerDialog mCustomerDialog, CharSequence buttonOk) {
								httpRequest(OFFORDER);
							}
						}, true);
				break;
			case 1:
				// The broadcast goes out before the redraw, and the action depends only on
				// FLUSHTYPE: 0 gives the off-class action, any other value the question action.
				if (FLUSHTYPE == 0) {
					MessageReceiver.sendBroadcast(
							AppointManagementDeatialActivity.this,
							"com.yc.jpyy.teacher.ACTION_STUDENT_OFFCLASS", null);
				} else {
					MessageReceiver.sendBroadcast(
							AppointManagementDeatialActivity.this,
							"com.yc.jpyy.teacher.ACTION_STUDENT_QUESTION", null);
				}

				// The reply replaces the intent's course data, so later requests use the courseNo
				// and counts the server returned.
				mClassListData = (StudentOrderBean.listData) msg.obj;
				initData();
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so any findViewById the base class runs during
		// its onCreate already has views to find.
		setContentView(R.layout.activity_appointmanagement);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initView() {
		setTopModleText("课程详情");
		iv_personImgAppoint = (ImageView) findViewById(R.id.iv_personImgAppoint);
		rb_ratingBarAppoint = (RatingBar) findViewById(R.id.rb_ratingBarAppoint);
		bt_yy = (Button) findViewById(R.id.bt_yy);
		tv_nameAppoint = (TextView) findViewById(R.id.tv_nameAppoint);
		tv_typeAppoint = (TextView) findViewById(R.id.tv_typeAppoint);
		tv_drivingAgesAppoint = (TextView) findViewById(R.id.tv_drivingAgesAppoint);
		tv_phoneAppoint = (TextView) findViewById(R.id.tv_phoneAppoint);
		tv_courseTimeAppoint = (TextView) findViewById(R.id.tv_courseTimeAppoint);
		tv_courseTimeSlotAppoint = (TextView) findViewById(R.id.tv_courseTimeSlotAppoint);
		tv_courseContentAppoint = (TextView) findViewById(R.id.tv_courseContentAppoint);
		tv_coursePeopleAppoint = (TextView) findViewById(R.id.tv_coursePeopleAppoint);
		tv_coursePriceAppoint = (TextView) findViewById(R.id.tv_coursePriceAppoint);
		tv_coursePlaceAppoint = (TextView) findViewById(R.id.tv_coursePlaceAppoint);
		tv_sDrivingType = (TextView) findViewById(R.id.tv_sDrivingType);
		lv_studentList = (ListViewForScrollView) findViewById(R.id.lv_studentList);
		mAppointManagementDeatialAdapter = new AppointManagementDeatialAdapter(
				this, null, mhandler);
		lv_studentList.setAdapter(mAppointManagementDeatialAdapter);
		mImageLoader = new ImageLoader(this);
		rb_ratingBarAppoint.setIsIndicator(true);

		// The "ClassListData" extra must be present; initData and httpRequest read mClassListData
		// without a null check.
		mClassListData = (StudentOrderBean.listData) getIntent().getSerializableExtra(
				"ClassListData");
		// A missing "FLUSHTYPE" extra counts as 0.
		FLUSHTYPE = getIntent().getIntExtra("FLUSHTYPE", 0);
		studentId = CommonSharedPrefer.get(this, "studentId");
		S_Type = CommonSharedPrefer.getIntValue(this, "S_Type");
		identityClass = CommonSharedPrefer.getIntValue(this, "identityClass");
		payPathB = CommonSharedPrefer.getBooleanValue(AppointManagementDeatialActivity.this, "payPathB");
	}

	@Override
	protected void initAction() {
		bt_yy.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		tv_nameAppoint.setText("教    练：" + mClassListData.teacherName);
		tv_typeAppoint.setText("科    目：" + Util.getCourseType(mClassListData.courseType));
		tv_drivingAgesAppoint.setText("车牌号：" + mClassListData.vehicleNo);
		tv_phoneAppoint.setText("手机号：" + mClassListData.teacherTel);
		tv_courseTimeAppoint.setText(mClassListData.courseDate);
		tv_courseTimeSlotAppoint.setText(mClassListData.courseTimeSlot);
		tv_courseContentAppoint.setText(mClassListData.courseContent);
		// Shows booked over capacity, e.g. 3 of 4 places taken reads "3/4".
		tv_coursePeopleAppoint.setText(mClassListData.haveAppointmentCount
				+ "/" + mClassListData.appointmentCount);
		tv_coursePlaceAppoint.setText(mClassListData.coursePlace);
		tv_sDrivingType.setText(mClassListData.courseDrivingType);
		mImageLoader.display(iv_personImgAppoint, mClassListData.teacherImgUrl);
		mAppointManagementDeatialAdapter.setData(mClassListData.studentlist);
		rb_ratingBarAppoint.setRating(Float.valueOf(mClassListData.teacherClass));
		// With FLUSHTYPE 1 and 3/4 booked the button shows; at 4/4, or with FLUSHTYPE 0 at any
		// count, it is hidden.
		if (FLUSHTYPE != 0
				&& mClassListData.haveAppointmentCount < mClassListData.appointmentCount){ // 约课
			bt_yy.setVisibility(View.VISIBLE);
		}else{
			bt_yy.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// Reloaded here because a cancellation may have left a listed student's id in the field;
		// booking is always for the stored student.
		studentId = CommonSharedPrefer.get(this, "studentId");
		httpRequest(ORDER);
	}

	private void httpRequest(int type) {
		// A new control for each request, kept in the field so the progress dialog's cancel
		// listener and onDestroy can stop the one in flight.
		mStudentOrderControl = new StudentOrderControl(this);
		showForNet("正在请求");
		mStudentOrderControl.studentId = studentId;
		mStudentOrderControl.schoolId = CommonSharedPrefer.get(
				AppointManagementDeatialActivity.this,
				AdminSharedPrefer.SCHOOLID);
		// The course number comes from the current data, which after any success is the server's
		// reply rather than the intent's.
		mStudentOrderControl.courseNo = mClassListData.courseNo;
		mStudentOrderControl.type = type;
		mStudentOrderControl.doRequest();
	}

	public void showForNet(String message) {
		showProgressForNet(this, message, new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				// Cancelling the progress dialog stops the request, so no success callback redraws
				// the screen.
				if (mStudentOrderControl != null)
					mStudentOrderControl.onDestroy();
			}
		});
	}

	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {
		cancleProgress();
		// The progress dialog is closed first, so an empty reply still clears it but changes
		// nothing on screen.
		if (mBaseBean == null) {
			return;
		}
		// The cast assumes the control only delivers StudentOrderBean replies.
		StudentOrderBean mStudentOrderBean = (StudentOrderBean) mBaseBean;
		Message mes = Message.obtain();
		mes.what = 1;
		mes.obj = mStudentOrderBean.listData;
		mhandler.sendMessage(mes);
	}

	@Override
	protected void onDestroy() {
		// Stops a request still running, so no reply arrives for a destroyed activity.
		if (mStudentOrderControl != null) {
			mStudentOrderControl.onDestroy();
		}
		super.onDestroy();
	}
}
