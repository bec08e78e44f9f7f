/*
 * Shows an admin screen for booking courses for one student: a date strip, a teacher list and a
 * subject dropdown filter the list of released courses. On create it requests the teacher list.
 * Each control reports back through doRequestSuccess or doRequestFall, and successful results are
 * posted to mHandler so the list work happens on the main thread. The teacher result picks today
 * and the first teacher as defaults and fetches courses. Each change of date, teacher or subject,
 * and each "BROADCAST_ONE" broadcast, fetches them again from the shared fields teacherId, time,
 * subject and studentId.
 */
package com.yc.jpyy.admin.view.activity.order;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yc.common.utils.DateUtils;
import com.yc.jpyy.admin.control.GetTeacherListInfoControl;
import com.yc.jpyy.admin.newview.AbstractSpinerAdapter;
import com.yc.jpyy.admin.newview.SpinerPopWindow;
import com.yc.jpyy.admin.view.entity.CantingFenleiData;
import com.yc.jpyy.admin.view.entity.GetTeacherListInfoBean;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.common.util.ListShowAnimationUtils;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.view.base.AdminBaseActivity;
import com.yc.jpyy.teacher.view.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 预约
 * 
 */
public class OrderRecordActivity extends AdminBaseActivity implements
		View.OnClickListener {
	private TextView tv_shuju;
	private TextView tv_subject;
	private TextView tv_date;
	private TextView nav_pai;
	private GridView lv_date; // 日期选择
	private ListView lv_teacher;// 教练选择
	private LinearLayout lay_teacher, layout2, layout3;

	private TextView tv_jltubiao, tv_datetubiao;
	private RelativeLayout rl_data, rl_teacher, rl_subjiect;
	private LinearLayout caidan_toushi_gone;
	private ListView lv_infoShow;
	private EmptyLayout mEmptyLayout;
	private TextView layout_top_righttextinfo;

	private LinearLayout ll_infoshow;
	private GetTeacherListInfoControl mGetTeacherListInfoControl;
	private GetTeacherListInfoBean mGetTeacherListInfoBean;
	/**
	 * Points at the same list as datass once addSelectionData runs; teacher row clicks index into
	 * it, so it must match what aNav shows.
	 */
	private List<GetTeacherListInfoBean.GetTeacherListInfo> list_teacherDate = null;
	private List<GetTeacherListInfoBean.GetTeacherListInfo> datass;
	/**
	 * One entry per day, rebuilt by setlistData; each entry holds the server date and the display
	 * date for that day.
	 */
	private List<CantingFenleiData> list_dateData;
	
	private GetReleaseCourseControl mGetReleaseCourseControl;

	private CoachAdapter aNav;
	private AdapterCantingNav mAdapterCantingNav;
	/**
	 * Set to 1 while the date panel is open through its header and reset to 0 by CloseNav, so a
	 * second tap on the header closes the panel; nav_two_tags does the same for the teacher panel.
	 */
	private int nav_one_tags = 0;
	private int nav_two_tags = 0;

	/**
	 * Sent with every course request; replaced by the first teacher's ID once the teacher list
	 * arrives, or by an empty string when that list is empty.
	 */
	private String teacherId = "1";
	/**
	 * time is the yyyy-MM-dd date sent to the server, while tv_date shows only MM-dd; studentId
	 * comes from the launching intent.
	 */
	private String time, studentId;
	/**
	 * Position of the chosen date, reapplied when a teacher is picked so the highlight stays on
	 * the same day.
	 */
	private int data_index = 0;
	
	private ClassInfoAdapyer mClassInfoAdapyer; // 信息展示适配器
	private List<GetReleaseCourseBean.Course> GetReleaseCourse_data = null; // 信息展示集合
	List<Integer> listItem;
	List<Integer> listItemID;

	private View v;
	private String couserTime;
	private MyBroadcastRecivers BroadcastReciver; // 广播接收者：重新刷新列表
	/**
	 * Subject code for course requests: "0" for all subjects, otherwise the code the spinner
	 * listener maps from the chosen label.
	 */
	private String subject = "0";
	private ArrayList<String> dataSubject = new ArrayList<String>();
	/**
	 * Details of the chosen teacher, filled from the teacher list and passed on to the confirm
	 * screen.
	 */
	private String Score, TechPic, Mobilephone, driveYear;
	private SpinerPopWindow mSpinerPopWindow_subject;

	@Override
	protected void initView() {

	}

	@Override
	protected void initAction() {

	}

	@Override
	protected void initData() {

	}

	/**
	 * Created on the main thread along with the activity, so handleMessage runs there: message 1
	 * means the teacher list has arrived, message 2 means the course list has arrived.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				setData();
				break;
			case 2:		
				listItemID = new ArrayList<Integer>();
				listItem = new ArrayList<Integer>();	//位置的集合
				// A new adapter is built for each course result.
				mClassInfoAdapyer = new ClassInfoAdapyer(OrderRecordActivity.this, GetReleaseCourse_data);
				lv_infoShow.setAdapter(mClassInfoAdapyer);
				mClassInfoAdapyer.notifyDataSetChanged();
				// The row click listener is installed only when at least one course in this result
				// is booked, and it checks the clicked row again so free rows do nothing.
				for(int i = 0 ;i < GetReleaseCourse_data.size(); i++ ){
					if (GetReleaseCourse_data.get(i).AppointmentInfo.equals("已预约")) {
						lv_infoShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
								if (!"已预约".equals(GetReleaseCourse_data.get(position).AppointmentInfo)) {
									return;
								}
								Intent intent = new Intent(OrderRecordActivity.this, CancelReservationActivity.class);
								intent.putExtra("AppointmentId", GetReleaseCourse_data.get(position).appointmentId);
								intent.putExtra("CourseID",GetReleaseCourse_data.get(position).id);
								intent.putExtra("courseDate", tv_date.getText().toString());
								intent.putExtra("subjectID", subject);
								intent.putExtra("teaId", teacherId);
								intent.putExtra("stuId", studentId);
								intent.putExtra("subjectid", GetReleaseCourse_data.get(position).courseType);
								startActivity(intent);
							}
						});
					}
				}
				//点击右上角确定进行跳转
				layout_top_righttextinfo.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Any row index with an entry in the adapter's state map counts as chosen,
						// whatever its Boolean value. IDs, time slots and types are joined in row
						// order, each followed by a comma; for example, rows 0 and 2 with IDs 5
						// and 9 give "5,9,".
						HashMap<Integer, Boolean> state = mClassInfoAdapyer.state;
						String sb="";
						String sc="";
						String sp="";
						for(int j = 0; j < mClassInfoAdapyer.getCount(); j++ ){
							if (state.get(j) != null) {
								sb+=GetReleaseCourse_data.get(j).id+",";
								sp+=GetReleaseCourse_data.get(j).courseTimeSlot+",";
								sc+=GetReleaseCourse_data.get(j).courseType+",";
								System.out.println(GetReleaseCourse_data.get(j).id);
								System.out.println(GetReleaseCourse_data.get(j).courseTimeSlot);
								System.out.println(GetReleaseCourse_data.get(j).courseType);
						
							}
						}

						// If no row is chosen, the confirm screen still opens, with empty course
						// strings.
						Intent intent=new Intent(OrderRecordActivity.this, ConfirmAppointmentActivity.class);
						intent.putExtra("stuId",  studentId);
						intent.putExtra("teaId",  teacherId);
						intent.putExtra("CourseID",  sb);
						intent.putExtra("courseTimeSlot",  sp);
						intent.putExtra("teacherName",  nav_pai.getText().toString());
						intent.putExtra("TeachYear",  driveYear);
						intent.putExtra("score",  Score);
						intent.putExtra("Mobilephone",  Mobilephone);
						intent.putExtra("TechPic",  TechPic);
						intent.putExtra("subject",  tv_subject.getText().toString());
						intent.putExtra("courseDate",  tv_date.getText().toString());
						intent.putExtra("time",  time);
						intent.putExtra("subjectID", subject);
						intent.putExtra("subjectid", sc);
						intent.putExtra("teaId", teacherId);
						startActivity(intent);
						
					}
				});
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_appoints);
		super.onCreate(savedInstanceState);
		// Sent as stuId in every course request and forwarded to both follow-up screens.
		studentId = getIntent().getStringExtra("studentId");
		ImageView Layout_top_leftimg = (ImageView)findViewById(R.id.layout_top_leftimg);
		Layout_top_leftimg.setVisibility(View.INVISIBLE);
		TextView layout_top_modleinfo = (TextView) findViewById(R.id.layout_top_modleinfo);
		layout_top_modleinfo.setText("预约");
		layout_top_righttextinfo = (TextView) findViewById(R.id.layout_top_righttextinfo);
		layout_top_righttextinfo.setText("确定");
		// The order here fixes the spinner positions that the listener below maps to subject
		// codes.
		dataSubject.add("全部");
		dataSubject.add("科一");
		dataSubject.add("科二");
		dataSubject.add("科三");
		dataSubject.add("科四");
		tv_date = (TextView) findViewById(R.id.tv_date);
		nav_pai = (TextView) findViewById(R.id.tv_teacher);
		tv_subject = (TextView) findViewById(R.id.tv_subject);
		tv_jltubiao = (TextView) findViewById(R.id.tv_jltubiao);
		tv_datetubiao = (TextView) findViewById(R.id.tv_datetubiao);
		
		lay_teacher =  (LinearLayout)findViewById(R.id.lay_date);
		layout2 =  (LinearLayout)findViewById(R.id.caidan_toushi_gone);
		layout3 =  (LinearLayout)findViewById(R.id.lay_teacher);

		rl_data = (RelativeLayout) findViewById(R.id.rl_data);
		rl_teacher = (RelativeLayout) findViewById(R.id.rl_teacher);
		rl_subjiect = (RelativeLayout) findViewById(R.id.rl_subjiect);
		ll_infoshow = (LinearLayout) findViewById(R.id.ll_infoshow);
		this.lv_date = (GridView) findViewById(R.id.lv_date);
		lv_teacher = (ListView) findViewById(R.id.lv_teacher);
		lv_infoShow = (ListView) findViewById(R.id.lv_infoShow);
		// Wraps the course list so that doRequestFall can show its message in place of the rows.
		mEmptyLayout = new EmptyLayout(OrderRecordActivity.this, lv_infoShow);
		tv_shuju = (TextView) findViewById(R.id.tv_shuju);
		caidan_toushi_gone = (LinearLayout) findViewById(R.id.caidan_toushi_gone);
		// 设置列表动画
		lv_infoShow.setLayoutAnimation(ListShowAnimationUtils.getAnimationController());
		rl_data.setOnClickListener(this);
		rl_teacher.setOnClickListener(this);
		rl_subjiect.setOnClickListener(this);
		
		mSpinerPopWindow_subject = new SpinerPopWindow(this);
		mSpinerPopWindow_subject.refreshData(dataSubject, 0);
		
		lv_date.setOnItemClickListener(new AdapterView.OnItemClickListener() {// 选择 日期

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// Closes the panel first, then moves the highlight and sets time, the
						// shown date and couserTime before fetching again.
						CloseNav();
						data_index = arg2;
						mAdapterCantingNav.setDate(list_dateData, arg2);
						time = list_dateData.get(arg2).getTime();
						tv_date.setText(list_dateData.get(arg2).getData());
						couserTime = tv_date.getText().toString(); 
						
						GetReleaseCourseHttpRequest();
					}
				});

		lv_teacher.setOnItemClickListener(new AdapterView.OnItemClickListener() {// 选择 教练

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						CloseNav();
						// Copies the teacher's details for the confirm screen and rebuilds the
						// date list; time is left unchanged, so the same day is fetched for the
						// new teacher.
						aNav.setDate(list_teacherDate, arg2);
						teacherId = list_teacherDate.get(arg2).ID;
						Score = list_teacherDate.get(arg2).Score;
						TechPic = list_teacherDate.get(arg2).TechPic;
						Mobilephone = list_teacherDate.get(arg2).Mobilephone;
						driveYear = list_teacherDate.get(arg2).TeachYear;
						nav_pai.setText(list_teacherDate.get(arg2).TeacherName);  // 教练选择
						setlistData(list_teacherDate.get(arg2));
						
						mAdapterCantingNav.setDate(list_dateData, data_index);
						couserTime = tv_date.getText().toString();
						GetReleaseCourseHttpRequest();
					}
				});

		layout2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				CloseNav();
			}
		});
		
		mSpinerPopWindow_subject.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {

			@Override
			public void onItemClick(int pos) {
				// Maps the label to a subject code: "全部" gives "0" and the four others give "12",
				// "22", "32" and "42". The list is then fetched again for the date held in time.
				if (pos >= 0 && pos <=dataSubject.size()) {
					String value = dataSubject.get(pos);
					tv_subject.setText(value);
					if (value.equals("全部")) {
						subject = "0";
					}
					if (value.equals("科一")) {
						
						subject = String.valueOf(12);
					}
					if (value.equals("科二")) {
						
						subject = String.valueOf(22);
					}
					if (value.equals("科三")) {
						subject = String.valueOf(32);
					}
					if (value.equals("科四")) {
						subject = String.valueOf(42);
					}
					couserTime = tv_date.getText().toString();
					GetReleaseCourseHttpRequest();
				}
				
			}
		});
		// Courses are normally fetched after the teacher list arrives; the check below fetches
		// them now only if a date is already set.
		GetTeacherHttpRequest();
		if (time != null) {
			GetReleaseCourseHttpRequest();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// Registered once, on the first resume, and kept until onDestroy, so broadcasts are also
		// handled while the screen is paused.
		if (BroadcastReciver == null) {
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("BROADCAST_ONE");
			BroadcastReciver = new MyBroadcastRecivers();
			registerReceiver(BroadcastReciver, intentFilter);
		}
	}

	@Override
	public void doRequestFall(String info, BaseBean mBaseBean) {
		// Runs when either request fails: the course list is cleared and the empty view shows the
		// message.
		GetReleaseCourse_data = null;
		mClassInfoAdapyer = new ClassInfoAdapyer(OrderRecordActivity.this, GetReleaseCourse_data);
		lv_infoShow.setAdapter(mClassInfoAdapyer);
		mEmptyLayout.showEmpty(info);		
	}
	
	private class MyBroadcastRecivers extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Takes the teacher, the shown date and the subject from the broadcast; time is not
			// changed, so the request uses the date last chosen on this screen.
			if (intent.getAction().equals("BROADCAST_ONE")) {
				teacherId = intent.getStringExtra("teacherId");
				couserTime = intent.getStringExtra("courseDate");
				subject = intent.getStringExtra("subjectID");
				tv_date.setText(couserTime);
				GetReleaseCourseHttpRequest();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_data:
			// A second tap on an open header just closes it; otherwise every panel is closed
			// first, so only one is open at a time.
			if (nav_one_tags != 0) {
				CloseNav();
				caidan_toushi_gone.setVisibility(View.GONE);
			} else {
				CloseNav();
				OpenNav(1);
				caidan_toushi_gone.setVisibility(View.GONE);
				tv_datetubiao
						.setBackgroundResource(R.drawable.array_s);
			}
			break;
		case R.id.rl_teacher:
			if (nav_two_tags != 0) {
				CloseNav();
			} else {
				CloseNav();
				OpenNav(2);
				tv_jltubiao
						.setBackgroundResource(R.drawable.array_s);
			}
			break;
		case R.id.rl_subjiect:
			// The dropdown is given the header's width before it is shown beneath it.
			mSpinerPopWindow_subject.setWidth(rl_subjiect.getWidth());
			mSpinerPopWindow_subject.showAsDropDown(rl_subjiect);
			break;
		}
	}
	public void GetTeacherHttpRequest() {
		mGetTeacherListInfoControl = new GetTeacherListInfoControl(this);
		// The organization ID stored under "organizeid" selects which teachers are returned.
		mGetTeacherListInfoControl.driveid = CommonSharedPrefer.get(this, "organizeid");
		mGetTeacherListInfoControl.doRequest();
	}
	public void GetReleaseCourseHttpRequest() {
		// Each call builds a new control carrying the current shared selection; results come back
		// through doRequestSuccess.
		mGetReleaseCourseControl = new GetReleaseCourseControl(this);
		mGetReleaseCourseControl.teacherId = teacherId; // 教练的id
		mGetReleaseCourseControl.date = time; // 时间
		mGetReleaseCourseControl.subjectid = subject; // 科目
		mGetReleaseCourseControl.stuId = studentId; // 学员id
		mGetReleaseCourseControl.doRequest();
	}
	public void setData() {
		// addSelectionData must run first: it builds list_dateData, which the date adapter is
		// given, and it starts the first course request.
		addSelectionData();
		mAdapterCantingNav = new AdapterCantingNav(this, list_dateData, 0);
		lv_date.setAdapter(mAdapterCantingNav);
		aNav = new CoachAdapter(this, datass, 0);
		lv_teacher.setAdapter(aNav);
	}

	/**
	 * 导航栏日期与教练的默认选择
	 */
	public void addSelectionData() {
		Calendar cNow = Calendar.getInstance();
		// Zero days ahead, so the default date is today.
		Calendar c = DateUtils.afterNDays(cNow, 0);
		time = DateUtils.format(c, "yyyy-MM-dd");
		String times = DateUtils.format(c, "MM-dd");
		tv_date.setText(times);
		// 教练选择、
		list_teacherDate = datass;
		if (list_teacherDate != null && list_teacherDate.size() > 0) {
			nav_pai.setText(list_teacherDate.get(0).TeacherName); // 默认显示第一条数据
			teacherId = list_teacherDate.get(0).ID;
			Score = list_teacherDate.get(0).Score;
			TechPic = list_teacherDate.get(0).TechPic;
			Mobilephone = list_teacherDate.get(0).Mobilephone;
			driveYear = list_teacherDate.get(0).TeachYear;
			data_index = 0;
			setlistData(list_teacherDate.get(0));
			couserTime = tv_date.getText().toString();
			GetReleaseCourseHttpRequest();
			
		}else{
			// With no teachers the date list is still built, so the date strip is not empty, but
			// no course request is made.
			nav_pai.setText(""); // 没数据的时候显示空
			teacherId = "";
			setlistData(null);
		}
	}

	/**
	 * 生成日期选择列表
	 */
	public void setlistData(GetTeacherListInfoBean.GetTeacherListInfo mlistTeacherItems) {
		list_dateData = new ArrayList<CantingFenleiData>();
		// The list always holds seven days, today through six days ahead, and position i is i days
		// from today.
		int configCourseDayNumber = 0;
		if (configCourseDayNumber <= 0) {
			configCourseDayNumber = 7;
		}
		for (int i = 0; i < configCourseDayNumber; i++) {
			Calendar cNow = Calendar.getInstance();
			Calendar c = DateUtils.afterNDays(cNow, i);
			String data = DateUtils.format(c, "yyyy-MM-dd"); // 数据库时间格式
			String datas = DateUtils.format(c, "MM-dd"); // 显示时间格式
			String week = DateUtils.getWeekDay(c);
			list_dateData.add(new CantingFenleiData(i, data, "", week, datas));
		}
	}

	@Override
	public void onPause() {
		// Closing the panels here means the screen comes back with none open.
		CloseNav();
		super.onPause();
	}

	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {
		// Both requests share this callback; mControlCode tells them apart, and each result is
		// handed to mHandler.
		if (mBaseBean != null) {
			caidan_toushi_gone.setVisibility(View.GONE);
			

			if (mBaseBean.mControlCode == BaseBean.ControlCode.GetTeacherListInfoControl) {
				mGetTeacherListInfoBean = (GetTeacherListInfoBean) mBaseBean;
				datass = mGetTeacherListInfoBean.data;
				Message msg = Message.obtain();
				msg.what = 1;
				mHandler.sendMessage(msg);
			}	
			
			if(BaseBean.ControlCode.GetReleaseCourseControl == mBaseBean.mControlCode){
				GetReleaseCourseBean mGetReleaseCourseBean = (GetReleaseCourseBean) mBaseBean;
				GetReleaseCourse_data = mGetReleaseCourseBean.data;
				
				lv_infoShow.setVisibility(View.VISIBLE);
				Message msg = Message.obtain();
				msg.what = 2;
				mHandler.sendMessage(msg);
			}
		}
	}

	private void CloseNav() {
		// Resets both open flags, hides the date panel, the overlay and the teacher panel, and
		// puts back both arrow icons.
		nav_one_tags = 0;
		nav_two_tags = 0;
		lay_teacher.setVisibility(View.GONE);
		layout2.setVisibility(View.GONE);
		layout3.setVisibility(View.GONE);
		tv_datetubiao.setBackgroundResource(R.drawable.array_x);
		tv_jltubiao.setBackgroundResource(R.drawable.array_x);
	}

	/** 显示导航栏下的界面 */
	private void OpenNav(int nums) {
		// Opens panel 1 (dates) or panel 2 (teachers) together with the overlay; if that panel is
		// already visible, it is hidden instead.
		if (nums == 1) {
			nav_one_tags = 1;
			if (lay_teacher.getVisibility() == View.GONE) {
				lay_teacher.setVisibility(View.VISIBLE);
				layout2.setVisibility(View.VISIBLE);
			} else {
				lay_teacher.setVisibility(View.GONE);
				layout2.setVisibility(View.GONE);
			}
		}
		if (nums == 2) {
			nav_two_tags = 1;
			if (layout3.getVisibility() == View.GONE) {
				layout3.setVisibility(View.VISIBLE);
				layout2.setVisibility(View.VISIBLE);
			} else {
				layout3.setVisibility(View.GONE);
				layout2.setVisibility(View.GONE);
			}
		}

	}

	@Override
	protected void onDestroy() {
		// Undoes the registration made in onResume and releases the last controls used.
		unregisterReceiver(BroadcastReciver);
		if(mGetTeacherListInfoControl!=null){
			mGetTeacherListInfoControl.onDestroy();
		}
		if(mGetReleaseCourseControl!=null){
			mGetReleaseCourseControl.onDestroy();
		}
		super.onDestroy();
	}
	
}
