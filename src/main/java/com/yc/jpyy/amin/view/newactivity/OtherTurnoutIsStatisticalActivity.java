/*
 * Shows a school's enrollment and lesson statistics. A refresh runs
 * OtherTurnoutIsStatisticalControl, which reports back through doRequestSuccess or doRequestFall.
 * On success the first summary row is handed to mHandler, which fills the text views, the two
 * sinking percent views and the pie chart. Two year popups share one year list and keep a one-year
 * span between start and end. Any change of year or tab broadcasts courseDate and schoolId under
 * the action "BROADCAST_ONE". A ViewPager hosts the registration-count and payment-amount
 * fragments by adding their views itself.
 */
package com.yc.jpyy.amin.view.newactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yc.jpyy.admin.control.OtherTurnoutIsStatisticalControl;
import com.yc.jpyy.admin.newview.AbstractSpinerAdapter;
import com.yc.jpyy.admin.newview.MainViewPager;
import com.yc.jpyy.admin.newview.MySinkingBlueView;
import com.yc.jpyy.admin.newview.MySinkingGreenView;
import com.yc.jpyy.admin.newview.PaymentAmountFragment;
import com.yc.jpyy.admin.newview.PieChart;
import com.yc.jpyy.admin.newview.RegistrationNumberFragment;
import com.yc.jpyy.admin.newview.SpinerPopWindow;
import com.yc.jpyy.admin.newview.TitleValueColorEntity;
import com.yc.jpyy.admin.util.AdminSharedPrefer;
import com.yc.jpyy.admin.util.StringUtils;
import com.yc.jpyy.admin.view.entity.OtherTurnoutIsStatisticalBean;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.view.base.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Holds the latest summary data in fields, so initDatas must run before initPieChart, which reads
 * the subject counts that initDatas stores.
 */
public class OtherTurnoutIsStatisticalActivity extends BaseFragmentActivity {
	/**
	 * Summary rows from the latest successful response; only element 0 is ever read, so initDatas
	 * needs at least one row or get(0) throws.
	 */
	private List<OtherTurnoutIsStatisticalBean.SummarylistBean> listData;
	private TextView tv_all_address;
	private TextView tv_start_time;
	private TextView tv_end_time;
	private SpinerPopWindow mSpinerPopWindow_start;
	private SpinerPopWindow mSpinerPopWindow_end;
	/**
	 * Year strings built by list_start and shared by both popups; a selected popup position
	 * indexes straight into this list.
	 */
	private ArrayList<String> dataYear = new ArrayList<String>();
	private TextView tv_all_person;
	private TextView tv_all_money;
	private TextView mTab1, mTab2;
	private MainViewPager viewPager;
	/**
	 * Page selected before the current one; onPageSelected compares it with the new position to
	 * decide whether the other tab must be restyled.
	 */
	private int currIndex = 0;
	private int zero = 0;
	public List<Fragment> fragments = new ArrayList<Fragment>();
	private FragmentManager fragmentManager;
	private int displayWidth;
	private int displayHeight;
	/**
	 * Half the display width, used as the x offset for the tab TranslateAnimation; a 1080 px wide
	 * display gives 540.
	 */
	private int one;
	private TextView tv_online_all_person;
	private PieChart piechart;
	private MySinkingGreenView sinking3;
	private MySinkingBlueView sinking1;
	private ImageView rightTextImg;
    private RotateAnimation refreshingAnimation;
    /**
     * This and the next five fields are copied from the first summary row; the four subject counts
     * become the pie chart slices.
     */
    private int allStudentNum = 0;
    private int allPayMoney = 0;
    private int subjectOne = 0;
    private int subjectThree = 0;
    private int subjectTwo = 0;
    private int subjectFour = 0;
    private OtherTurnoutIsStatisticalControl mOtherTurnoutControl;
	private TextView tv_total_class_time;
	private TextView tv_coach;
	private TextView tv_number_students;
	private TextView tv_today_total_class_time;
	private TextView tv_today_coach;
	private TextView tv_today_number_students;
	private LinearLayout tab1Layout;
	
