/*
 * Loads one student's record by ID card number and fills a detail screen with it. initView reads
 * the "idcard" extra and starts the AdminCancelBlaControl request with a progress dialog. On
 * success the reply is stored in mAdminSeekStudentBean and a what-1 message makes the handler fill
 * in the photo, name, phone, driving type, ID number, the four subject scores and a name heading.
 * On failure the progress is closed and the server's text is shown as a toast. The request is
 * stopped if the dialog is cancelled or the activity is destroyed.
 */
package com.yc.jpyy.admin.view.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.yc.animation.lib.ClickAnimationUtils;
import com.yc.jpyy.admin.control.AdminCancelBlaControl;
import com.yc.jpyy.admin.view.entity.AdminSeekStudentBean;
import com.yc.jpyy.admin.view.widget.Text_AdminText;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.view.base.AdminBaseActivity;
import com.yc.jpyy.teacher.view.widget.RoundImageView;

import java.text.DecimalFormat;

@SuppressLint("ResourceAsColor")
public class CancelViolationActivity extends AdminBaseActivity {

	/**
	 * Kept in a field so the cancel listener and onDestroy can stop the request that is running.
	 */
	private AdminCancelBlaControl mAdminCancelBlaControl;
	/**
	 * Written by doRequestSuccess and read only by the handler, which needs it and its data to be
	 * non-null.
	 */
	private AdminSeekStudentBean mAdminSeekStudentBean;
	public RoundImageView img_myIcon;
	private Text_AdminText tv_studentname;// 姓名
	private Text_AdminText tv_studenttel;// 手机号
	private Text_AdminText tv_studentdriving;// 准驾车型
	private Text_AdminText tv_studentclasstime;// 课时
	private Text_AdminText tv_studentsfz;// 身份证号码
	private Text_AdminText tv_studentblacklistinfo;// 黑名单理由
	private Text_AdminText tv_studentblacklistdate;// 黑名单时间
	private Text_AdminText tv_studengsta;// 审核状态
	private TextView subject1;// 科一，
	private TextView subject2;// 科二
	private TextView subject3;// 科三
	private TextView subject4;// 科四
	/**
	 * Read once in initView; the only input the request sends.
	 */
	private String idcard;// 接收传递过来的身份证号码
	private BitmapUtils mBitmapUtils;
	private Button bt_qxxz;
	private TextView textView1;
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@SuppressLint("DefaultLocale")
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				// mBitmapUtils is created in initView before the request starts, so it exists by
				// the time a reply is drawn.
				mBitmapUtils.display(img_myIcon,
						mAdminSeekStudentBean.data.pic);
				tv_studentname.setTextContent(mAdminSeekStudentBean.data.name);
				tv_studenttel
						.setTextContent(mAdminSeekStudentBean.data.Mobilephone);
				tv_studentdriving
						.setTextContent(mAdminSeekStudentBean.data.DriveTypeName);
				tv_studentsfz
						.setTextContent(mAdminSeekStudentBean.data.IDCardNo);
				
				// Always two decimals and at least one integer digit: 85 gives "85.00" and 0.5 gives
				// "0.50".
				DecimalFormat df = new DecimalFormat("##0.00");
				
				// An exact "0" is shown as plain 0 rather than ".00". Other values must parse as
				// numbers, or Double.valueOf throws; "0.0" still shows "0.00".
				if (mAdminSeekStudentBean.data.subject1part.equals("0")) {
					subject1.setText("科一: " + 0);
				} else {
					// Double.valueOf trims spaces and takes forms like "85.5", which the pattern
					// then prints as "85.50".
					double subject1Score = Double
							.valueOf(mAdminSeekStudentBean.data.subject1part);
					subject1.setText("科一: " + df.format(subject1Score));
				}

				if (mAdminSeekStudentBean.data.subject2part.equals("0")) {
					subject2.setText("科二: " + 0);
				} else {
					double subject2Score = Double
							.valueOf(mAdminSeekStudentBean.data.subject2part);
					subject2.setText("科二: " + df.format(subject2Score));
				}

