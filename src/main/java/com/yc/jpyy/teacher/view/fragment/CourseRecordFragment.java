/*
 * Shows a teacher's monthly and daily course statistics beside a swipeable calendar. onCreate
 * works out today's month and day strings, inflates the layout once and requests the current
 * month's history. onCreateView binds the summary text views and returns that same view. Each
 * month change, whether by fling, button or "today", moves month_time and year_time, rebuilds a
 * CalendarAdapter from jumpMonth and requests that month again. doRequestSuccess stores the reply
 * in data and posts message 1, and mHandler then redraws the calendar and fills the counts from
 * entries tagged "month" or "day".
 */
package com.yc.jpyy.teacher.view.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.common.config.HttpQequestFunctionCountUtils;
import com.yc.jpyy.teacher.control.GetTeacherCourseHistoryControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.entity.GetTeacherReleaseCourseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;
import com.yc.jpyy.teacher.view.widget.MyGridView;
import com.yc.jpyy.teacher.view.widget.calendar.CalendarAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements BasesInf to receive the request's success and failure callbacks, and
 * OnGestureListener so gestureDetector can report swipes on the calendar grid to onFling.
 */
public class CourseRecordFragment extends Fragment implements BasesInf,GestureDetector.OnGestureListener{
	/**
	 * The month fields show the counts of the shown month's "month" entry, and the day fields show
	 * the counts of the selected date's "day" entry.
	 */
	private TextView tv_MonthTime;
	private TextView tv_MonthAllCount;
	private TextView tv_MonthStuCount;
	private TextView tv_MonthExamCount;
	private TextView tv_MonthAbsenteeismCount;
	private TextView tv_DayTime;
	private TextView tv_DayAllCount;
	private TextView tv_DayStuCount;
	private TextView tv_DayExamCount;
	private TextView tv_DayAbsenteeismCount;
	// 滑动手势
	private GestureDetector gestureDetector = null;
	// 日历适配器
	private CalendarAdapter calV = null;
	// 日历gridView对象
	private MyGridView gridView = null;
	// 今天
	private TextView btn_goback_to_today;
	//后一个月
	private LinearLayout btn_next_month;
	//前一个月
	private LinearLayout btn_prev_month;
	// 顶部年月标题
	private TextView topText = null;

	private String lidianTime;
	private String ruzhuTime;
	// 当前日期
	private String currentDate = "";

	// 跳转月份
	private int jumpMonth = 0;
	/**
	 * jumpMonth counts months away from today's month: +1 per next, -1 per previous, reset to 0 by
	 * "today". jumpYear is only ever reset to 0 here, and both are passed as offsets to every
	 * CalendarAdapter.
	 */
	private int jumpYear = 0;

	private Bundle bd = null;
	private Bundle bun = null;
	private String state = "";
	// gridView切换计数
	int gvFlag = 0;
	private boolean show = false;
	
	/**
	 * Holds the request for the month now shown; it is replaced on each month change and released
	 * in onDestroy.
	 */
	private GetTeacherCourseHistoryControl mGetTeacherCourseHistoryControl;

	/**
	 * year_c, month_c and day_c always hold today's date. Every adapter gets them unchanged, and
	 * the shown month comes from jumpMonth instead.
	 */
	private int year_c = 0;
	private int month_c = 0;
	private int day_c = 0;
	/**
	 * Kept within 1 to 12 by the wraps in onFling and in the month buttons.
	 */
	private Integer month_time;
	// monthinfo的年份，month_time跨过12月或1月时进退一年
	private int year_time;
	
	/**
	 * Null until doRequestSuccess stores a reply; mHandler and the item click both iterate it.
	 */
	private List<GetTeacherReleaseCourseBean.Course> data;
	private SimpleDateFormat sdf ;
	private View v;
	private JSONObject json;
	/**
	 * The "year-MM" string sent as the request's month, with the month zero-padded, so month 3
	 * becomes "-03".
	 */
	private String monthinfo = null;
	/**
	 * Today's date in the server's zero-padded form; after each reply mHandler looks up the "day"
	 * entry with exactly this time.
	 */
	private String dateinfo = null;
	private int positions = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The "yyyy-MM-dd" pattern keeps the split order year, month, day, and parseInt drops the
		// leading zeros, so "05" becomes 5.
		Date date=new Date();
		SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
		currentDate = sdf.format(date); 
		