	 private int totalClassTime = 0;
	 private int coachJob = 0;
	 private int hasAppointmentcount = 0;
	 private int stuNumber = 0;
	 
	 private int todayTotalClassTime;
	 private int todayCoachJob;
	 private int todayhasAppointmentcount;
	 private int todaystuNumber;
	
	/**
	 * Start year of the selected range; it goes into both fragments' arguments at creation and
	 * into every broadcast.
	 */
	private String courseDate = "2016";
	
	/**
	 * Created with the no-argument constructor while the activity is built, so messages run on the
	 * main thread; this lets a success callback update views safely from any thread.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					initDatas();
					initPieChart();
					piechart.invalidate();
					break;
				default:
					break;
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_driving_school_two);
		super.onCreate(savedInstanceState);
		
		Display currDisplay = getWindowManager().getDefaultDisplay();
		displayWidth = currDisplay.getWidth();
		displayHeight = currDisplay.getHeight();
		// Half width for the tab slide, e.g. 720 px wide gives one = 360.
		one = displayWidth / 2;
		// Fills dataYear with the year range that both popups offer.
		list_start();
	}

	@Override
	protected void initView() {
		setTopModleText("报名人数统计");
		rightTextImg = (ImageView) findViewById(R.id.layout_top_rightinfo);
        rightTextImg.setImageResource(R.drawable.refresh);
		
		// Started by HttpRequest and cleared by either request callback.
		refreshingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(this, R.anim.rotating);
		
		tv_start_time = (TextView) findViewById(R.id.tv_start_time);
		tv_end_time = (TextView) findViewById(R.id.tv_end_time);
		tv_all_address = (TextView) findViewById(R.id.tv_all_address);
		mSpinerPopWindow_start = new SpinerPopWindow(this);
		// Both popups get the same year list with position 0 marked.
		mSpinerPopWindow_start.refreshData(dataYear, 0);
		mSpinerPopWindow_end = new SpinerPopWindow(this);
		mSpinerPopWindow_end.refreshData(dataYear, 0);
		// The end year starts one past the default courseDate, matching the one-year span the
		// popup listeners keep.
		tv_end_time.setText("2017");
		tv_start_time.setOnClickListener(this);
		tv_end_time.setOnClickListener(this);
		
		tv_all_person = (TextView) findViewById(R.id.tv_all_person);
		tv_all_money = (TextView) findViewById(R.id.tv_all_money);
		
		LinearLayout layout = (LinearLayout) findViewById(R.id.tab1Layout);
		mTab1 = (TextView) findViewById(R.id.tv_registration_number);
		mTab2 = (TextView) findViewById(R.id.tv_payment_amount);

		// Indices 0 and 1 match the order in which the fragments are added to the list below.
		mTab1.setOnClickListener(new MyOnClickListener(0));
		mTab2.setOnClickListener(new MyOnClickListener(1));
		
		// Both fragments get schoolId and courseDate only once, as arguments; later year changes
		// reach them only through sendBroadcastMethod.
		RegistrationNumberFragment fNumberFragment = new RegistrationNumberFragment();
    	Bundle bundle = new Bundle();
    	bundle.putString("schoolId",CommonSharedPrefer.get(this,AdminSharedPrefer.SCHOOLID));
    	bundle.putString("courseDate",courseDate);
    	fNumberFragment.setArguments(bundle);
    	fragments.add(fNumberFragment);
    	
    	PaymentAmountFragment amountFragment = new PaymentAmountFragment();
    	Bundle bundles = new Bundle();
    	bundles.putString("schoolId",CommonSharedPrefer.get(this,AdminSharedPrefer.SCHOOLID));
    	bundles.putString("courseDate",courseDate);
    	amountFragment.setArguments(bundles);
    	fragments.add(amountFragment);

    	fragmentManager = getSupportFragmentManager();
		viewPager = (MainViewPager) findViewById(R.id.viewPager);
		// A limit of 2 covers both pages, so neither fragment view is destroyed while paging.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
		viewPager.setAdapter(new MyPagerAdapter());
		
		piechart = (PieChart) this.findViewById(R.id.piechart);
		 
		tv_online_all_person = (TextView) findViewById(R.id.tv_online_all_person);
		sinking3 = (MySinkingGreenView) findViewById(R.id.sinking3);
		
		tv_total_class_time = (TextView) findViewById(R.id.tv_total_class_time);
		tv_coach = (TextView) findViewById(R.id.tv_coach);
		tv_number_students = (TextView) findViewById(R.id.tv_number_students);
		
		sinking1 = (MySinkingBlueView) findViewById(R.id.sinking1);
		tv_today_total_class_time = (TextView) findViewById(R.id.tv_today_total_class_time);
		tv_today_coach = (TextView) findViewById(R.id.tv_today_coach);
		tv_today_number_students = (TextView) findViewById(R.id.tv_today_number_students);
	}

	@Override
	protected void initDate() {
		// The first statistics request starts here; the same request runs again from the refresh
		// icon.
		HttpRequest();
	}
	
	public void initDatas(){
		allStudentNum = listData.get(0).allStudentNum;
		allPayMoney = listData.get(0).allPayMoney;
		tv_all_person.setText("总人数:" + allStudentNum + "人");
		// The payment total is passed through StringUtils.format with the pattern "##,##" before
		// the unit is appended.
		tv_all_money.setText("总金额:" + StringUtils.format("##,##", allPayMoney) + "元");
		subjectOne = listData.get(0).subjectOne;
		subjectThree = listData.get(0).subjectThree;
		subjectTwo = listData.get(0).subjectTwo;
		subjectFour = listData.get(0).subjectFour;
		tv_online_all_person.setText("总人数" + allStudentNum + "人");
		
		totalClassTime = listData.get(0).TotalClassTime;
		coachJob = listData.get(0).coachJob;
		hasAppointmentcount = listData.get(0).hasAppointmentcount;
		stuNumber = listData.get(0).stuNumber;
		// Guards the division; for example, 30 booked of 120 total class hours gives 0.25, while a
		// total of 0 shows an empty view instead of dividing by zero.
		if(totalClassTime!=0){
			float percent = (float) hasAppointmentcount/totalClassTime;
			sinking3.setPercent(percent);
		}else{
			sinking3.setPercent(0);
		}
		tv_total_class_time.setText("总课时:" + totalClassTime + "课时");
		tv_coach.setText("在职教练" + coachJob + "人");
		tv_number_students.setText("学员数" + stuNumber + "人");
		
		todayTotalClassTime = listData.get(0).TodayTotalClassTime;
		todayCoachJob = listData.get(0).TodayCoachJob;
		todayhasAppointmentcount = listData.get(0).TodayhasAppointmentcount;
		todaystuNumber = listData.get(0).TodaystuNumber;
		// Same ratio for today's figures, e.g. 5 booked of 20 gives 0.25; a zero total sets 0.
		if(todayTotalClassTime!=0){
			float today_percent = (float) todayhasAppointmentcount/todayTotalClassTime;
			sinking1.setPercent(today_percent);
		}else{
			sinking1.setPercent(0);
		}
		tv_today_total_class_time.setText("总课时" + todayTotalClassTime + "课时");
		tv_today_coach.setText("在职教练" + todayCoachJob + "人");
		tv_today_number_students.setText("学员数" + todaystuNumber + "人");
	}
	
	public void initPieChart() {
		ArrayList<TitleValueColorEntity> data3 = new ArrayList<TitleValueColorEntity>();
		// When all four subject counts are 0 a single placeholder slice of 100 is drawn so the
		// chart is not empty; otherwise four slices are added in the order subject three, four,
		// one, two.
		if(subjectThree==0 && subjectFour ==0 && subjectTwo==0 && subjectOne==0){
			data3.add(new TitleValueColorEntity(getResources().getString(R.string.piechart_title3), 100, getResources().getColor(R.drawable.lightyellow)));
			piechart.setData(data3);
		}else{
			data3.add(new TitleValueColorEntity(getResources().getString(R.string.piechart_title3), subjectThree, getResources().getColor(R.drawable.lightgreen)));
			data3.add(new TitleValueColorEntity(getResources().getString(R.string.piechart_title4), subjectFour, getResources().getColor(R.drawable.lightyellow)));
			data3.add(new TitleValueColorEntity(getResources().getString(R.string.piechart_title1), subjectOne, getResources().getColor(R.drawable.lightred)));
			data3.add(new TitleValueColorEntity(getResources().getString(R.string.piechart_title2), subjectTwo, getResources().getColor(R.drawable.lightblue)));
			piechart.setData(data3);
		}
	}
	@Override
	protected void initParams() {
		// The refresh icon routes its clicks to this activity's onClick.
		rightTextImg.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Refresh repeats the whole request; the icon spins again until a callback clears it.
			case R.id.layout_top_rightinfo:
				HttpRequest();
				break;
			case R.id.tv_start_time:
				// The popup width is matched to its text view before it drops down beneath it.
				mSpinerPopWindow_start.setWidth(tv_start_time.getWidth());
				mSpinerPopWindow_start.showAsDropDown(tv_start_time);
				break;
			case R.id.tv_end_time:
				mSpinerPopWindow_end.setWidth(tv_end_time.getWidth());
				mSpinerPopWindow_end.showAsDropDown(tv_end_time);
				break;
		
			default:
				break;
		}
	}
	@Override
	protected void addListener() {
		mSpinerPopWindow_start.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {
			@Override
			public void onItemClick(int pos) {
				// On a valid position the end year becomes start + 1, and courseDate takes the
				// start year; picking Y shows Y to Y+1.
				if (pos >= 0 && pos <= dataYear.size()) {
					String value = dataYear.get(pos);
					tv_start_time.setText(value);
					tv_end_time.setText(String.valueOf(Integer.parseInt(value) + 1));
					courseDate = value;
					sendBroadcastMethod();
				}
			}
		});
		mSpinerPopWindow_end.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {
			@Override
			public void onItemClick(int pos) {
				if (pos >= 0 && pos <= dataYear.size()) {
					String value = dataYear.get(pos);
					tv_end_time.setText(value);
					// The start year and courseDate become the picked end year minus 1; picking Y
					// shows Y-1 to Y and sends courseDate Y-1.
					tv_start_time.setText(String.valueOf(Integer.parseInt(value) - 1));
					courseDate = String.valueOf(Integer.parseInt(value) - 1);
					sendBroadcastMethod();
				}
			}
		});
	}
	/**
	 * 发送广播
	 */
	public void sendBroadcastMethod() {
		// Any receiver registered for "BROADCAST_ONE" gets the current courseDate and the stored
		// schoolId.
		Intent intents= new Intent();  
		intents.setAction("BROADCAST_ONE");
		intents.putExtra("courseDate", courseDate);
		intents.putExtra("schoolId", CommonSharedPrefer.get(this, AdminSharedPrefer.SCHOOLID));
		sendBroadcast(intents);
	}
	public void list_start() {
		Calendar cal = Calendar.getInstance();
		// Builds 40 consecutive years from the current year Y: from Y-20 up to Y+19.
		for (int i = 0; i < 40; i++) {
			dataYear.add("" + (cal.get(Calendar.YEAR) - 20 + i));
		}
	}
	
