/*
 * Shows financial statistics in two tabs, a seven-day view and a summary, reusing the layout of
 * the registration statistics screen. onCreate wires the title bar's back image and title, builds
 * a ViewPager with MyPagerAdapter and ties the PagerSlidingTabStrip to it, then styles the strip.
 * The adapter creates each fragment lazily and keeps it in an activity field.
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

import com.yc.jpyy.admin.view.fragment.WeekFinancialStatisticsFragment;
import com.yc.jpyy.admin.view.fragment.YearFinancialStatisticsFragment;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.view.widget.PagerSlidingTabStrip;

public class FinancialStatisticsActivity extends FragmentActivity {

	private PagerSlidingTabStrip tabs;
	private DisplayMetrics dm;
	private WeekFinancialStatisticsFragment MWeekFinancialStatisticsFragment;
	private YearFinancialStatisticsFragment mYearFinancialStatisticsFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registration_statistics);
		ImageView layout_top_leftimg = (ImageView) findViewById(R.id.layout_top_leftimg);
		// Only a click listener is added here; the image keeps whatever visibility the layout
		// gives it.
		layout_top_leftimg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				FinancialStatisticsActivity.this.finish();
			}
		});
		((TextView)findViewById(R.id.layout_top_modleinfo)).setText("财务统计");
		// Must be set before setTabsValue, whose size conversions read it.
		dm = getResources().getDisplayMetrics();

		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

		// The strip takes its tab titles from getPageTitle on the pager's adapter, so the adapter
		// has to be attached first.
		tabs.setViewPager(pager);

		setTabsValue();
	}

	/** 对PagerSlidingTabStrip的各项属性进行赋值。 */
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
		// 设置选中Tab文字的颜色
		tabs.setSelectedTextColor(Color.parseColor("#1cadf9"));
		// 取消点击Tab时的背景色
		tabs.setTabBackground(0);
	}

	/**
	 * ViewPager适配器
	 * 
	 */
	public class MyPagerAdapter extends FragmentPagerAdapter {
		/**
		 * Position 0 is the seven-day tab and position 1 the summary, matching the cases in
		 * getItem.
		 */
		private final String[] titles = { "7日统计", "情况汇总" };

		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles[position];
		}

		@Override
		public int getCount() {
			// With two titles, the pager asks getItem only for positions 0 and 1.
			return titles.length;
		}

		@Override
		public Fragment getItem(int position) {

			Fragment fragment = null;
			switch (position) {
			case 0:
				// Built once and then reused; FragmentPagerAdapter calls getItem only when its
				// manager holds no fragment for that position.
				if (MWeekFinancialStatisticsFragment == null) {
					MWeekFinancialStatisticsFragment = new WeekFinancialStatisticsFragment();
				}
				fragment = MWeekFinancialStatisticsFragment;
				break;

			case 1:
				if (mYearFinancialStatisticsFragment == null) {
					mYearFinancialStatisticsFragment = new YearFinancialStatisticsFragment();
				}
				fragment = mYearFinancialStatisticsFragment;
				break;
			}

			return fragment;
		}

	}
}
