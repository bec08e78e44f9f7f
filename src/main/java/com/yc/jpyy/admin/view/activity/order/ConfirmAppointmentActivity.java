/*
 * Shows a confirmation screen for one course slot and sends an appointment request for it.
 * Everything displayed comes from Intent extras read in initView. Pressing bt_putIn opens a
 * BottomMenu wired to clickListener; a btn_cancel click there takes the menu's Remark, starts
 * CourseAppointmentHttp and closes the screen. CourseAppointmentControl gets this activity as its
 * callback. When doRequestSuccess receives a non-null bean, it counts the call, shows the server
 * message and broadcasts the course details. onDestroy drops the control reference and calls
 * onDestroys on the shared counter.
 */
package com.yc.jpyy.admin.view.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.yc.jpyy.admin.view.widget.BottomMenu;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.application.NewYCApplication;
import com.yc.jpyy.teacher.common.config.HttpQequestFunctionCountUtils;
import com.yc.jpyy.teacher.common.util.xUtilsImageLoader;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.view.base.AdminBaseActivity;
import com.yc.jpyy.teacher.view.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class ConfirmAppointmentActivity extends AdminBaseActivity {

	TextView tv_teacherName, tv_teacherDrivYears, tv_evalClass, tv_teacherTel,
			tv_courseDate, tv_courseTimeSlot, tv_coursePlace, tv_coursePrice,
			tv_courseType, tv_reviewStatus, tv_evlContent;
	private RoundImageView image_icon;
	private Button bt_putIn;
	private xUtilsImageLoader mBitmapUtils;
	private String CourseID;// 课程id（如1）
	private String stuId;// 学员id（如1）
	private String remark;
	private CourseAppointmentControl mCourseAppointmentControl;
	private String techPic;
	/**
	 * subjectID is passed through untouched and only goes out in the broadcast, while subjectid is
	 * rewritten to a bare number in initView and sent to the server.
	 */
	private String subject, teacherName, mobilephone, TeachYear, score,
			courseTimeSlot, courseDate, subjectID, teaId, subjectid;
	private List<String> list;
	private List<String> list_timeSlot;
	private ComfirmAppSortTimeAdapyer mComfirmAppSortTimeAdapyer;
	private ListView lv_text;
	private BottomMenu menuWindow;
	private ImageView layout_top_leftimg;
	private String AppointmentId;
	private LinearLayout fl_textevlLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The layout is set before super.onCreate, so the view tree already exists when the base
		// class's onCreate runs.
		setContentView(R.layout.activity_confirmappointment);
		NewYCApplication.addActivity(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initView() {
		setTopModleText("预约");

		mBitmapUtils = new xUtilsImageLoader(this);
		Intent intent = getIntent();
		CourseID = intent.getStringExtra("CourseID");
		stuId = intent.getStringExtra("stuId");
		list_timeSlot = new ArrayList<String>();
		courseTimeSlot = intent.getStringExtra("courseTimeSlot");
		teacherName = intent.getStringExtra("teacherName");
		TeachYear = intent.getStringExtra("TeachYear");
		score = intent.getStringExtra("score");
		mobilephone = intent.getStringExtra("Mobilephone");
		techPic = intent.getStringExtra("TechPic");
		teaId = intent.getStringExtra("teaId");
		courseDate = intent.getStringExtra("courseDate");
		subject = intent.getStringExtra("subject");
		subjectID = intent.getStringExtra("subjectID");
		subjectid = intent.getStringExtra("subjectid");
		// The subjectid extra must be present, since println and replaceAll use it directly; text
		// without a 科目N label, such as an id that is already numeric, passes through the rewrite
		// unchanged.
		System.out.println(subjectid + "----");
		// 把“科目N”换成科目编号N
		subjectid = subjectid.replaceAll("科目1", "1").replaceAll("科目2", "2").replaceAll("科目3", "3").replaceAll("科目4", "4");
		tv_teacherName = (TextView) findViewById(R.id.tv_teacherName);
		tv_teacherDrivYears = (TextView) findViewById(R.id.tv_teacherDrivYears);
		tv_evalClass = (TextView) findViewById(R.id.tv_teacherClass);
		tv_teacherTel = (TextView) findViewById(R.id.tv_teacherTel);
		tv_courseDate = (TextView) findViewById(R.id.tv_courseDate);
		tv_courseTimeSlot = (TextView) findViewById(R.id.tv_courseTimeSlot);
		tv_coursePlace = (TextView) findViewById(R.id.tv_coursePlace);
		tv_coursePrice = (TextView) findViewById(R.id.tv_coursePrice);
		tv_courseType = (TextView) findViewById(R.id.tv_courseType);
		tv_reviewStatus = (TextView) findViewById(R.id.tv_reviewStatus);
		layout_top_leftimg = (ImageView) findViewById(R.id.layout_top_leftimg);
		lv_text = (ListView) findViewById(R.id.lv_text);
		image_icon = (RoundImageView) findViewById(R.id.image_icon);
		bt_putIn = (Button) findViewById(R.id.bt_putIn);
		bt_putIn.setOnClickListener(this);
		layout_top_leftimg.setOnClickListener(this);
		// With a comma, the slots go into lv_text through the adapter and tv_courseTimeSlot is
		// left empty; without one, the single slot goes straight into tv_courseTimeSlot and
		// lv_text gets no adapter. Both branches load the teacher picture.
		if (courseTimeSlot.contains(",")) {// 判断是否有逗号
			String[] courseTimeSlot_s = courseTimeSlot.split(",");
			for (int i = 0; i < courseTimeSlot_s.length; i++) {
				// Empty pieces are skipped, so "08:00-09:00,,10:00-11:00" yields two entries
				// rather than three.
				if (!courseTimeSlot_s[i].equals("")) {
					list_timeSlot.add(courseTimeSlot_s[i]);
				}
			}

			mComfirmAppSortTimeAdapyer = new ComfirmAppSortTimeAdapyer(this,
					list_timeSlot);
			lv_text.setAdapter(mComfirmAppSortTimeAdapyer);
			mBitmapUtils.display(image_icon, techPic);
		} else {

			tv_courseTimeSlot.setText(courseTimeSlot);
			mBitmapUtils.display(image_icon, techPic);
		}

		// The shown date comes from the time extra, not from courseDate, which is only kept for
		// the broadcast.
		tv_courseDate.setText(intent.getStringExtra("time"));
		tv_courseType.setText(subject);
		tv_teacherName.setText(teacherName);
		tv_teacherDrivYears.setText(TeachYear + "年");
		tv_evalClass.setText(score + "分");
		tv_teacherTel.setText(mobilephone);
	}

	@Override
	protected void initAction() {

	}

	@Override
	protected void initData() {

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.bt_putIn:

			menuWindow = new BottomMenu(ConfirmAppointmentActivity.this,
					clickListener);
			menuWindow.show();
			// INVISIBLE keeps the button's space in the layout; nothing in this class makes it
			// visible again, so the menu can be opened only once per screen instance.
			bt_putIn.setVisibility(View.INVISIBLE);
			break;
		case R.id.layout_top_leftimg:
			onBackPressed();
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Handed to each BottomMenu built in onClick, and menuWindow is assigned before that menu is
	 * shown, so menuWindow.Remark has a menu to read from.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_cancel:
				remark = menuWindow.Remark;
				CourseAppointmentHttp();
				// finish() runs right after the request starts, without waiting for
				// doRequestSuccess.
				finish();
				break;

			default:
				break;
			}
		}
	};

	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {

		// A null bean skips all three steps: nothing is counted, shown or broadcast.
		if (mBaseBean != null) {
			new HttpQequestFunctionCountUtils();
			HttpQequestFunctionCountUtils.getInstance().HttpQequestGLFunctionCount(
								"P_GL_001");

			Toast.makeText(ConfirmAppointmentActivity.this, info,
					Toast.LENGTH_SHORT).show();
			sendBroadcastMethod();
		}
	}



	/**
	 * Receivers of the BROADCAST_ONE action read teacherId, courseDate, subject and subjectID;
	 * teacherId carries teaId.
	 */
	public void sendBroadcastMethod() {
		Intent intent = new Intent();
		intent.setAction("BROADCAST_ONE");
		intent.putExtra("teacherId", teaId);
		intent.putExtra("courseDate", courseDate);
		intent.putExtra("subject", subject);
		intent.putExtra("subjectID", subjectID);
		sendBroadcast(intent);
	}

	/**
	 * A fresh control is built on each call and filled field by field, because doRequest reads all
	 * five fields into the request parameters.
	 */
	private void CourseAppointmentHttp() {
		mCourseAppointmentControl = new CourseAppointmentControl(
				ConfirmAppointmentActivity.this);
		mCourseAppointmentControl.CourseID = CourseID;
		mCourseAppointmentControl.Remark = remark;
		mCourseAppointmentControl.stuId = stuId;
		mCourseAppointmentControl.teaId = teaId;
		mCourseAppointmentControl.subjectid = subjectid;
		mCourseAppointmentControl.doRequest();
	}

	@Override
	protected void onDestroy() {
		
		if (mCourseAppointmentControl != null) {
			mCourseAppointmentControl = null;
		}
		new HttpQequestFunctionCountUtils();
		HttpQequestFunctionCountUtils.getInstance().onDestroys();
		super.onDestroy();
	}

}
