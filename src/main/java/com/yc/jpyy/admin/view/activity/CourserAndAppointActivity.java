/*
 * Lets an admin pick one of the next seven days and one teacher, then lists that teacher's
 * released courses for that day. initView builds the day grid, shows the first day and requests
 * the organisation's teachers. doRequestSuccess turns each response into a message for mHandler:
 * message 1 enables the date panel and picks the first teacher, and message 2 shows the courses.
 * Each change of day or teacher calls GetReleaseCourseHttpRequest, which reads teacherid,
 * data_index and tv_date, so all three must be set first. onClick opens and closes the date and
 * teacher drop-down panels through OpenNav and CloseNav, and the nav tags record which panel is
 * open.
 */
package com.yc.jpyy.admin.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yc.common.utils.DateUtils;
import com.yc.jpyy.admin.control.GetAppointManagementControl;
import com.yc.jpyy.admin.control.GetCourseManagementControl;
import com.yc.jpyy.admin.control.GetTeacherListInfoControl;
import com.yc.jpyy.admin.view.activity.order.CoachAdapter;
import com.yc.jpyy.admin.view.activity.order.GetReleaseCourseBean;
import com.yc.jpyy.admin.view.activity.order.GetReleaseCourseControl;
import com.yc.jpyy.admin.view.adapter.AdapterCantingNav;
import com.yc.jpyy.admin.view.adapter.ClassInfoAdapyer;
import com.yc.jpyy.admin.view.adapter.CoachAdapter2;
import com.yc.jpyy.admin.view.adapter.CourserAndAppointAdapter;
import com.yc.jpyy.admin.view.entity.AppointTeacherBean;
import com.yc.jpyy.admin.view.entity.CantingFenleiData;
import com.yc.jpyy.admin.view.entity.CoachMessageBean;
import com.yc.jpyy.admin.view.entity.GetCourseManagementBean;
import com.yc.jpyy.admin.view.entity.GetTeacherListInfoBean;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.application.NewYCApplication;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.common.util.MessageReceiver;
import com.yc.jpyy.teacher.control.GetAppointmentcountlistbyTecIDControl;
import com.yc.jpyy.teacher.control.GetTeacherReleaseCourseControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.view.base.AdminBaseActivity;
import com.yc.jpyy.teacher.view.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CourserAndAppointActivity extends AdminBaseActivity {

	private TextView tv_date, tv_teacher, tv_teachertxt, tv_jltubiao,
			tv_datetubiao;
	private LinearLayout layout, layout2, layout3;
	private RelativeLayout rl_data;
	private RelativeLayout rl_teacher;
	private GridView lv_date;
	private ListView lv_teacher;
	private ListView mPullDownView;
	private ListView list;

	/**
	 * One entry per day starting today, filled by setlistData; a grid position is also the number
	 * of days after today.
	 */
	private List<CantingFenleiData> list_dateData;

	private AdapterCantingNav mAdapterCantingNav;

	/**
	 * Courses for the current teacher and day; doRequestFall sets it to null, so the list adapter
	 * then has nothing to show.
	 */
	private List<GetReleaseCourseBean.Course> data_Course;

	private GetCourseManagementControl mGetCourseManagementControl;
	private CoachAdapter aNav;
	private CourserAndAppointAdapter mCourserAndAppointAdapter;
	private GetTeacherListInfoControl mGetTeacherListInfoControl;
	private GetTeacherReleaseCourseControl mGetTeacherReleaseCourseControl;
	private GetAppointmentcountlistbyTecIDControl mGetAppointmentcountlistbyTecIDControl;

	private GetAppointManagementControl mGetAppointManagementControl;
	private GetReleaseCourseControl mGetReleaseCourseControl;

	private MessageReceiver mMessageReceiver;

	private ClassInfoAdapyer mClassInfoAdapyer;

	private Boolean flag = false;

	private CoachMessageBean mCoachMessageBean;
	private List<GetCourseManagementBean.GetCourseManagement> mGetCourseManagement = new ArrayList<GetCourseManagementBean.GetCourseManagement>();

	private List<AppointTeacherBean.AppointTeacher> mAppointTeacher = new ArrayList<AppointTeacherBean.AppointTeacher>();

	private String mTeacherId = null;
	private String mCurrentDate;
	private String time;

	/**
	 * Set to 1 while the date panel (nav_one_tags) or the teacher panel (nav_two_tags) is open,
	 * and 0 otherwise; onClick reads them to decide whether a header tap opens or closes.
	 */
	private int nav_one_tags = 0;
	private int nav_two_tags = 0;

	private int mPageSize = 3;

	private List<CoachMessageBean.teacherList> mCoachBeanList = new ArrayList<CoachMessageBean.teacherList>();;
	private List<CoachMessageBean.timeList> mTimelistDataList = new ArrayList<CoachMessageBean.timeList>();
	/**
	 * Teacher list from the latest response; a row position in lv_teacher indexes straight into
	 * it.
	 */
	private List<GetTeacherListInfoBean.GetTeacherListInfo> data;

	private int isReLoading = 3;
	public EmptyLayout mEmptyLayout;

	private List<CoachMessageBean.timeList> mTimeList = new ArrayList<CoachMessageBean.timeList>();
	/**
	 * Grid position of the selected day, which is also its offset in days from today;
	 * GetReleaseCourseHttpRequest derives the year from it.
	 */
	private int data_index = 0;

	/**
	 * ID of the selected teacher, sent with every course request.
	 */
	private String teacherid;

	private int currDatePos;
	private int currTeacherPos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate so views exist for any setup the base class
		// does; the two controls made here are released in onDestroy.
		setContentView(R.layout.activity_courserandappoint);
		mGetCourseManagementControl = new GetCourseManagementControl(this);
		mGetAppointManagementControl = new GetAppointManagementControl(this);
		super.onCreate(savedInstanceState);
		NewYCApplication.addActivity(this);

	}

	@Override
	protected void initView() {

		tv_date = (TextView) findViewById(R.id.tv_admin_date);
		tv_teacher = (TextView) findViewById(R.id.tv_admin_teacher);
		tv_teachertxt = (TextView) findViewById(R.id.tv_admin_textView3);
		tv_jltubiao = (TextView) findViewById(R.id.tv_admin_jltubiao);
		tv_datetubiao = (TextView) findViewById(R.id.tv_admin_datetubiao);

		layout = (LinearLayout) findViewById(R.id.lay_admin_date);
		layout2 = (LinearLayout) findViewById(R.id.caidan_admin_toushi_gone);
		layout3 = (LinearLayout) findViewById(R.id.lay_admin_teacher);

		rl_data = (RelativeLayout) findViewById(R.id.rl_admin_data);

		rl_teacher = (RelativeLayout) findViewById(R.id.rl_admin_teacher);
		lv_date = (GridView) findViewById(R.id.lv_admin_date);
		lv_teacher = (ListView) findViewById(R.id.lv_admin_teacher);
		mPullDownView = (ListView) findViewById(R.id.lv_admin_infoShow);
		mEmptyLayoutTeacher = new EmptyLayout(this, lv_teacher);
		mEmptyLayout = new EmptyLayout(this, mPullDownView);

		// At first only the teacher header is clickable; the date header gets its listener when
		// message 1 arrives.
		rl_teacher.setOnClickListener(this);

		// setlistData has to run first because setData reads list_dateData.get(0) for the date
		// shown.
		setlistData();
		setData();

		GetTeacherHttpRequest();

		// A teacher row updates the shown name and teacherid, reloads courses for the day that is
		// still selected, and closes the panels.
		lv_teacher.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				tv_teacher.setText(data.get(arg2).TeacherName);
				teacherid = data.get(arg2).ID;
				GetReleaseCourseHttpRequest();
				CloseNav();
			}
		});

	}

	private EmptyLayout mEmptyLayoutTeacher;

	/**
	 * Resets both tags, hides both panels and the shared layout2, and turns both arrows back.
	 * onClick calls it before opening a panel, so at most one panel is open.
	 */
	private void CloseNav() {
		nav_one_tags = 0;
		nav_two_tags = 0;
		layout.setVisibility(View.GONE);
		layout2.setVisibility(View.GONE);
		layout3.setVisibility(View.GONE);
		tv_datetubiao.setBackgroundResource(R.drawable.array_x);
		tv_jltubiao.setBackgroundResource(R.drawable.array_x);
	}

	public void GetReleaseCourseHttpRequest() {
		mGetReleaseCourseControl = new GetReleaseCourseControl(this);
		mGetReleaseCourseControl.teacherId = teacherid;
		// tv_date only shows MM-dd, so the year comes from the selected day
		Calendar selectedDay = Calendar.getInstance();
		// When adding data_index days crosses into a new year, the request uses that new year,
		// which matches the month and day shown.
		selectedDay.add(Calendar.DAY_OF_MONTH, data_index);
		mGetReleaseCourseControl.date = selectedDay.get(Calendar.YEAR) + "-" + tv_date.getText().toString();
		mGetReleaseCourseControl.subjectid = "0";
		mGetReleaseCourseControl.stuId = "";
		mGetReleaseCourseControl.doRequest();

	}

	/**
	 * Asks for the teachers of the organisation id stored under "organizeid"; doRequestSuccess
	 * turns the reply into message 1.
	 */
	public void GetTeacherHttpRequest() {
		mGetTeacherListInfoControl = new GetTeacherListInfoControl(this);
		mGetTeacherListInfoControl.driveid = CommonSharedPrefer.get(this,
				"organizeid");
		mGetTeacherListInfoControl.doRequest();

	}

	private int PageNum;
	private CoachAdapter2 aNav2;

	/**
	 * Created with the activity, so it runs on the main thread; message 1 follows the teacher list
	 * and message 2 follows a course list.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {

			switch (msg.what) {

			case 1:
				// The date panel can be opened only from this point, after a teacher list has
				// arrived.
				rl_data.setOnClickListener(CourserAndAppointActivity.this);
				lv_date.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// A chosen day records its position, marks it in the grid, shows its date
						// and reloads courses for the current teacher.
						data_index = arg2;
						mAdapterCantingNav.setDate(list_dateData, arg2);
						time = list_dateData.get(arg2).getTime();
						tv_date.setText(list_dateData.get(arg2).getData());
						GetReleaseCourseHttpRequest();
						CloseNav();
					}
				});

				// Expects at least one teacher. The first one becomes the default, and its courses
				// for the selected day are requested right away.
				tv_teacher.setText(data.get(0).TeacherName);
				teacherid = data.get(0).ID;
				aNav2 = new CoachAdapter2(CourserAndAppointActivity.this, data);
				lv_teacher.setAdapter(aNav2);
				GetReleaseCourseHttpRequest();

				break;

			case 2:
				// Each course response gets a new adapter instead of updating the old one.
				mClassInfoAdapyer = new ClassInfoAdapyer(
						CourserAndAppointActivity.this, data_Course);
				mPullDownView.setAdapter(mClassInfoAdapyer);
				mClassInfoAdapyer.notifyDataSetChanged();
				break;
			}
		}
	};

	private void setData() {

		mAdapterCantingNav = new AdapterCantingNav(CourserAndAppointActivity.this, list_dateData, 0);
		lv_date.setAdapter(mAdapterCantingNav);
		tv_date.setText(list_dateData.get(0).getData());

	}

	public void setlistData() {
		list_dateData = new ArrayList<CantingFenleiData>();
		// Starts at 0, so the guard below sets it to 7 and the grid always holds seven days.
		int configCourseDayNumber = 0;

		if (configCourseDayNumber <= 0) {
			configCourseDayNumber = 7;
		}
		for (int i = 0; i < configCourseDayNumber; i++) {
			Calendar cNow = Calendar.getInstance();
			// Entry i is today plus i days, stored with its index, its yyyy-MM-dd and MM-dd
			// strings and its weekday.
			Calendar c = DateUtils.afterNDays(cNow, i);
			String data = DateUtils.format(c, "yyyy-MM-dd");
			String datas = DateUtils.format(c, "MM-dd");
			String time = DateUtils.getWeekDay(c);
			list_dateData.add(new CantingFenleiData(i, data, "", time, datas));
		}

	}

	@Override
	protected void initAction() {

	}

	@Override
	protected void initData() {
		setTopModleText("课程安排");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_admin_data:
			// Tapping the header of an open panel closes everything. Tapping a closed one first
			// closes the other panel, then opens this one and turns its arrow.
			if (nav_one_tags == 0) {
				CloseNav();
				OpenNav(1);
				tv_datetubiao.setBackgroundResource(R.drawable.array_s);
			} else {
				CloseNav();
			}
			break;
		case R.id.rl_admin_teacher:
			if (nav_two_tags == 0) {
				CloseNav();
				OpenNav(2);
				tv_jltubiao.setBackgroundResource(R.drawable.array_s);
			} else {
				CloseNav();
			}
			break;
		default:
			break;
		}

	}

	private void OpenNav(int nums) {
		if (nums == 1) {
			nav_one_tags = 1;
			// When called from onClick, CloseNav has just hidden the panel, so this show branch is
			// the one taken.
			if (layout.getVisibility() == View.GONE) {
				layout.setVisibility(View.VISIBLE);
				layout2.setVisibility(View.VISIBLE);
			} else {
				layout.setVisibility(View.GONE);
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
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void doRequestFall(String info, BaseBean mBaseBean) {
		// Any failed request clears the course list with an adapter over null and shows the
		// failure text in the empty view.
		data_Course = null;
		mClassInfoAdapyer = new ClassInfoAdapyer(CourserAndAppointActivity.this, data_Course);
		mPullDownView.setAdapter(mClassInfoAdapyer);
		mEmptyLayout.showEmpty(info);
	}

	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {
		if (mBaseBean != null) {
			// Only stores the result and posts a message; mHandler changes the views.
			if (mBaseBean.mControlCode == BaseBean.ControlCode.GetTeacherListInfoControl) {
				GetTeacherListInfoBean mGetTeacherListInfoBean = (GetTeacherListInfoBean) mBaseBean;
				data = mGetTeacherListInfoBean.data;
				Message msg = Message.obtain();
				msg.what = 1;
				mHandler.sendMessage(msg);

			} else if (mBaseBean.mControlCode == BaseBean.ControlCode.GetReleaseCourseControl) {
				GetReleaseCourseBean mGetTeacherReleaseCourseBean = (GetReleaseCourseBean) mBaseBean;
				data_Course = mGetTeacherReleaseCourseBean.data;
				Message msg = Message.obtain();
				msg.what = 2;
				mHandler.sendMessage(msg);
			}

		}
	}

	@Override
	protected void onDestroy() {
		if (mGetCourseManagementControl != null) {
			mGetCourseManagementControl.onDestroy();
		}
		if (mGetAppointManagementControl != null) {
			mGetAppointManagementControl.onDestroy();
		}
		super.onDestroy();
	}
}