		year_c = Integer.parseInt(currentDate.split("-")[0]);
		month_c =  Integer.parseInt(currentDate.split("-")[1]);
		day_c = Integer.parseInt(currentDate.split("-")[2]);
		if(month_c<10){
			monthinfo=year_c+"-"+"0"+month_c;
		}
		else{
			monthinfo=year_c+"-"+month_c;
		}
		// month_time steps by one on every swipe or button, wrapping at 12 and 1 into year_time.
		month_time = Integer.parseInt(currentDate.split("-")[1]);
		year_time = year_c;
		
		if(month_c<10){
			// Month and day are zero-padded like the server's times: month 3, day 5 gives year-03-05.
			// Day entries are matched on exactly this string at the mHandler lookup.
			dateinfo=year_c+"-"+"0"+month_c+"-"+(day_c<10?"0":"")+day_c;
		}
		else{
			dateinfo=year_c+"-"+month_c+"-"+(day_c<10?"0":"")+day_c;
	    }
		// The view is inflated here rather than in onCreateView, so v and its children already
		// exist when the first reply reaches mHandler or addGridView.
		v =LayoutInflater.from(getActivity()).inflate(R.layout.activity_course_record, null);
		topText = (TextView)v. findViewById(R.id.tv_month);
		gestureDetector = new GestureDetector(this);
        
