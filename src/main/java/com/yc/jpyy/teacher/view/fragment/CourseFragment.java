/*
 * Shows a teacher's appointment schedule. It first requests per-date appointment counts for the
 * teacher id stored in shared preferences and fills a drop-down date list. It then requests the
 * courses for the chosen date and shows them in an expandable list. Every response comes back
 * through doRequestSuccess or doRequestFall, which branch on the bean's control code and pass UI
 * work to mHandler. Message 1 builds the date list and triggers the course request; message 2
 * binds the course adapter. Adapter callbacks either confirm and send an absence update for one
 * student, or open a query screen for that student.
 */
package com.yc.jpyy.teacher.view.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.common.config.HttpQequestFunctionCountUtils;
import com.yc.jpyy.teacher.common.util.MessageReceiver;
import com.yc.jpyy.teacher.control.GetAppointmentcountlistbyTecIDControl;
import com.yc.jpyy.teacher.control.GetTeacherReleaseCourseControl;
import com.yc.jpyy.teacher.control.UpdateAppointmentDetailAbsentControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.entity.GetReleaseCourseBean;
import com.yc.jpyy.teacher.model.entity.GetReleaseCourseBean.Course;
import com.yc.jpyy.teacher.model.entity.GetThisMonthStudyInfoByTeacherIdCardBean;
import com.yc.jpyy.teacher.model.entity.GetThisMonthStudyInfoByTeacherIdCardBean.ListDataEntity;
import com.yc.jpyy.teacher.model.inf.BasesInf;
import com.yc.jpyy.teacher.view.activity.SchoolQueryActivity;
import com.yc.jpyy.teacher.view.adapter.AdapterCantingNav;
import com.yc.jpyy.teacher.view.adapter.ClassInfoAdapyer;
import com.yc.jpyy.teacher.view.adapter.ClassInfoAdapyer.ITestImplDetail;
import com.yc.jpyy.teacher.view.widget.EmptyLayout;

import java.util.List;

public class CourseFragment extends Fragment implements OnClickListener, BasesInf,ITestImplDetail {

	private LinearLayout course_linearlayout;
	private RelativeLayout rl_datespinner;
	private TextView tv_date, tv_haveClass, tv_classSwwk, tv_datetubiao;
	private ListView lv_date;
	private AdapterCantingNav nav;
	private LinearLayout layout;
	public EmptyLayout mEmptyLayout;
	private GetThisMonthStudyInfoByTeacherIdCardBean mGetThisMonthStudyInfoByTeacherIdCardBean;
	private GetReleaseCourseBean mGetTeacherReleaseCourseBean;
	private ExpandableListView lv_infoShow;
	/**
	 * Root view, inflated once in onCreate and handed out again by onCreateView each time the
	 * fragment needs its view.
	 */
	private View v;
	private ClassInfoAdapyer mClassInfoAdapyer;
	private MessageReceiver mMessageReceiver;
	/**
	 * Entry id of the student picked in onItemDo, kept until the dialog's confirm button calls
	 * HttpRequestUpdateAppointment.
	 */
	private String Id;

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is built in onCreate rather than onCreateView, so the views and the data
		// already loaded into them outlive a destroyed and recreated fragment view.
		v = LayoutInflater.from(getActivity()).inflate(R.layout.activity_appoint, null);
		course_linearlayout = (LinearLayout) v.findViewById(R.id.course_linearlayout);
		rl_datespinner = (RelativeLayout) v.findViewById(R.id.rl_datespinner);
		tv_date = (TextView) v.findViewById(R.id.tv_date);
		tv_haveClass = (TextView) v.findViewById(R.id.tv_haveClass);
		tv_classSwwk = (TextView) v.findViewById(R.id.tv_classSwwk);
		tv_datetubiao = (TextView) v.findViewById(R.id.tv_datetubiao);
		layout = (LinearLayout) v.findViewById(R.id.lay_date);
		lv_date = (ListView) v.findViewById(R.id.lv_date);
		lv_infoShow = (ExpandableListView) v.findViewById(R.id.lv_infoShow);
		lv_infoShow.setGroupIndicator(null);
		mEmptyLayout = new EmptyLayout(getActivity(), lv_infoShow);
		// Starts the chain with the date counts; the course request only follows once handler
		// message 1 has set mCurrentDate.
		CourseHttpRequest();

		// When this broadcast action arrives, the course list for the currently selected date is
		// fetched again.
		mMessageReceiver = MessageReceiver.registerMessageReceiver(getActivity(), new MessageReceiver.CallBack() {
			@Override
			public void onReceive(String Action, Bundle mBundle) {
				if (Action.equals("com.yc.jpyy.teacher.ACTION_SELECT_QUESTION")) {
					HttpRequest();
				}
			}
		});

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The same v is returned on every call. If it were still attached to an earlier container,
		// adding it to a new one would throw IllegalStateException, so it is detached first.
		ViewGroup p = (ViewGroup) v.getParent();
		if (p != null) {
			p.removeView(v);
		}
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private GetTeacherReleaseCourseControl mGetTeacherReleaseCourseControl;

