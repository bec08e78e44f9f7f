/*
 * Hosts the complaint-handling screen as two swipeable tabs, unprocessed and processed, each
 * backed by its own fragment. onCreate fills the shared title bar, wires the back image to finish,
 * gives the ViewPager a MyPagerAdapter and links the tab strip to it, then styles the strip
 * through setTabsValue. setTabsValue must run after tabs is assigned, and dm must be set before it
 * because every size conversion reads it.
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

import com.yc.jpyy.admin.view.fragment.FeedBackUntreatedFragment;
import com.yc.jpyy.admin.view.fragment.FeedBacktreatedFragment;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.view.widget.PagerSlidingTabStrip;

public class FeedBackStatisticsActivity extends FragmentActivity {
	private PagerSlidingTabStrip tabs;
	private DisplayMetrics dm;
	private FeedBackUntreatedFragment mFeedBackUntreatedFragment;
	private FeedBacktreatedFragment mFeedBacktreatedFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registration_statistics);
		// These display metrics drive the dp and sp conversions in setTabsValue; at density 2.0
		// the 4 dp indicator becomes 8 pixels.
		dm = getResources().getDisplayMetrics();
		((TextView) findViewById(R.id.layout_top_modleinfo)).setText("投诉处理");
		ImageView layout_top_leftimg = (ImageView) findViewById(R.id.layout_top_leftimg);
		// The image is made VISIBLE here so the back arrow shows.
		layout_top_leftimg.setVisibility(View.VISIBLE);
		layout_top_leftimg.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

		// Binding must follow setAdapter, because the strip reads its titles and tab count from
		// the pager's adapter.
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
		 * The order of this array fixes the tab order and the positions that getItem switches on.
		 */
		private final String[] titles = { "未处理", "已处理" };

		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles[position];
		}

		@Override
		public int getCount() {
			// This returns 2, so getItem is only asked for positions 0 and 1.
			return titles.length;
		}

		@Override
		public Fragment getItem(int position) {

			Fragment fragment = null;
			switch (position) {
			case 0:
				// The fragment is created once and kept in an activity field, so later calls hand
				// back the same instance.
				if (mFeedBackUntreatedFragment == null) {
					mFeedBackUntreatedFragment = new FeedBackUntreatedFragment();
				}
				fragment = mFeedBackUntreatedFragment;
				break;

			case 1:
				if (mFeedBacktreatedFragment == null) {
					mFeedBacktreatedFragment = new FeedBacktreatedFragment();
				}
				fragment = mFeedBacktreatedFragment;
				break;
			}

			return fragment;
		}

	}
}
