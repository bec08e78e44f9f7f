/*
 * Shows exam statistics on three swipeable pages under a tab strip: a pending-exam summary, this
 * month's figures and the year's figures. onCreate gives the pager a MyPagerAdapter, links the tab
 * strip to the pager, and then styles the strip in setTabsValue. The adapter builds each page's
 * fragment on first request and keeps it in a field of the activity, so later requests for the
 * same position return the same instance.
 */
package com.yc.jpyy.admin.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yc.jpyy.admin.view.fragment.WeakTestStatFragment;
import com.yc.jpyy.admin.view.fragment.WeekTestStatFragment;
import com.yc.jpyy.admin.view.fragment.YearTestStatFragment;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.view.widget.PagerSlidingTabStrip;

public class TestStatActivity extends FragmentActivity {

	private PagerSlidingTabStrip tabs;
	/**
	 * Screen metrics that setTabsValue uses to turn dp and sp sizes into pixels.
	 */
	private DisplayMetrics dm;
	private WeakTestStatFragment mWeakTestStatFragment; // 待考汇总
	private WeekTestStatFragment mWeekTestStatFragment; // 本月统计
	private YearTestStatFragment mYearTestStatFragment; // 年统计

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registration_statistics);
		dm = getResources().getDisplayMetrics();
		TextView layout_top_modleinfo = (TextView) findViewById(R.id.layout_top_modleinfo);
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		layout_top_modleinfo.setText("考试统计");
		ImageView layout_top_leftimg = (ImageView) findViewById(R.id.layout_top_leftimg);
		layout_top_leftimg.setVisibility(View.VISIBLE);
		layout_top_leftimg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
		tabs.setViewPager(pager);
		setTabsValue();
	}

	/**
	 * Each size goes through applyDimension with the screen metrics and is cast to int, which
	 * drops the fraction. At density 1.5, the 1dp underline becomes 1.5 and is stored as 1 pixel,
	 * and the 4dp indicator becomes 6. At a scaled density of 1.5, the 16sp text becomes 24.
	 */
	private void setTabsValue() {
		// 设置Tab是自动填充满屏幕的
		tabs.setShouldExpand(true);
		// 设置Tab的分割线是透明的
		tabs.setDividerColor(Color.TRANSPARENT);
		// 设置Tab底部线的高度
		tabs.setUnderlineHeight((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 1, dm));
		// 设置Tab Indicator的高度
		tabs.setIndicatorHeight((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 4, dm));
		// 设置Tab标题文字的大小
		tabs.setTextSize((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, 16, dm));
		// 设置Tab Indicator的颜色
		tabs.setIndicatorColor(Color.parseColor("#1cadf9"));
		// 设置选中Tab标题文字的颜色
		tabs.setSelectedTextColor(Color.parseColor("#1cadf9"));
		// 取消点击Tab时的背景色
		tabs.setTabBackground(0);
	}

	public class MyPagerAdapter extends FragmentPagerAdapter {

		/**
		 * The titles array sets both the tab labels and the page count: three pages, positions 0
		 * to 2.
		 */
		private final String[] titles = { "待考汇总", "本月统计", "年统计" };

		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Any position outside 0 to 2 would throw ArrayIndexOutOfBoundsException; the pager
			// stays within getCount.
			return titles[position];
		}

		@Override
		public int getCount() {
			return titles.length;
		}

		/**
		 * Each known position creates its fragment once and caches it in the activity's field. Any
		 * other position returns null, and the pager never asks for one because getCount is 3.
		 */
		@Override
		public Fragment getItem(int position) {
			Fragment fragment = null;
			switch (position) {
			case 0:
				if (mWeakTestStatFragment == null) {
					mWeakTestStatFragment = new WeakTestStatFragment();
				}
				fragment = mWeakTestStatFragment;
				break;
			case 1:
				if (mWeekTestStatFragment == null) {
					mWeekTestStatFragment = new WeekTestStatFragment();
				}
				fragment = mWeekTestStatFragment;
				break;
			case 2:
				if (mYearTestStatFragment == null) {
					mYearTestStatFragment = new YearTestStatFragment();
				}
				fragment = mYearTestStatFragment;
				break;

			default:
				break;
			}

			return fragment;
		}
	}

}
