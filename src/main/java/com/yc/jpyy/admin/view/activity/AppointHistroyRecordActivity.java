/*
 * Lists a student's booked courses and lets the admin cancel one. initView reads studentIdcard
 * from the launching Intent and sends the history search. A successful reply stores the list in
 * data, and mHandler fills the student header from the first entry and binds the list with a row
 * click handler. Tapping a row saves that row's ids and a derived subjectid into fields and opens
 * a BottomMenu, whose cancel button sends the delete request with those fields and the menu's
 * Remark. A successful delete shows the server message and repeats the search, so the list is
 * refreshed.
 */
package com.yc.jpyy.admin.view.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.yc.jpyy.admin.control.DeleteCourseAppointmentControl;
import com.yc.jpyy.admin.control.SearchAppointHistoryControl;
import com.yc.jpyy.admin.view.adapter.AppointHistroyRecordAdapter;
import com.yc.jpyy.admin.view.adapter.WaitCourseHistoryAdapter;
import com.yc.jpyy.admin.view.entity.AdminBAppointMentListInfoBean;
import com.yc.jpyy.admin.view.widget.BottomMenu;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.util.ImageLoader;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.view.base.AdminBaseActivity;
import com.yc.jpyy.teacher.view.widget.EmptyLayout;
import com.yc.jpyy.teacher.view.widget.RoundImageView;

import java.util.List;

/**
 * desc:预约历史 <br/>
 */
public class AppointHistroyRecordActivity extends AdminBaseActivity {
	private RoundImageView img_historymyIcon;
	private TextView tv_historyName, tv_historyCard, tv_historyTel;
	private ListView mListView;
	private EmptyLayout mEmptyLayout;
	private AppointHistroyRecordAdapter mAppointHistroyRecordAdapter;
	private AdminBAppointMentListInfoBean mAdminBAppointMentListInfoBean;
	private DeleteCourseAppointmentControl mDeleteCourseAppointmentControl;
	private WaitCourseHistoryAdapter mWaitCourseHistoryAdapter;
	private List<AdminBAppointMentListInfoBean.StudentInfo> data;
	private ImageLoader mImageLoader;
	private SearchAppointHistoryControl mSearchAppointHistoryControl;

	/**
	 * stuId, subjectid, Id, CourseID and remark hold the state of the row last tapped. The row
	 * click and the menu fill them, and the delete request reads them, so a row must be tapped
	 * before a cancel is sent.
	 */
	String stuId;
	String subjectid;
	
