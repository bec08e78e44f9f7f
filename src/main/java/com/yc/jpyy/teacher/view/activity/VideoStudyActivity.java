/*
 * Video screen: a top bar whose left image closes the activity, and a ViewPager of two
 * VideoStudyFragment pages tied to a tab strip. onCreate sets the pager's adapter, hands the pager
 * to the strip, then styles the strip.
 */
package com.yc.jpyy.teacher.view.activity;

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

import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.view.fragment.VideoStudyFragment;
import com.yc.jpyy.teacher.view.widget.PagerSlidingTabStrip;

/**
 * 视频管理：两个标签页，各是一个VideoStudyFragment（类型1、2）
 */
public class VideoStudyActivity extends FragmentActivity {
	private PagerSlidingTabStrip tabs;
	private DisplayMetrics dm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_learn);
		// Kept so setTabsValue can turn dp and sp values into pixels.
		dm = getResources().getDisplayMetrics();
		((TextView) findViewById(R.id.layout_top_modleinfo)).setText("视频管理");
		ImageView layout_top_leftimg = (ImageView) findViewById(R.id.layout_top_leftimg);
		layout_top_leftimg.setVisibility(View.VISIBLE);
		layout_top_leftimg.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
		tabs.setViewPager(pager);
		setTabsValue();
	}

	/** 对PagerSlidingTabStrip的各项属性进行赋值。 */
	private void setTabsValue() {
		tabs.setShouldExpand(true);
		tabs.setDividerColor(Color.TRANSPARENT);
		// On a 2.0 density screen, 1 dp becomes 2 px and the 4 dp indicator 8 px. The int cast
		// drops any fraction.
		tabs.setUnderlineHeight((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 1, dm));
		tabs.setIndicatorHeight((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 4, dm));
		// The 16 sp size is scaled by the user's font scale as well as by density.
		tabs.setTextSize((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, 16, dm));
		// The indicator and the selected tab's text use the same colour.
		tabs.setIndicatorColor(Color.parseColor("#1cadf9"));
		tabs.setSelectedTextColor(Color.parseColor("#1cadf9"));
		tabs.setTabBackground(0);
	}

	/**
	 * ViewPager适配器
	 */
	public class MyPagerAdapter extends FragmentPagerAdapter {
		/**
		 * This array fixes both the tab labels and the page count, so a third title would add a
		 * page of type 3.
		 */
		private final String[] titles = { "场地驾驶", "道路驾驶" };

		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// The position must be 0 or 1, matching the array.
			return titles[position];
		}

		@Override
		public int getCount() {
			return titles.length;
		}

		@Override
		public Fragment getItem(int position) {
			// 第一页类型1，第二页类型2
			return VideoStudyFragment.newInstance(position + 1);
		}
	}
}