    //获取报名人数统计信息
    public void HttpRequest() {
    	// A new control is built for each request, and schoolId must be set before doRequest is
    	// called.
    	mOtherTurnoutControl = new OtherTurnoutIsStatisticalControl(this);
    	mOtherTurnoutControl.schoolId = CommonSharedPrefer.get(this,AdminSharedPrefer.SCHOOLID);
        mOtherTurnoutControl.doRequest();
        // The refresh icon keeps spinning until doRequestSuccess or doRequestFall clears it.
        rightTextImg.startAnimation(refreshingAnimation);
    }
	@Override
	public void doRequestFall(String info, BaseBean mBaseBean) {
		final String message = info;
		// Posting through the view moves the work onto the main thread; the isFinishing check
		// skips UI work once the activity is closing.
		rightTextImg.post(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                	rightTextImg.clearAnimation();
                	Toast.makeText(OtherTurnoutIsStatisticalActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }
        });
	}
	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {
		// The spin stops one second after a success, whether or not the response carries usable
		// data.
		rightTextImg.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                	rightTextImg.clearAnimation();
                }
            }
        }, 1000);
		// Only a response tagged with this control's code is used; its rows are stored and then
		// rendered through mHandler message 1.
		if (mBaseBean != null && mBaseBean.mControlCode == BaseBean.ControlCode.OtherTurnoutIsStatisticalControl) {
			OtherTurnoutIsStatisticalBean Data = (OtherTurnoutIsStatisticalBean) mBaseBean;
			listData = Data.listData;
			Message msg = Message.obtain();
			msg.what = 1;
			mHandler.sendMessage(msg);
		}
	}
	@Override
	protected void onDestroy() {
		// Releases the request control if a request was ever started.
		if(mOtherTurnoutControl != null){
			mOtherTurnoutControl.onDestroy();
		}
		super.onDestroy();
	}
	/**
	 * Switches the pager to the tab index fixed at construction.
	 */
	private class MyOnClickListener implements View.OnClickListener {
		private int index = 0;

		public MyOnClickListener(int position) {
			index = position;
		}

		@Override
		public void onClick(View v) {
			viewPager.setCurrentItem(index);
		}

	}

	/**
	 * Highlights the selected tab and rebroadcasts the current courseDate so the shown fragment
	 * can reload.
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageSelected(int position) {
			Animation animation = null;
			switch (position) {
				case 0:
					mTab1.setTextColor(getResources().getColor(R.color.white));
					mTab1.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg_press));
					// The other tab is reset to its plain style only when the pager arrives from
					// it.
					if(currIndex == 1){
						animation = new TranslateAnimation(one, zero, 0, 0);
						mTab2.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg));
						mTab2.setTextColor(getResources().getColor(R.drawable.lightblue));
					}
					sendBroadcastMethod();
					break;
				case 1:
					mTab2.setTextColor(getResources().getColor(R.color.white));
					mTab2.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg_press));
					if(currIndex == 0){
						animation = new TranslateAnimation(zero, one, 0, 0);
						mTab1.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg));
						mTab1.setTextColor(getResources().getColor(R.drawable.lightblue));
					}
					sendBroadcastMethod();
					break;
			}
			currIndex = position;
			animation.setFillAfter(true);
			animation.setDuration(150);
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}	
	}
	
	/**
	 * Hosts fragment views directly rather than through a fragment adapter; instantiateItem
	 * returns the fragment's view, which is why isViewFromObject compares views.
	 */
	private class MyPagerAdapter extends PagerAdapter {
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
		@Override
		public int getCount() {
			return fragments.size();
		}
		/**
		 * Only the view is detached; the fragment stays added, and instantiateItem reattaches the
		 * view later.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(fragments.get(position).getView());
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Fragment fragment = fragments.get(position);
			// executePendingTransactions runs the add at once, so the fragment has its view before
			// getView is called below.
			if (!fragment.isAdded()) {
				FragmentTransaction ft = fragmentManager.beginTransaction();
				ft.add(fragment, fragment.getClass().getSimpleName());
				ft.commit();
				fragmentManager.executePendingTransactions();
			}
			// addView throws if the child already has a parent, so a view that is still attached
			// is not added again.
			if (fragment.getView().getParent() == null) {
				container.addView(fragment.getView());
			}
			return fragment.getView();
		}
	}
	
}