				if (mAdminSeekStudentBean.data.subject3part.equals("0")) {
					subject3.setText("科三: " + 0);
				} else {
					double subject3Score = Double
							.valueOf(mAdminSeekStudentBean.data.subject3part);
					subject3.setText("科三: " + df.format(subject3Score));
				}
				if (mAdminSeekStudentBean.data.subject4part.equals("0")) {
					subject4.setText("科四: " + 0);
				} else {
					double subject4Score = Double
							.valueOf(mAdminSeekStudentBean.data.subject4part);
					subject4.setText("科四: " + df.format(subject4Score));
				}
				// The student's name appears twice: in its labelled field and in this plain
				// heading.
				textView1.setText(mAdminSeekStudentBean.data.name);
				break;
			}
		}

	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so any findViewById the base class runs during
		// its onCreate already has views to find.
		setContentView(R.layout.activity_cancelviolation);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initView() {
		setTopModleText("违规管理");

		tv_studentname = (Text_AdminText) findViewById(R.id.tv_studentname);
		tv_studenttel = (Text_AdminText) findViewById(R.id.tv_studenttel);
		tv_studentdriving = (Text_AdminText) findViewById(R.id.tv_studentdriving);
		tv_studentclasstime = (Text_AdminText) findViewById(R.id.tv_studentclasstime);
		tv_studentsfz = (Text_AdminText) findViewById(R.id.tv_studentsfz);
		tv_studengsta = (Text_AdminText) findViewById(R.id.tv_studengsta);
		tv_studentblacklistinfo = (Text_AdminText) findViewById(R.id.tv_studentblacklistinfo);
		tv_studentblacklistdate = (Text_AdminText) findViewById(R.id.tv_studentblacklistdate);
		subject1 = (TextView) findViewById(R.id.subject1);
		subject2 = (TextView) findViewById(R.id.subject2);
		subject3 = (TextView) findViewById(R.id.subject3);
		subject4 = (TextView) findViewById(R.id.subject4);
		img_myIcon = (RoundImageView) findViewById(R.id.img_studentimg);
		textView1 = (TextView) findViewById(R.id.textView1);
		bt_qxxz = (Button) findViewById(R.id.bt_qxxz);
		mBitmapUtils = new BitmapUtils(this);
		// idcard and mBitmapUtils are set before httpRequestStudent, which sends idcard and whose
		// reply is drawn with mBitmapUtils, so that call stays last.
		idcard = getIntent().getStringExtra("idcard");
		tv_studengsta.setTextContentColor(R.color.drunk_red);
		httpRequestStudent();
	}

	@Override
	protected void initAction() {
		bt_qxxz.setOnClickListener(this);
		// Adds a 200 ms scale animation to the button's clicks.
		ClickAnimationUtils.ClickScaleAnim(bt_qxxz, 200);
	}

	@Override
	protected void initData() {
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * 请求网络
	 */
	private void httpRequestStudent() {

		// The dialog is shown before the control is created; a cancel in that window finds a null
		// field and stops nothing.
		showForNet("正在加载...");
		mAdminCancelBlaControl = new AdminCancelBlaControl(this);
		mAdminCancelBlaControl.idcardno = idcard;
		mAdminCancelBlaControl.doRequest();
	}

	public void showForNet(String message) {
		showProgressForNet(this, message, new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				if (mAdminCancelBlaControl != null)
					mAdminCancelBlaControl.onDestroy();
			}
		});
	}

	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {
		cancleProgress();
		// The cast assumes the control only delivers AdminSeekStudentBean replies; drawing is left
		// to the handler.
		mAdminSeekStudentBean = (AdminSeekStudentBean) mBaseBean;
		Message msg = Message.obtain();
		msg.what = 1;
		mHandler.sendMessage(msg);
	}

	@Override
	public void doRequestFall(String info, BaseBean mBaseBean) {
		cancleProgress();
		// The toast shows the server's info text.
		Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
		// Called after the toast, so any failure handling in the base class still runs.
		super.doRequestFall(info, mBaseBean);
	}

	@Override
	protected void onDestroy() {
		// Stops a request still running, so no reply reaches the handler of a destroyed activity.
		if (mAdminCancelBlaControl != null) {
			mAdminCancelBlaControl.onDestroy();
		}
		super.onDestroy();
	}

}
