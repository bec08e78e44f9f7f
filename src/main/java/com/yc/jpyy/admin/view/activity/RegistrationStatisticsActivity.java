/*
 * Shows registration statistics as two swipeable tabs, seven-day and yearly, backed by
 * ChatFragment and FoundFragment. The activity extends FragmentActivity directly, so onCreate sets
 * the title text and the back image that closes the screen itself. A ViewPager uses
 * MyPagerAdapter, and the PagerSlidingTabStrip is bound to that pager and styled in setTabsValue.
 * The adapter keeps each fragment in an activity field and creates it only on first use.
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

import com.yc.jpyy.admin.view.fragment.ChatFragment;
import com.yc.jpyy.admin.view.fragment.FoundFragment;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.view.widget.PagerSlidingTabStrip;

/**
 * 报名统计Activity
 * 
 */
public class RegistrationStatisticsActivity extends FragmentActivity {
	private ChatFragment chatFragment;
	private FoundFragment foundFragment;
	private PagerSlidingTabStrip tabs;
	private DisplayMetrics dm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_registration_statistics);
		// The display metrics convert the dp and sp sizes in setTabsValue to pixels. Example: at
		// density 2.0, a 4dp indicator becomes 8 px, and the int cast drops any fraction.
		dm = getResources().getDisplayMetrics();
		// 设置标题栏title
		final TextView TextView = (TextView) this.findViewById(R.id.layout_top_modleinfo);
		TextView.setText("报名统计");
		ImageView layout_top_leftimg = (ImageView) this.findViewById(R.id.layout_top_leftimg);
		layout_top_leftimg.setVisibility(View.VISIBLE);
		layout_top_leftimg.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				RegistrationStatisticsActivity.this.finish();
			}
		});
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		// The adapter is set before the strip is bound, so the strip sees both page titles.
		pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
		tabs.setViewPager(pager);
		// 设置属性
		setTabsValue();
	}

	/**
	 * 对PagerSlidingTabStrip的各项属性进行赋值。
	 */
	private void setTabsValue() {
		// 设置Tab是自动填充满屏幕的
		tabs.setShouldExpand(true);
		// 设置Tab的分割线是透明的
		tabs.setDividerColor(Color.TRANSPARENT);
		// 设置Tab底部线的高度
		tabs.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm));
		// 设置Tab 指示符的高度
		tabs.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm));
		// 设置Tab 标题文字的大小
		tabs.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, dm));
		// 设置Tab 指示符的颜色
		tabs.setIndicatorColor(Color.parseColor("#1cadf9"));
		// 设置选中Tab 文字的颜色
		tabs.setSelectedTextColor(Color.parseColor("#1cadf9"));
		// 取消点击Tab时的背景色
		tabs.setTabBackground(0);
	}

	public class MyPagerAdapter extends FragmentPagerAdapter {
		/**
		 * The order of this array decides the page order, and its length gives the page count of
		 * 2.
		 */
		private final String[] titles = { "七天统计", "年统计" };

		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles[position];
		}

		@Override
		public int getCount() {
			return titles.length;
		}

		/**
		 * Each fragment is created once and kept in the activity's field, so later calls for the
		 * same position return the same instance. Position 1 is the last case, so it needs no
		 * break.
		 */
		@Override
		public Fragment getItem(int position) {
			Fragment fragment = null;
			switch (position) {
			case 0:
				if (chatFragment == null) {
					chatFragment = new ChatFragment();
				}
				fragment = chatFragment;
				break;
			case 1:
				if (foundFragment == null) {
					foundFragment = new FoundFragment();
				}

				fragment = foundFragment;
			}
			return fragment;
		}
	}

}