	/**
	 * Uses mCurrentDate, which is set either by handler message 1 or by a tap in the date list. A
	 * new control is created on every call.
	 */
	public void HttpRequest() {
		mGetTeacherReleaseCourseControl = new GetTeacherReleaseCourseControl(this);
		mEmptyLayout.showLoading("正在加载...");
		mGetTeacherReleaseCourseControl.teacherId = CommonSharedPrefer.get(getActivity(), "userId");
		mGetTeacherReleaseCourseControl.date = mCurrentDate;
		mGetTeacherReleaseCourseControl.doRequest();
	}

	private GetAppointmentcountlistbyTecIDControl mGetAppointmentcountlistbyTecIDControl;

	public void CourseHttpRequest() {
		mGetAppointmentcountlistbyTecIDControl = new GetAppointmentcountlistbyTecIDControl(this);
		mEmptyLayout.showLoading("正在加载...");
		mGetAppointmentcountlistbyTecIDControl.teacherid = CommonSharedPrefer.get(getActivity(), "userId");
		mGetAppointmentcountlistbyTecIDControl.doRequest();
	}

	private void CloseNav() {
		// Resetting to 0 makes the next header click open the list again. The header is redrawn
		// from data[currPos], so data must already be loaded.
		nav_one_tags = 0;
		layout.setVisibility(View.GONE);
		// For example, a caursecount of 3 gives the text "3节课".
		setCustomsterTextStyle(mCurrentDate, new StringBuilder(String.valueOf(data.get(currPos).caursecount)).append("节课").toString(), data.get(currPos).weekdays);
		tv_datetubiao.setBackgroundResource(R.drawable.array_x);
	}

	private void OpenNav(int nums) {
		setCustomsterTextStyle(mCurrentDate, new StringBuilder(String.valueOf(data.get(currPos).caursecount)).append("节课").toString(), data.get(currPos).weekdays);
		tv_datetubiao.setBackgroundResource(R.drawable.array_s);
		// onClick only calls this with 1 while the list is closed, so the toggle below shows the
		// date list and the arrow flips.
		if (nums == 1) {
			nav_one_tags = 1;
			if (layout.getVisibility() == View.GONE)
				layout.setVisibility(View.VISIBLE);
			else
				layout.setVisibility(View.GONE);
		}
	}