        // 获取后台教师授课课程信息----------------------------------
		GetTeacherCourseHistoryHttp();
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// A drag of more than 120 pixels to the left means next month, so x from 400 to 250 (a
		// distance of 150) qualifies. Vertical motion and velocity are ignored.
		if (e1.getX() - e2.getX() > 120) {
			// 像左滑动
			addGridView(); // 添加一个gridView
			jumpMonth++; // 下一个月
			month_time++;
			// Wrapping example: month_time 12 goes to 13, then becomes 1 and year_time rises by
			// one, giving monthinfo "year-01".
			if(month_time>12){month_time=1;year_time++;}

			if(month_time<10){
				monthinfo=year_time+"-"+"0"+String.valueOf(month_time);
			}
			else{
				monthinfo=year_time+"-"+String.valueOf(month_time);
		    }
			
			// The calendar is first rebuilt with the previous month's data; the counts change only
			// when the new reply arrives and mHandler rebuilds it again.
			calV = new CalendarAdapter(getActivity(), this.getResources(), jumpMonth,
					jumpYear, year_c, month_c, day_c, data); // 更新日历的数据类
			tv_MonthTime.setText(monthinfo);
			gridView.setAdapter(calV);
			addTextToTopTextView(topText);
			gvFlag++;
			// 接口数据
			GetTeacherCourseHistoryHttp();
			return true;
		} else if (e1.getX() - e2.getX() < -120) {
			// 像右滑动
			addGridView(); // 添加一个gridView
			jumpMonth--; // 上一个月
			month_time--;
			if(month_time<1){month_time=12;year_time--;}
			
			if(month_time<10){
				monthinfo=year_time+"-"+"0"+String.valueOf(month_time);
			}
			else{
				monthinfo=year_time+"-"+String.valueOf(month_time);
		    }
			calV = new CalendarAdapter(getActivity(), this.getResources(), jumpMonth,
					jumpYear, year_c, month_c, day_c, data); // 更新日历的数据类
			tv_MonthTime.setText(monthinfo);
			gridView.setAdapter(calV);
			gvFlag++;
			addTextToTopTextView(topText);
			// 接口数据
			GetTeacherCourseHistoryHttp();

			return true;
		}
		// Horizontal moves of 120 pixels or less either way change nothing, and the fling is left
		// unhandled.
		return false;

	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Returning false here makes gestureDetector.onTouchEvent return false on ACTION_DOWN, so
		// the grid still does its own touch handling and item clicks keep working.
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}


	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// A sideways drag on the calendar is kept from the tab pager, so that it can end in onFling.
		if (Math.abs(e2.getX() - e1.getX()) > Math.abs(e2.getY() - e1.getY())) {
			gridView.getParent().requestDisallowInterceptTouchEvent(true);
		}
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	/**
	 * 在顶部标题显示当前日历的年月
	 */
	public void addTextToTopTextView(TextView view) {
		// Reads the year and month from the adapter itself, not from year_time and month_time, so
		// it must run after calV has been replaced.
		StringBuffer textDate = new StringBuffer();
		textDate.append(calV.getShowYear()).append("年")
				.append(calV.getShowMonth()).append("月").append("\t");
		view.setText(textDate);
		view.setTextColor(Color.WHITE);
		view.setTypeface(Typeface.DEFAULT_BOLD);
	}

	private void addGridView() {
		// Each rebuild calls this method, which looks up the grid and buttons in v again and sets
		// their listeners anew, replacing the earlier ones.
		gridView = (MyGridView)v.findViewById(R.id.gridview);
		// Touches on the calendar go to the gesture detector as well, which turns a swipe into onFling.
		gridView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		});
		
		btn_goback_to_today = (TextView) v. findViewById(R.id.btn_goback_to_today);
		
		btn_goback_to_today .setOnClickListener(new View.OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				// Zero offsets make the adapter show today's month, and month_time and year_time
				// are reset to match, so later steps count from today again.
				jumpMonth =0;
				jumpYear =0;
				addGridView();
				year_c = Integer.parseInt(currentDate.split("-")[0]);
				month_c =  Integer.parseInt(currentDate.split("-")[1]);
				day_c = Integer.parseInt(currentDate.split("-")[2]);
				int gvFlag = 0;
				month_time = month_c;
				year_time = year_c;
				
				calV = new CalendarAdapter(getActivity(), getResources(), jumpMonth,
						jumpYear, year_c, month_c,day_c, data); // 更新日历的数据类
				if(month_c<10){
					monthinfo=year_c+"-"+"0"+month_c;
				}
				else{
					monthinfo=year_c+"-"+month_c;
				}
				// Restores the day label to today's zero-padded date, which is the same string
				// built in onCreate.
				dateinfo=currentDate;
				tv_DayTime.setText(dateinfo);
				tv_MonthTime.setText(monthinfo);
				gridView.setAdapter(calV);
				addTextToTopTextView(topText);
				gvFlag++;

				// 接口数据
				GetTeacherCourseHistoryHttp();
			}
		});
		
		btn_next_month = (LinearLayout) v. findViewById(R.id.btn_next_month);
		
		btn_next_month .setOnClickListener(new View.OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				// Does the same steps as a left fling: one month forward, with the wrap into the
				// next year.
				addGridView(); // 添加一个gridView
				jumpMonth++; // 下一个月
				month_time++;
				if(month_time>12){month_time=1;year_time++;}
				if(month_time<10){
					monthinfo=year_time+"-"+"0"+String.valueOf(month_time);
				}
				else{
					monthinfo=year_time+"-"+String.valueOf(month_time);
				}
				
				calV = new CalendarAdapter(getActivity(), getResources(), jumpMonth,
						jumpYear, year_c, month_c, day_c, data); // 更新日历的数据类
				tv_MonthTime.setText(monthinfo);
				gridView.setAdapter(calV);
				addTextToTopTextView(topText);
				gvFlag++;
				// 接口数据
				GetTeacherCourseHistoryHttp();
			}
		});
		
		btn_prev_month = (LinearLayout) v. findViewById(R.id.btn_prev_month); 
		
		btn_prev_month .setOnClickListener(new View.OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				addGridView(); // 添加一个gridView
				jumpMonth--; // 上一个月
				month_time--;
				// Wrapping example: month 1 minus one is 0, which becomes 12 in the previous year.
				if(month_time<1){month_time=12;year_time--;}
				if(month_time<10){
					monthinfo=year_time+"-"+"0"+String.valueOf(month_time);
				}
				else{
					monthinfo=year_time+"-"+String.valueOf(month_time);
				}
				
				calV = new CalendarAdapter(getActivity(), getResources(), jumpMonth,
						jumpYear, year_c, month_c, day_c, data); // 更新日历的数据类
				tv_MonthTime.setText(monthinfo);
				
				gridView.setAdapter(calV);
				gvFlag++;
				addTextToTopTextView(topText);
				// 接口数据
				GetTeacherCourseHistoryHttp();
			}
		});

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// 点击日历上的日期
				
				calV.setSeclection(position);
				// 更新变量中的数据
				calV.notifyDataSetChanged();
				//==========计算选择的日期
				int startPosition = calV.getStartPositon();
				int endPosition = calV.getEndPosition();
				// Takes the text of the clicked cell before its first "." as the day number; the
				// dot is escaped because split takes a regular expression.
				String scheduleDay = calV.getDateByClickItem(position).split("\\.")[0]; // 这一天的阳历
				String scheduleYear = calV.getShowYear();
				String scheduleMonth = calV.getShowMonth();
				String dataDataYear = null;
				System.out.println(startPosition+"----------"+endPosition);
				// Cells before startPosition show the previous month's trailing days, and cells
				// after endPosition show the next month's leading days. The month number is
				// shifted by one, and the year with it across December and January.
				if (position < startPosition) {
					 
					scheduleMonth = String.valueOf((Integer.valueOf(calV.getShowMonth()) - 1));
					// Example: with January shown, a leading cell gives month "0", which becomes
					// "12" in the previous year.
					if(scheduleMonth.equals("0")){scheduleMonth="12";scheduleYear=String.valueOf(Integer.valueOf(scheduleYear)-1);}
				} else if (position > endPosition) {
				 
					scheduleMonth = String.valueOf(Integer.valueOf(calV.getShowMonth()) + 1);
					if(scheduleMonth.equals("13")){scheduleMonth="1";scheduleYear=String.valueOf(Integer.valueOf(scheduleYear)+1);}
				}
				// Pads the month and day to match the server's times, so month 3 and day 7 give
				// "year-03-07".
				if(Integer.valueOf(scheduleMonth)<10){
					if(Integer.valueOf(scheduleDay)<10){
						dataDataYear=scheduleYear+"-"+"0"+scheduleMonth+"-"+"0"+scheduleDay;
					}
					else{
						dataDataYear=scheduleYear+"-"+"0"+scheduleMonth+"-"+scheduleDay;
					}
					
				}
				else{
					if(Integer.valueOf(scheduleDay)<10){
						dataDataYear=scheduleYear+"-"+scheduleMonth+"-"+"0"+scheduleDay;
					}
					else{
						dataDataYear=scheduleYear+"-"+scheduleMonth+"-"+scheduleDay;
					}
					
				}
				tv_DayTime.setText(dataDataYear);
				// The labels are reset before the search, so a date with no "day" entry shows 0.
				tv_DayAllCount.setText("排课     "+"0");
				tv_DayStuCount.setText("学员     "+"0");
				tv_DayExamCount.setText("有效     "+"0");
				tv_DayAbsenteeismCount.setText("缺勤     "+"0");
				// The loop stops at the first "day" entry whose time equals the tapped date.
				for(int i = 0;i < data.size() ; i++){
					
					if(data.get(i).daytype.equals("day")){
						if(data.get(i).times.equals(dataDataYear)){
							tv_DayAllCount.setText("排课 "+data.get(i).MonthAllCount);
							tv_DayStuCount.setText("学员 "+data.get(i).StuCount);
							tv_DayExamCount.setText("有效 "+data.get(i).MonthExamCount);
							tv_DayAbsenteeismCount.setText("缺勤 "+data.get(i).AbsenteeismCount);
							break;
						}
					}
				}
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// onCreate has already inflated v and set monthinfo and dateinfo, so this method only
		// binds views and shows those strings.
		tv_MonthTime = (TextView)v. findViewById(R.id.tv_MonthTime);
		tv_MonthAllCount = (TextView)v. findViewById(R.id.tv_MonthAllCount);
		tv_MonthStuCount = (TextView)v. findViewById(R.id.tv_MonthStuCount);
		tv_MonthExamCount= (TextView)v. findViewById(R.id.tv_MonthExamCount);
		tv_MonthAbsenteeismCount= (TextView)v. findViewById(R.id.tv_MonthAbsenteeismCount);
		tv_DayTime = (TextView)v. findViewById(R.id.tv_DayTime);
		tv_DayAllCount = (TextView)v. findViewById(R.id.tv_DayAllCount);
		tv_DayStuCount = (TextView)v. findViewById(R.id.tv_DayStuCount);
		tv_DayExamCount = (TextView)v. findViewById(R.id.tv_DayExamCount);
		tv_DayAbsenteeismCount = (TextView)v. findViewById(R.id.tv_DayAbsenteeismCount);
		
		tv_MonthTime.setText(monthinfo);
		tv_DayTime.setText(dateinfo);
		
		return v;
	}
	@Override
	public void doRequestFall(String info, BaseBean mBaseBean) {
		// On failure the message is shown as a toast, and data and the labels keep their previous
		// values.
		Toast.makeText(getActivity(), info, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {
		if (mBaseBean != null) {
			// 功能调用统计
			HttpQequestFunctionCountUtils hqf = new HttpQequestFunctionCountUtils();
			hqf.getInstance().HttpQequestJLFunctionCount("JP_JL_002");
			// The cast assumes this fragment's only request, the course history control, answers
			// with a GetTeacherReleaseCourseBean.
			GetTeacherReleaseCourseBean infoBean = (GetTeacherReleaseCourseBean) mBaseBean;
			data=infoBean.data;
			// The views are updated later in mHandler.handleMessage, on the looper of the thread
			// that created the fragment, rather than inside this callback.
			Message msg = Message.obtain();
			msg.what = 1;
			mHandler.sendMessage(msg);
			
		}
	}
	
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// Rebuilds the calendar with the newly stored data, using the offsets the last
				// month change left behind.
				calV = new CalendarAdapter(getActivity(), getResources(), jumpMonth,
						jumpYear, year_c, month_c, day_c, data);
				addGridView();
				gridView.setAdapter(calV);
				addTextToTopTextView(topText);

				// The day labels are reset first, so a month without today's entry shows 0. Month
				// fields treat "0" as zero and day fields treat "" as zero.
				tv_DayAllCount.setText("排课     "+"0");
				tv_DayStuCount.setText("学员     "+"0");
				tv_DayExamCount.setText("有效     "+"0");
				tv_DayAbsenteeismCount.setText("缺勤     "+"0");
				for (int i = 0; i < data.size(); i++) {
					// Each "month" entry overwrites the month labels, so the last one wins. If
					// there is none, the labels keep the previous month's text.
					if(data.get(i).daytype.equals("month")){
						if(data.get(i).MonthAllCount.equals("0")){
							tv_MonthAllCount.setText("排课     "+"0");
						}
						else{
							tv_MonthAllCount.setText("排课     "+data.get(i).MonthAllCount);
						}
						if(data.get(i).StuCount.equals("0")){
							tv_MonthStuCount.setText("学员     "+"0");
						}
						else{
							tv_MonthStuCount.setText("学员     "+data.get(i).StuCount);
						}
						if(data.get(i).MonthExamCount.equals("0")){
							tv_MonthExamCount.setText("有效     "+"0");
						}
						else{
							tv_MonthExamCount.setText("有效     "+data.get(i).MonthExamCount);
						}
						if(data.get(i).AbsenteeismCount.equals("0")){
							tv_MonthAbsenteeismCount.setText("缺勤     "+"0");
						}
						else{
							tv_MonthAbsenteeismCount.setText("缺勤     "+data.get(i).AbsenteeismCount);
						}
					}
					
					if(data.get(i).daytype.equals("day")){
						// Only today's date is looked up after a reply, because dateinfo changes
						// only in onCreate and "today", never when a cell is tapped.
						if(data.get(i).times.equals(dateinfo)){
							tv_DayTime.setText(dateinfo);
							if(data.get(i).MonthAllCount.equals("")){
								tv_DayAllCount.setText("排课     "+"0");
							}
							else{
								tv_DayAllCount.setText("排课     "+data.get(i).MonthAllCount);
							}
							if(data.get(i).StuCount.equals("")){
								tv_DayStuCount.setText("学员     "+"0");
							}
							else{
								tv_DayStuCount.setText("学员     "+data.get(i).StuCount);
							}
							if(data.get(i).MonthExamCount.equals("")){
								tv_DayExamCount.setText("有效     "+"0");
							}
							else{
								tv_DayExamCount.setText("有效     "+data.get(i).MonthExamCount);
							}
							if(data.get(i).AbsenteeismCount.equals("")){
								tv_DayAbsenteeismCount.setText("缺勤     "+"0");
							}
							else{
								tv_DayAbsenteeismCount.setText("缺勤     "+data.get(i).AbsenteeismCount);
							}
						}
					}
					
				}
				

				break;
			}
		}
	};
	/**
	 * Each call releases the previous control before creating a new one, so a late reply for a
	 * month left behind is dropped and onDestroy releases the only one still pending.
	 */
	private void GetTeacherCourseHistoryHttp() {

		if (mGetTeacherCourseHistoryControl != null)
			mGetTeacherCourseHistoryControl.onDestroy();
		mGetTeacherCourseHistoryControl = new GetTeacherCourseHistoryControl(this);
		// The request carries the shown month string and the teacher id saved under "userId".
		mGetTeacherCourseHistoryControl.monthinfo =  monthinfo;
		mGetTeacherCourseHistoryControl.teacherid = CommonSharedPrefer.get(getActivity(),"userId");
		mGetTeacherCourseHistoryControl.doRequest();
	}
	@Override
	public void onDestroy() {
		if (mGetTeacherCourseHistoryControl != null)
			mGetTeacherCourseHistoryControl.onDestroy();
		// Drops a redraw that was posted but not yet handled, so handleMessage does not run on
		// this fragment's views after it is destroyed.
		mHandler.removeMessages(1);
		
		// 功能调用统计
		HttpQequestFunctionCountUtils httpQequestFunctionCountUtils = new HttpQequestFunctionCountUtils();
		httpQequestFunctionCountUtils.getInstance().onDestroys();	
		
		super.onDestroy();
	}
}