	private String studentIdcard;
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				// 显示学员信息及预约列表
				tv_historyName.setText("学员：" + data.get(0).name);
				tv_historyCard.setText("身份证号：" + data.get(0).IDCardNo);
				tv_historyTel.setText("电话：" + data.get(0).Mobilephone);
				mWaitCourseHistoryAdapter = new WaitCourseHistoryAdapter(
						AppointHistroyRecordActivity.this, data);
				mListView.setAdapter(mWaitCourseHistoryAdapter);
				mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {
						Id = data.get(position).detailID;
						CourseID = data.get(position).courseID;
						stuId = data.get(position).id;
						
						String course=data.get(position).coursetype;
						// Maps the row's coursetype to a subject number: "12" gives "1", "22"
						// gives "2", "32" gives "3" and "42" gives "4". Any other value leaves
						// subjectid as an earlier tap set it, or null if there was none.
						if(course.equals("12")){
							subjectid="1";
						}else if(course.equals("22")){
						subjectid="2";
						}else if(course.equals("32")){
							subjectid="3";
						}else if(course.equals("42")){
							subjectid="4";
						}

						// A new BottomMenu is built on every tap, and its cancel button is
						// relabelled for cancelling the booking. Its clicks go to clickListener.
						menuWindow = new BottomMenu(
								AppointHistroyRecordActivity.this, clickListener);
						menuWindow.btn_cancel.setText("取消预约");
						menuWindow.show();

					}
				});

				break;

			default:
				break;
			}

		};
	};
	private BottomMenu menuWindow;
	private String Id;
	private String CourseID;
	String remark;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so the views already exist if the base class
		// looks any of them up while it is being created.
		setContentView(R.layout.activity_appointhistroyrecord);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initView() {
		setTopModleText("已预约课程");
		mAppointHistroyRecordAdapter = new AppointHistroyRecordAdapter(this,
				null);
		img_historymyIcon = (RoundImageView) findViewById(R.id.img_historymyIcon);
		tv_historyName = (TextView) findViewById(R.id.tv_historyName);
		tv_historyCard = (TextView) findViewById(R.id.tv_historyCard);
		tv_historyTel = (TextView) findViewById(R.id.tv_historyTel);
		mListView = (ListView) findViewById(R.id.lv_historyList);
		mImageLoader = new ImageLoader(this);
		mEmptyLayout = new EmptyLayout(this, mListView);
		studentIdcard=getIntent().getStringExtra("studentIdcard");
		httpRequest(studentIdcard);

	}

	@Override
	protected void initAction() {

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	public void onClick(View arg0) {
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_cancel:
			
				// Remark is read from the menu at click time. The delete is then sent with the
				// subjectid and stuId saved by the last row tap.
				remark = menuWindow.Remark;
				deleteCourseAppointmentHttp(subjectid,stuId);
				break;
			default:
				break;
			}
		}

	};

	private void httpRequest(String studentCardId) {
		// 获取已预约课程
		mSearchAppointHistoryControl = new SearchAppointHistoryControl(this);
		mSearchAppointHistoryControl.idcardno = studentCardId;
		mSearchAppointHistoryControl.doRequest();

	}

	public void showForNet(String message) {
		// Cancelling the progress dialog destroys only the search control; the delete control is
		// left alone.
		showProgressForNet(this, message, new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				if (mSearchAppointHistoryControl != null) {
					mSearchAppointHistoryControl.onDestroy();
				}
			}
		});
	}

	
	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {
		// The progress indicator is dismissed on every reply, before the bean is checked, so a
		// null bean still clears it.
		cancleProgress();
		if(mBaseBean != null)
		{
			if(mBaseBean.mControlCode == BaseBean.ControlCode.SearchAppointHistoryControl) {
				mAdminBAppointMentListInfoBean = (AdminBAppointMentListInfoBean) mBaseBean;
				data = mAdminBAppointMentListInfoBean.data;
				Message msg = Message.obtain();
				msg.what = 1;
				mHandler.sendMessage(msg);
				
			}else if(mBaseBean
				.mControlCode == BaseBean.ControlCode.DeleteCourseAppointmentControl){
				// The list is then fetched again so the cancelled course drops out.
				Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
				httpRequest(studentIdcard);
				
			}
		}
	}

	@Override
	protected void onDestroy() {
		// onDestroy is called on each control that was created. Either one may still be null if
		// its request never ran.
		if(mSearchAppointHistoryControl!=null){
			mSearchAppointHistoryControl.onDestroy();
		}
		if(mDeleteCourseAppointmentControl!=null){
			mDeleteCourseAppointmentControl.onDestroy();
		}
		super.onDestroy();
	}
	private void deleteCourseAppointmentHttp(String subjectid2,String stuId2) {
		// Every cancel creates a new control and overwrites this field, so onDestroy reaches only
		// the latest one.
		mDeleteCourseAppointmentControl=new DeleteCourseAppointmentControl(this);
		mDeleteCourseAppointmentControl.Id=Id;
		mDeleteCourseAppointmentControl.CourseID=CourseID;
		mDeleteCourseAppointmentControl.remark=remark;
		mDeleteCourseAppointmentControl.subjectid=subjectid2;
		mDeleteCourseAppointmentControl.stuId=stuId2;
		mDeleteCourseAppointmentControl.doRequest();
	}
	@Override
	public void doRequestFall(String info, BaseBean mBaseBean) {
		super.doRequestFall(info, mBaseBean);
		// INVISIBLE hides the list but keeps its space in the layout. A failed search hides it; a
		// failed cancel leaves the list as shown.
		if (mBaseBean.mControlCode != BaseBean.ControlCode.DeleteCourseAppointmentControl) {
			mListView.setVisibility(View.INVISIBLE);
		}
	}
}