	/**
	 * 1 while the date list is open, 0 while it is closed; onClick and the course-row click both
	 * read it.
	 */
	private int nav_one_tags = 0;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_datespinner:
		case R.id.tv_date:
			if (nav_one_tags != 0)
				CloseNav();
			else
				OpenNav(1);
			break;
		default:
			break;
		}
	}

	private void setCustomsterTextStyle(String date, String haveClass, String classSwwk) {
		tv_haveClass.setText(haveClass);
		tv_date.setText(date);
		// Shortens the weekday label, for example "星期三" becomes "周三".
		classSwwk = classSwwk.replaceAll("星期", "周");
		tv_classSwwk.setText(classSwwk);
	}

	private List<ListDataEntity> data;

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Both cases run only after doRequestSuccess has stored the matching data.
			switch (msg.what) {
			case 1:
				// The first date is shown as the default selection and becomes mCurrentDate before
				// the course request is sent.
				setCustomsterTextStyle(data.get(0).times, new StringBuilder(String.valueOf(data.get(0).caursecount)).append("节课").toString(), data.get(0).weekdays);
				nav = new AdapterCantingNav(getActivity(), data, 0, false);
				lv_date.setAdapter(nav);
				mCurrentDate = data.get(0).times;
				HttpRequest();
				break;
			case 2:
				// A fresh adapter is built for each course response instead of updating the old
				// one.
				mClassInfoAdapyer = new ClassInfoAdapyer(getActivity(), data_Course,CourseFragment.this);
				lv_infoShow.setAdapter(mClassInfoAdapyer);
				mClassInfoAdapyer.notifyDataSetChanged();
				break;
			default:
				break;
			}
		}
	};
	private int currPos;
	private String mCurrentDate;
	private List<Course> data_Course;
	private UpdateAppointmentDetailAbsentControl mUpdateAppointmentDetailAbsentControl;

	@Override
	public void doRequestFall(String info, BaseBean mBaseBean) {
		mEmptyLayout.showError(info);
		Toast.makeText(getActivity(), info, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {
		if (mBaseBean == null) {
			mEmptyLayout.showError("无该课程信息");
			mClassInfoAdapyer.notifyDataSetChanged();
			return;
		}
		// Each successful response is counted under the function code "JP_JL_001".
		new HttpQequestFunctionCountUtils();
		HttpQequestFunctionCountUtils.getInstance().HttpQequestJLFunctionCount("JP_JL_001");
		// All click listeners are attached only once the date data exist, so CloseNav and OpenNav
		// cannot run while data is null.
		if (mBaseBean.mControlCode == BaseBean.ControlCode.GetAppointmentcountlistbyTecIDControl) {
			mGetThisMonthStudyInfoByTeacherIdCardBean = (GetThisMonthStudyInfoByTeacherIdCardBean) mBaseBean;
			data = mGetThisMonthStudyInfoByTeacherIdCardBean.data;
			tv_date.setOnClickListener(this);
			rl_datespinner.setOnClickListener(this);
			layout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					CloseNav();
				}
			});
			lv_date.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Records the tapped index and its date, closes the list, then loads that
					// date's courses.
					currPos = position;
					mCurrentDate = data.get(position).times;
					CloseNav();
					HttpRequest();
				}
			});

			// Retry after an error closes the date list and repeats the course request for the
			// current date.
			mEmptyLayout.setErrorButtonClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					CloseNav();
					HttpRequest();
				}
			});
			lv_infoShow.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Tapping a course row while the date list is open just closes it.
					if(nav_one_tags==1){
						CloseNav();
					}
				}
			});
			Message msg = Message.obtain();
			msg.what = 1;
			mHandler.sendMessage(msg);
		}
		if (mBaseBean.mControlCode == BaseBean.ControlCode.GetTeacherReleaseCourseControl) {
			// Passes the current selection index back to the date adapter along with the same
			// list.
			nav.setDate(data, currPos, false);
			mGetTeacherReleaseCourseBean = (GetReleaseCourseBean) mBaseBean;
			data_Course = mGetTeacherReleaseCourseBean.data;
			Message msg = Message.obtain();
			msg.what = 2;
			mHandler.sendMessage(msg);
		}
		// After an absence update only the server's message is shown; the course list is not
		// reloaded.
		if (mBaseBean.mControlCode == BaseBean.ControlCode.UpdateAppointmentDetailAbsentControl) {
			Toast.makeText(getActivity(), info, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onDestroy() {
		// Each control that was created is told to stop. All three null checks are needed because
		// a control exists only once its request method has run.
		if (mGetTeacherReleaseCourseControl != null) {
			mGetTeacherReleaseCourseControl.onDestroy();
		}
		if (mGetAppointmentcountlistbyTecIDControl != null) {
			mGetAppointmentcountlistbyTecIDControl.onDestroy();
		}
		if (mUpdateAppointmentDetailAbsentControl != null) {
			mUpdateAppointmentDetailAbsentControl.onDestroy();
		}
		new HttpQequestFunctionCountUtils();
		HttpQequestFunctionCountUtils.getInstance().onDestroys();
		// Matches the registration made in onCreate.
		mMessageReceiver.unregisterReceiver();
		super.onDestroy();
	}

	@Override
	public void onItemDo(int groupPosition, int childrePosition) {
		// The id is kept in a field because the dialog's button handler runs later and reads it
		// through HttpRequestUpdateAppointment.
		Id=data_Course.get(groupPosition).studentinfo.get(childrePosition).id;
		AlertDialog.Builder normalDialog=new AlertDialog.Builder(getActivity());
		normalDialog.setTitle("提示");
		normalDialog.setMessage("你确认要给改学员设置缺勤吗吗?");
		normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                          HttpRequestUpdateAppointment();
                    }
                });
        normalDialog.setNegativeButton("取消",null);
		normalDialog.show();
	}

	@Override
	public void onItemLike(int groupPosition, int childrePosition) {
		// Opens the query screen for one student, passing that student's stuid, Name and
		// Mobilephone as the "id", "name" and "phone" extras.
		Intent intent = new Intent(getActivity(), SchoolQueryActivity.class);
		intent.putExtra("id", data_Course.get(groupPosition).studentinfo.get(childrePosition).stuid);
		intent.putExtra("name", data_Course.get(groupPosition).studentinfo.get(childrePosition).Name);
		intent.putExtra("phone", data_Course.get(groupPosition).studentinfo.get(childrePosition).Mobilephone);
		startActivity(intent);
	}

	public void HttpRequestUpdateAppointment() {
		// Sends the id stored by onItemDo. The response comes back to doRequestSuccess under the
		// UpdateAppointmentDetailAbsentControl code.
		mUpdateAppointmentDetailAbsentControl = new UpdateAppointmentDetailAbsentControl(this);
		mUpdateAppointmentDetailAbsentControl.Id=Id;
		mUpdateAppointmentDetailAbsentControl.doRequest();
	}
}
