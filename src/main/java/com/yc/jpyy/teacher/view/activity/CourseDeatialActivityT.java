/*
 * Shows the details of one course. initData reads the course, type and course number from the
 * launching Intent, then asks GetTeacherCourseInfoByCourseNoControl for that course by number,
 * together with the userId kept in CommonSharedPrefer. A progress dialog covers the request:
 * success only closes it, while failure also shows the server message and hides the detail scroll
 * view. Leaving through the top-left image goes through the overridden finish, which opens
 * WelcomeActivity when fewer than two activities are listed in the app.
 */
package com.yc.jpyy.teacher.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.application.NewYCApplication;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.common.util.MessageReceiver;
import com.yc.jpyy.teacher.control.GetTeacherCourseInfoByCourseNoControl;
import com.yc.jpyy.teacher.control.SetStuIllegalRuleControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.entity.GetTeacherReleaseCourseBean;
import com.yc.jpyy.teacher.view.base.BaseActivity;

public class CourseDeatialActivityT extends BaseActivity{

	private ImageView mLefttextImg;
	private GetTeacherCourseInfoByCourseNoControl mGetTeacherCourseInfoByCourseNoControl;
	private SetStuIllegalRuleControl mSetStuIllegalRuleControl;
	private GetTeacherReleaseCourseBean.Course mCourseBean;// 课程
	private TextView tv_timings,
					 tv_groudname,
					 tv_courseTimeSlot,
					 tv_coursePlace,
					 tv_courseCountName,
					 tv_coursePrice;
	private ScrollView productDeatial_scrollview;
	private ListView lv_studentList;
	/**
	 * initData replaces the "1" default with the "type" extra, which is null when the Intent does
	 * not carry one.
	 */
	private String type = "1";
	private boolean isBind = false;
	/**
	 * Read from the "courseNo" extra and sent as the control's courseNo.
	 */
	private String mCourseNo;// 后台的课程号
	private int MODEL,
			person;
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 6:
					MessageReceiver.sendBroadcast(CourseDeatialActivityT.this, "com.yc.jpyy.teacher.ACTION_SELECT_QUESTION", null);
					break;
				default:
					break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.activity_course_deatial);
		// Looked up right after the layout is set, so findViewById can find it before
		// super.onCreate.
		mLefttextImg = (ImageView) findViewById(R.id.layout_top_leftimgimg);
		super.onCreate(savedInstanceState);

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void finish() {
		// Example: with one activity in NewYCApplication.activityList, closing this screen starts
		// WelcomeActivity; with three, it clears isBind and runs finishInitAnim instead.
		super.finish();
		if(NewYCApplication.activityList.size()<2){
			Intent in = new Intent(this, WelcomeActivity.class);
			startActivity(in);
		}else{
			if (isBind) {
				isBind = false;
			}
			finishInitAnim();
		}
	}

	@Override
	protected void initView() {
		setTopModleText("课程详情");
		tv_courseTimeSlot = (TextView) findViewById(R.id.tv_courseTimeSlot);// 时间
		tv_coursePlace = (TextView) findViewById(R.id.tv_coursePlace);// 地点
		tv_courseCountName = (TextView) findViewById(R.id.tv_courseCountName);// 人数
		tv_coursePrice = (TextView) findViewById(R.id.tv_coursePrice);// 费用
		lv_studentList = (ListView) findViewById(R.id.lv_studentList);// 学员列表
		tv_timings = (TextView) findViewById(R.id.tv_timings);// 授课计时
		tv_groudname = (TextView) findViewById(R.id.tv_groudname);// 考核项目
		productDeatial_scrollview = (ScrollView) findViewById(R.id.productDeatial_scrollview);// 滚动控件
		disableAutoScrollToBottom();

	}

	@Override
	protected void initAction() {

		mLefttextImg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// This calls the overridden finish, so the Welcome fallback and the closing
				// animation apply here too.
				finish();
			}
		});

		lv_studentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				Log.e("lv_studentList", "onItemClick");

			}
		});

	}

	@Override
	protected void initData() {
		// The course object comes from the "clssInfo" extra.
		mCourseBean = (GetTeacherReleaseCourseBean.Course) getIntent().getSerializableExtra("clssInfo");
		type = getIntent().getStringExtra("type");
		mCourseNo = getIntent().getStringExtra("courseNo");
		lv_studentList.setVisibility(View.VISIBLE);
		tv_timings.setText("");
		getIntent().getStringExtra("courseRecord");
		// A new detail request is sent each time initData runs, using the course number just read.
		httpRequestCourseDeatial();

		super.onResume();
	}

	@Override
	public void onClick(View v) {

	}
	/**
	 * Shows the "正在获取" progress, builds a new control, sets userId and courseNo, then starts it;
	 * the result comes back through doRequestSuccess or doRequestFall.
	 */
	private void httpRequestCourseDeatial() {
		showProgress(CourseDeatialActivityT.this, "正在获取");
		mGetTeacherCourseInfoByCourseNoControl = new GetTeacherCourseInfoByCourseNoControl(CourseDeatialActivityT.this);
		mGetTeacherCourseInfoByCourseNoControl.userId = CommonSharedPrefer.get(getApplicationContext(), "userId");
		mGetTeacherCourseInfoByCourseNoControl.courseNo = mCourseNo;
		mGetTeacherCourseInfoByCourseNoControl.doRequest();
	}
	@Override
	public void doRequestSuccess(String info, BaseBean object) {
		// Only the progress dialog is closed; the returned object is not read here.
		cancleProgress();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Each control is destroyed only if it exists, since
		// mGetTeacherCourseInfoByCourseNoControl is first assigned when a request is sent.
		if (mGetTeacherCourseInfoByCourseNoControl != null)
			mGetTeacherCourseInfoByCourseNoControl.onDestroy();
		if (mSetStuIllegalRuleControl != null)
			mSetStuIllegalRuleControl.onDestroy();
	}

	@Override
	public void doRequestFall(String info, BaseBean mBaseBean) {
		cancleProgress();
		showMessage(mBaseBean.message);
		// Hiding the scroll view means no half-filled details stay on screen after an error.
		productDeatial_scrollview.setVisibility(View.GONE);
	}

	/**
	 * Makes the scroll view focusable and has it request focus for itself on every touch; the
	 * listener returns false, so the touch still goes on to normal scrolling.
	 */
	private void disableAutoScrollToBottom() {
		productDeatial_scrollview.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
		productDeatial_scrollview.setFocusable(true);
		productDeatial_scrollview.setFocusableInTouchMode(true);
		productDeatial_scrollview.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				v.requestFocusFromTouch();
				return false;
			}
		});
	}
}
