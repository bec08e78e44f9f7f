/*
 * A ViewPager subclass that adds only the two standard constructors, so it behaves exactly like
 * ViewPager.
 */
package com.yc.jpyy.admin.newview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 统计页面里放两个图表 fragment 的 ViewPager
 */
public class MainViewPager extends ViewPager {

	public MainViewPager(Context context) {
		super(context);
	}

	public MainViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
