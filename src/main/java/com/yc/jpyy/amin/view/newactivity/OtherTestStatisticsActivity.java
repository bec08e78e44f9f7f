/*
 * Shows a driving school's exam statistics: student counts per age bucket (three months, three to
 * six months, six to twelve months, one to two years, over two years), with counts, percentages
 * and five-view progress bars, plus a two-page pager holding a count fragment and a pass-rate
 * fragment. HttpRequest sends the request through the control object, and the refresh icon spins
 * while it runs. On success the returned list is stored and message 1 is posted to mHandler, which
 * fills the summary from the first list entry. The year and subject pickers update courseDate and
 * examType, and every pick and every page switch broadcasts them with the school id.
 */
package com.yc.jpyy.amin.view.newactivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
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

import com.yc.jpyy.admin.control.OtherTestStatisticsControl;
import com.yc.jpyy.admin.newview.AbstractSpinerAdapter;
import com.yc.jpyy.admin.newview.AnminaView;
import com.yc.jpyy.admin.newview.MainViewPager;
import com.yc.jpyy.admin.newview.PassingRateFragment;
import com.yc.jpyy.admin.newview.PersonCustomClipLoading;
import com.yc.jpyy.admin.newview.SpinerPopWindow;
import com.yc.jpyy.admin.newview.TestNumberFragment;
import com.yc.jpyy.admin.util.AdminSharedPrefer;
import com.yc.jpyy.admin.view.entity.OtherTestStatisticsBean;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.view.base.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OtherTestStatisticsActivity extends BaseFragmentActivity {
	/**
	 * After any pick the start and end years differ by one: choosing a start year Y shows Y+1 as
	 * the end, and choosing an end year E shows E−1 as the start.
	 */
	private TextView tv_start_time,tv_end_time,tv_subject_select;
	//总人数，三个月内通过率，六个月内通过率，十二个月内通过率，两年内通过率，两年以上通过率
	private TextView tv_all_month,tv_three_months_all,tv_three_six_months_all,
	tv_six_twelve_months_all,tv_morethan_twoyears_all,tv_one_two_years_all,tv_three_months_percent,
	tv_three_six_months_percent,tv_six_twelve_months_percent,tv_morethan_twoyears_percent,tv_one_two_years_percent;
	/**
	 * Five progress views per age bucket; initDatas lists which bucket drives which group.
	 */
	private PersonCustomClipLoading pcc1,pcc2,pcc3,pcc4,pcc5,pcc10,pcc9,pcc8,pcc7,pcc6,pcc11,pcc12,pcc13,pcc14,pcc15,
	pcc16,pcc17,pcc18,pcc19,pcc20,pcc21,pcc22,pcc23,pcc24,pcc25;
	/**
	 * One dropdown popup per picker text view, opened from onClick.
	 */
	private SpinerPopWindow mSpinerPopWindow_start,mSpinerPopWindow_end,mSpinerPopWindow_subject;
	/**
	 * Forty consecutive year strings from list_start: with a current calendar year Y, they run
	 * from Y−20 to Y+19.
	 */
	private ArrayList<String> dataYear = new ArrayList<String>();
	/**
	 * Subject labels from the hero_name string array; a picked position, not its label, becomes
	 * examType.
	 */
	private ArrayList<String> dataSubject = new ArrayList<String>();
	/**
	 * Loaded once in initView and reused on every refresh.
	 */
	private RotateAnimation refreshingAnimation;
	private ImageView rightTextImg;
	private TextView mTab1, mTab2;
	public MainViewPager viewPager;
	/**
	 * Pager pages in position order: the test-number fragment at 0 and the pass-rate fragment at
	 * 1.
	 */
	public List<Fragment> fragments = new ArrayList<Fragment>();
	private FragmentManager fragmentManager;
	/**
	 * Only the width is used, to derive one.
	 */
	private int displayWidth;
	private int displayHeight;
	/**
	 * The previously selected page, which onPageSelected compares to decide whether the other tab
	 * needs resetting.
	 */
	private int currIndex = 0;
	/**
	 * Half the display width; a 1080 px wide screen gives 540.
	 */
	private int one;
	private int zero = 0;
	/**
	 * Held as a float so bucket/total divides in floating point: 30/120f*100 gives 25, where
	 * integer division would give 0.
	 */
	private float float_months_all=0;
	/**
	 * Bucket counts copied from the first summary entry by initDatas.
	 */
	private int  int_one_two_years_all=0,int_six_twelve_months_all=0,int_three_months_all=0,int_morethan_twoyears_all=0,int_three_six_months_all=0;
	private OtherTestStatisticsControl otherTestStatisticsControl;
	/**
	 * courseDate is the start year as a string and examType is the subject position; both go into
	 * the fragment arguments and every broadcast.
	 */
	private String courseDate = "2016",examType="0";
	/**
	 * Summary list from the latest successful response; only index 0 is read.
	 */
	private List<OtherTestStatisticsBean.SummarylistBean> listData;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_driving_school);
		super.onCreate(savedInstanceState);
		// Builds the year and subject lists that the pickers and their listeners index into.
		list_start();
		Display currDisplay = getWindowManager().getDefaultDisplay();
		displayWidth = currDisplay.getWidth();
		displayHeight = currDisplay.getHeight();
		one = displayWidth / 2; // 设置水平动画平移大小

		// Broadcasts the default year, subject and school id once at startup.
		sendBroadcastMethod();
	}

	@Override
	protected void initView() {
		setTopModleText("考试统计");
		rightTextImg = (ImageView) findViewById(R.id.layout_top_rightinfo);
		rightTextImg.setImageResource(R.drawable.refresh);
		// The rotate animation spins the refresh icon while a request is in flight.
		refreshingAnimation = (RotateAnimation) AnimationUtils
				.loadAnimation(OtherTestStatisticsActivity.this, R.anim.rotating);
		tv_start_time = (TextView)findViewById(R.id.tv_start_time);
		tv_end_time = (TextView)findViewById(R.id.tv_end_time);
		tv_subject_select = (TextView)findViewById(R.id.tv_subject_select);
		// Matches the default courseDate "2016" under the start-plus-one rule the pickers keep.
		tv_end_time.setText("2017");
		
		// Each popup opens with index 0 selected.
		mSpinerPopWindow_end= new SpinerPopWindow(OtherTestStatisticsActivity.this);
		mSpinerPopWindow_end.refreshData(dataYear, 0);

		mSpinerPopWindow_start= new SpinerPopWindow(OtherTestStatisticsActivity.this);
		mSpinerPopWindow_start.refreshData(dataYear, 0);
		
		mSpinerPopWindow_subject= new SpinerPopWindow(OtherTestStatisticsActivity.this);
		mSpinerPopWindow_subject.refreshData(dataSubject, 0);
		
		// All three picker clicks go to this activity's onClick.
		tv_start_time.setOnClickListener(this);
		tv_end_time.setOnClickListener(this);
		tv_subject_select.setOnClickListener(this);

		LinearLayout layout = (LinearLayout) findViewById(R.id.tab1Layout);

		// Each tab label moves the pager to its own page: 0 for the first, 1 for the second.
		mTab1 = (TextView) findViewById(R.id.img_weixin);
		mTab2 = (TextView) findViewById(R.id.img_address);
		mTab1.setOnClickListener(new MyOnClickListener(0));
		mTab2.setOnClickListener(new MyOnClickListener(1));

		// Both fragments get the same school id, courseDate and examType at creation; later picks
		// reach listeners through sendBroadcastMethod, not through these bundles.
		TestNumberFragment tNumberFragment = new TestNumberFragment();
		Bundle bundle = new Bundle();
		bundle.putString("schoolId", CommonSharedPrefer.get(OtherTestStatisticsActivity.this,AdminSharedPrefer.SCHOOLID));
		bundle.putString("courseDate", courseDate);
		bundle.putString("examType", examType);
		tNumberFragment.setArguments(bundle);
		fragments.add(tNumberFragment);
		PassingRateFragment rateFragment = new PassingRateFragment();
		Bundle bundles = new Bundle();
		bundles.putString("schoolId", CommonSharedPrefer.get(OtherTestStatisticsActivity.this,AdminSharedPrefer.SCHOOLID));
		bundles.putString("courseDate", courseDate);
		bundles.putString("examType", examType);
		rateFragment.setArguments(bundles);
		fragments.add(rateFragment);
		fragmentManager = getSupportFragmentManager();
		viewPager = (MainViewPager) findViewById(R.id.viewPager);
		// With only two pages, a limit of 2 keeps both pages loaded whichever one is shown.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
		viewPager.setAdapter(new MyPagerAdapter());	
		// Binds the views bucket by bucket: five progress views, then that bucket's count and
		// percentage text.
		pcc1=(PersonCustomClipLoading)findViewById(R.id.pcc1);
		pcc2=(PersonCustomClipLoading)findViewById(R.id.pcc2);
		pcc3=(PersonCustomClipLoading)findViewById(R.id.pcc3);
		pcc4=(PersonCustomClipLoading)findViewById(R.id.pcc4);
		pcc5=(PersonCustomClipLoading)findViewById(R.id.pcc5);
		tv_three_months_all=(TextView)findViewById(R.id.tv_three_months_all);
		tv_three_months_percent=(TextView)findViewById(R.id.tv_three_months_percent);

		pcc6=(PersonCustomClipLoading)findViewById(R.id.pcc6);
		pcc7=(PersonCustomClipLoading)findViewById(R.id.pcc7);
		pcc8=(PersonCustomClipLoading)findViewById(R.id.pcc8);
		pcc9=(PersonCustomClipLoading)findViewById(R.id.pcc9);
		pcc10=(PersonCustomClipLoading)findViewById(R.id.pcc10);
		tv_one_two_years_all=(TextView)findViewById(R.id.tv_one_two_years_all);
		tv_one_two_years_percent=(TextView)findViewById(R.id.tv_one_two_years_percent);

		pcc11=(PersonCustomClipLoading)findViewById(R.id.pcc11);
		pcc12=(PersonCustomClipLoading)findViewById(R.id.pcc12);
		pcc13=(PersonCustomClipLoading)findViewById(R.id.pcc13);
		pcc14=(PersonCustomClipLoading)findViewById(R.id.pcc14);
		pcc15=(PersonCustomClipLoading)findViewById(R.id.pcc15);
		tv_three_six_months_all=(TextView)findViewById(R.id.tv_three_six_months_all);
		tv_three_six_months_percent=(TextView)findViewById(R.id.tv_three_six_months_percent);

		pcc16=(PersonCustomClipLoading)findViewById(R.id.pcc16);
		pcc17=(PersonCustomClipLoading)findViewById(R.id.pcc17);
		pcc18=(PersonCustomClipLoading)findViewById(R.id.pcc18);
		pcc19=(PersonCustomClipLoading)findViewById(R.id.pcc19);
		pcc20=(PersonCustomClipLoading)findViewById(R.id.pcc20);
		tv_morethan_twoyears_all=(TextView)findViewById(R.id.tv_morethan_twoyears_all);
		tv_morethan_twoyears_percent=(TextView)findViewById(R.id.tv_morethan_twoyears_percent);

		pcc21=(PersonCustomClipLoading)findViewById(R.id.pcc21);
		pcc22=(PersonCustomClipLoading)findViewById(R.id.pcc22);
		pcc23=(PersonCustomClipLoading)findViewById(R.id.pcc23);
		pcc24=(PersonCustomClipLoading)findViewById(R.id.pcc24);
		pcc25=(PersonCustomClipLoading)findViewById(R.id.pcc25);
		tv_six_twelve_months_all=(TextView)findViewById(R.id.tv_six_twelve_months_all);
		tv_six_twelve_months_percent=(TextView)findViewById(R.id.tv_six_twelve_months_percent);

		// Shows the overall student total.
		tv_all_month=(TextView)findViewById(R.id.tv_all_month);
	}

	@SuppressLint("HandlerLeak") 
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				initDatas();
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Reads only listData.get(0), so listData must hold at least one entry when message 1 arrives.
	 */
	public void initDatas(){
		float_months_all=listData.get(0).allStudent;//总人数
		int_one_two_years_all=listData.get(0).onetwoyear;//一到两年人数
		int_six_twelve_months_all=listData.get(0).sixtwelveMonth;//六到十二个月人数
		int_three_months_all=listData.get(0).threeMonth;//三个月内人数
		int_morethan_twoyears_all=listData.get(0).twoyear;//两年以上人数
		int_three_six_months_all=listData.get(0).threesixMonth;//三个月到六个月人数

		// Percent text is set only for a nonzero total; otherwise the previous percentages stay on
		// screen.
		if(!(float_months_all==0)){
			tv_three_months_percent.setText(AnminaView.initSetPercent(int_three_months_all,float_months_all));
			tv_three_six_months_percent.setText(AnminaView.initSetPercent(int_three_six_months_all,float_months_all));
			tv_six_twelve_months_percent.setText(AnminaView.initSetPercent(int_six_twelve_months_all,float_months_all));
			tv_one_two_years_percent.setText(AnminaView.initSetPercent(int_one_two_years_all,float_months_all));
			tv_morethan_twoyears_percent.setText(AnminaView.initSetPercent(int_morethan_twoyears_all,float_months_all));
		}
		
		
		// Each age bucket drives its own five loading views: 1–5 three months, 6–10 one to two
		// years, 11–15 three to six months, 16–20 over two years, 21–25 six to twelve months.
		// initSetData takes a percentage (0-100); a zero total gives NaN, which rounds to 0.
		AnminaView.initSetData(Math.round(int_three_months_all/float_months_all*100),pcc1,pcc2,pcc3,pcc4,pcc5);
		AnminaView.initSetData(Math.round(int_one_two_years_all/float_months_all*100),pcc6,pcc7,pcc8,pcc9,pcc10);
		AnminaView.initSetData(Math.round(int_three_six_months_all/float_months_all*100),pcc11,pcc12,pcc13,pcc14,pcc15);
		AnminaView.initSetData(Math.round(int_morethan_twoyears_all/float_months_all*100),pcc16,pcc17,pcc18,pcc19,pcc20);
		AnminaView.initSetData(Math.round(int_six_twelve_months_all/float_months_all*100),pcc21,pcc22,pcc23,pcc24,pcc25);

		// Counts are shown with the 人 suffix, e.g. 30 becomes "30人".
		tv_three_months_all.setText(int_three_months_all+"人");
		tv_three_six_months_all.setText(int_three_six_months_all+"人");
		tv_six_twelve_months_all.setText(int_six_twelve_months_all+"人");
		tv_morethan_twoyears_all.setText(int_morethan_twoyears_all+"人");
		tv_one_two_years_all.setText(int_one_two_years_all+"人");
		// Casting drops the fraction so a total of 120.0f prints as 120.
		Long months_all =(long) float_months_all;
		
		tv_all_month.setText("总人数："+months_all+"人");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_start_time://起始年份选择
			mSpinerPopWindow_start.setWidth(tv_start_time.getWidth());
			mSpinerPopWindow_start.showAsDropDown(tv_start_time);
			break;
		case R.id.tv_end_time://结束年份选择
			mSpinerPopWindow_end.setWidth(tv_end_time.getWidth());
			mSpinerPopWindow_end.showAsDropDown(tv_end_time);
			
			break;
		case R.id.tv_subject_select://科目类型选择
			mSpinerPopWindow_subject.setWidth(tv_subject_select.getWidth());
			mSpinerPopWindow_subject.showAsDropDown(tv_subject_select);
			break;

		default:
			break;
		}
	}

	
	@Override
	protected void addListener() {
		// A start-year pick sets courseDate to that year and shows the following year as the end.
		mSpinerPopWindow_start.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {
			
			@Override
			public void onItemClick(int pos){
			  if(pos >= 0 && pos <= dataYear.size()){
			    	String value = dataYear.get(pos);
			    	tv_start_time.setText(value);
					tv_end_time.setText(Integer.parseInt(value)+1 + "");
					courseDate=value;
			  	}
			  // The broadcast goes out after every item click, whether or not the position passed
			  // the check.
			  sendBroadcastMethod();
			}
		});

		// An end-year pick stores end−1 in courseDate, so courseDate always holds the earlier year
		// of the pair.
		mSpinerPopWindow_end.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {
			
			@Override
			public void onItemClick(int pos){
			  if(pos >= 0 && pos <= dataYear.size()){
				    String value = dataYear.get(pos);
				    tv_end_time.setText(value);
				    tv_start_time.setText((Integer.parseInt(value)-1) + "");
				    courseDate=(Integer.parseInt(value)-1) + "";
			  	}
			  sendBroadcastMethod();
			}
		});
		
		// examType becomes the index as text, e.g. picking the third subject sends "2".
		mSpinerPopWindow_subject.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {
			
			@Override
			public void onItemClick(int pos){
			  if(pos >= 0 && pos <= dataSubject.size()){
				    String value = dataSubject.get(pos);
				    examType=pos+"";
				    tv_subject_select.setText(value);
			  	}
			  sendBroadcastMethod();
			}
		});
	}

	@Override
	protected void initParams() {
		// Tapping the refresh icon sends a fresh request.
		rightTextImg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				HttpRequest();
			}
		});
	}

	@Override
	protected void initDate() {
		
		// Sends the first statistics request for this screen.
		HttpRequest();
	}

	/**
	 * Moves the pager to the fixed page index given at construction.
	 */
	private class MyOnClickListener implements View.OnClickListener {
		private int index = 0;

		public MyOnClickListener(int i) {
			index = i;
		}

		public void onClick(View v) {
			viewPager.setCurrentItem(index);
		}
	};
	public  void list_start(){
		Calendar cal = Calendar.getInstance();
		// Fills forty years, starting twenty years before the current calendar year.
		for (int i = 0; i < 40; i++) {
			dataYear.add((cal.get(Calendar.YEAR) - 20 + i)+""); 
		}
		String[] names = getResources().getStringArray(R.array.hero_name);
		for (int i = 0; i < names.length; i++) {
			dataSubject.add(names[i]);
		}
	}
	//总共两个fragment
	private class MyPagerAdapter extends PagerAdapter {

		/**
		 * Page objects are the fragment views returned by instantiateItem, so identity comparison
		 * is enough.
		 */
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		public int getCount() {
			return fragments.size();
		}

		/**
		 * Removes only the page view; the fragment stays added to the manager.
		 */
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container)
					.removeView(fragments.get(position).getView());
		}

		/**
		 * The fragment is added without a container, tagged by its simple class name, and
		 * executePendingTransactions runs the transaction at once so getView is non-null below.
		 */
		public Object instantiateItem(ViewGroup container, int position) {
			Fragment fragment = fragments.get(position);
			if (!fragment.isAdded()) { // 如果fragment还没有added
				FragmentTransaction ft = fragmentManager
						.beginTransaction();
				ft.add(fragment, fragment.getClass().getSimpleName());
				ft.commit();
				fragmentManager.executePendingTransactions();
			}

			// The parent check keeps a view that is still attached from being added to the pager
			// twice.
			if (fragment.getView().getParent() == null) {
				container.addView(fragment.getView()); // 为viewpager增加布局
			}

			return fragment.getView();
		}

	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		@Override   
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
		}
		@Override
		public void onPageSelected(int position) {
			Animation animation = null;
			switch (position) {
			case 0:
				mTab1.setTextColor(Color.WHITE);
				mTab1.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.shape_bg_press));
				if (currIndex == 1) {
					animation = new TranslateAnimation(one, 0, 0, 0);
					mTab2.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.shape_bg));
					mTab2.setTextColor(getResources().getColor(
							R.drawable.lightblue));
				}
				sendBroadcastMethod();
				break;
			case 1:
				mTab2.setTextColor(Color.WHITE);
				mTab2.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.shape_bg_press));
				if (currIndex == 0) {
					animation = new TranslateAnimation(zero, one, 0, 0);
					mTab1.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.shape_bg));
					mTab1.setTextColor(getResources().getColor(
							R.drawable.lightblue));
				}
				sendBroadcastMethod();
				break;
			}
			// Updated after the switch so the checks above compare against the previous page.
			currIndex = position;
			animation.setFillAfter(true);
			animation.setDuration(150);
		}
		@Override
		public void onPageScrollStateChanged(int arg0) {
			
		}
	}

	/**
	 * 
	 * @return void 返回类型
	 * @Description: 请求 数据 异步请求
	 */
	public void HttpRequest() {
		// A new control object is made on each call, with the school id read from shared
		// preferences each time.
		otherTestStatisticsControl = new OtherTestStatisticsControl(this);
		otherTestStatisticsControl.schoolId=CommonSharedPrefer.get(OtherTestStatisticsActivity.this,AdminSharedPrefer.SCHOOLID);
		otherTestStatisticsControl.doRequest();
		// Spinning stops in doRequestSuccess or doRequestFall.
		rightTextImg.startAnimation(refreshingAnimation);
	}

	/*
	 * @param info
	 * @param mBaseBean 返回的数据
	 */
	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {
		// The spinner is cleared one second after success, and only if the activity is not
		// finishing.
		rightTextImg.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!isFinishing())
					rightTextImg.clearAnimation();
			}
		}, 1000);
		if (mBaseBean != null) {
			// Only responses tagged with this screen's control code are handled; others and null
			// beans are ignored.
			if (mBaseBean.mControlCode == BaseBean.ControlCode.OtherTestStatisticsControl) {
				OtherTestStatisticsBean Data= (OtherTestStatisticsBean) mBaseBean;
				listData=Data.listData;
				// The summary views are filled through mHandler, not from this callback.
				Message msg = Message.obtain();
				msg.what = 1;
				mHandler.sendMessage(msg); 
			}
		}
	}

	/*
	 * @param info
	 * @param mBaseBean 返回的错误数据
	 */
	@Override
	public void doRequestFall(String info, BaseBean mBaseBean) {
		// The error text is copied to a final local so the posted runnable can show it.
		final String message = info;
		// The runnable runs on the icon's UI thread, stops the spinner and toasts the message
		// unless the activity is finishing.
		rightTextImg.post(new Runnable() {
			@Override
			public void run() {
				if (!isFinishing()) {
					rightTextImg.clearAnimation();
					Toast.makeText(OtherTestStatisticsActivity.this, message, Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		// The control stays null until HttpRequest first runs; only the most recent one is
		// released here.
		if(otherTestStatisticsControl != null)
			otherTestStatisticsControl.onDestroy();
		super.onDestroy();
	}
	/**  
	 * 发送广播给页面，携带年份、考试科目和驾校ID
	 */
	public void sendBroadcastMethod(){  
		// Receivers must listen for the action "BROADCAST_TEST"; the school id is read from shared
		// preferences on every send.
		Intent intent = new Intent();  
		intent.setAction("BROADCAST_TEST");
		// 传递的参数
		intent.putExtra("courseDate", courseDate);
		intent.putExtra("examType", examType);
		intent.putExtra("schoolId", CommonSharedPrefer.get(OtherTestStatisticsActivity.this,AdminSharedPrefer.SCHOOLID));
		sendBroadcast(intent);
	} 
}
