/*
 * Shows live vehicle monitoring as two tabbed pages, online and offline vehicles, after first
 * fetching the location timing settings from the server. onCreate starts the request, then finds
 * and styles the tab strip and pager; the pager gets its adapter only from a callback. On success
 * the reply's three times go to the handler, which stores them under setupTime, refreshTime and
 * timeslot and then fills the pager. On failure the fixed string 3000 is stored for all three and
 * the pager is filled at once. onDestroy stops the request control and drops a pending store
 * message.
 */
package com.yc.jpyy.admin.view.activity.location;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.Toast;

import com.yc.jpyy.admin.control.AdminCarTimeInfoControl;
import com.yc.jpyy.admin.view.entity.AdminCarTimeInfoBean;
import com.yc.jpyy.admin.view.fragment.CarLocationStartFragment;
import com.yc.jpyy.admin.view.fragment.CarLocationStopFragment;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;
import com.yc.jpyy.teacher.view.widget.PagerSlidingTabStrip;

public class CarLocationActivity extends FragmentActivity implements
		BasesInf {

	/**
	 * Screen metrics used to turn dp and sp sizes into pixels for the tab strip; set in onCreate
	 * before setTabsValue reads it, so 4 dp at density 2.0 becomes 8 px.
	 */
	private DisplayMetrics dm;
	/**
	 * Times from the latest successful reply; written in doRequestSuccess and read later by the
	 * handler.
	 */
	private AdminCarTimeInfoBean.AdminCarTimeInfo data;
	private AdminCarTimeInfoControl mAdminCarTimeInfoControl;
	private AdminCarTimeInfoBean mAdminCarTimeInfoBean;
	private PagerSlidingTabStrip tabs;
	private ViewPager pager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registration_statistics);
		// The request starts before the pager and tabs are looked up; both callbacks reach
		// setPager, so those views must be found by the time a reply is handled.
		HttpRequest();
		// ------------------ title ----------------------//
		ImageView layout_top_leftimg = (ImageView) findViewById(R.id.layout_top_leftimg);
		layout_top_leftimg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		TextView layout_top_modleinfo = (TextView) findViewById(R.id.layout_top_modleinfo);
		layout_top_modleinfo.setText("车辆实时监控");
		dm = getResources().getDisplayMetrics();

		pager = (ViewPager) findViewById(R.id.pager);
		tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		setTabsValue();

	};

	/**
	 * The pages read the stored times when they are made, so the pager gets them only once the
	 * times are stored.
	 */
	private void setPager() {
		pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
		tabs.setViewPager(pager);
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
		// 取消点击Tab时的高亮状态
		tabs.setTabBackground(0);
	}

	/**
	 * Two fixed pages; each fragment is made once and kept in the activity's fields, so later
	 * getItem calls for the same position return the same instance.
	 */
	public class MyPagerAdapter extends FragmentPagerAdapter {

		private final String[] titles = { "在线车辆",
		
		"离线车辆" };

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

		@Override
		public Fragment getItem(int position) {
			switch (position) {
			case 0:
				if (mCarLocationStartFragment == null) {
					mCarLocationStartFragment = new CarLocationStartFragment();
				}

				return mCarLocationStartFragment;
			
			case 1:
				if(mCarLocationStopFragment==null){
					mCarLocationStopFragment=new CarLocationStopFragment();
				}
				return mCarLocationStopFragment;
			}
			// Any position other than 0 or 1 gets null; getCount returns 2, so the pager asks only
			// for those two.
			return null;
		}
	}
	
	private CarLocationStartFragment mCarLocationStartFragment;
	private CarLocationStopFragment mCarLocationStopFragment;

	/**
	 * http请求获取定位时间间隔
	 */
	private void HttpRequest() {
		// A new control for each request, with this activity as the target of doRequestSuccess and
		// doRequestFall.
		mAdminCarTimeInfoControl = new AdminCarTimeInfoControl(this);
		mAdminCarTimeInfoControl.doRequest();

	}

	@Override
	protected void onDestroy() {
		// A reply that lands after the screen is left no longer stores the times or sets the pager.
		if (mAdminCarTimeInfoControl != null) {
			mAdminCarTimeInfoControl.onDestroy();
		}
		// Only what == 1 is ever sent, so this clears every store message still queued from
		// doRequestSuccess.
		mHandler.removeMessages(1);
		super.onDestroy();
	}

	/**
	 * 车辆智能定位获取时间回调接口
	 */
	@Override
	public void doRequestFall(String info, BaseBean mBaseBean) {
		// On failure the server's message is shown and each of the three times falls back to the
		// string 3000, so the pages still find values to read.
		Toast.makeText(CarLocationActivity.this, info, Toast.LENGTH_SHORT)
				.show();
		CommonSharedPrefer.put(CarLocationActivity.this, "setupTime", "3000");
		CommonSharedPrefer.put(CarLocationActivity.this, "refreshTime", "3000");
		CommonSharedPrefer.put(CarLocationActivity.this, "timeslot", "3000");
		setPager();
	}

	/**
	 * 车辆智能定位获取时间回调接口
	 */
	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {
		// A null bean stores nothing and leaves the pager without an adapter.
		if (mBaseBean != null) {
			mAdminCarTimeInfoBean = (AdminCarTimeInfoBean) mBaseBean;
			data = mAdminCarTimeInfoBean.data;
			// Storing the times and calling setPager are passed to mHandler instead of being done
			// here.
			Message msg = Message.obtain();
			msg.what = 1;
			mHandler.sendMessage(msg);
		}

	}

	/**
	 * Created with the activity, so it handles messages on the main thread; case 1 stores the
	 * reply's three times as strings under the same keys the failure path uses, then fills the
	 * pager.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				CommonSharedPrefer.put(CarLocationActivity.this, "setupTime",
						data.setupTime);
				CommonSharedPrefer.put(CarLocationActivity.this, "refreshTime",
						data.refreshTime);
				CommonSharedPrefer.put(CarLocationActivity.this, "timeslot",
						data.timeSlot);
				setPager();
				break;
			}
		};
	};

}
