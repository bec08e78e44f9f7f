/*
 * Hosts the coach's main screen: a ViewPager of three fragments driven by a bottom bar of three
 * tabs. Tapping a tab moves the pager. The page-change listener resets every tab's icon and text
 * colour, highlights the selected one, retitles the top bar and slides it with an animation chosen
 * from the previous page kept in currentid. A badge on the last tab follows a saved BADGE flag and
 * is toggled by broadcasts received through MessageReceiver, which is unregistered in onDestroy.
 * Pressing back twice within two seconds exits through NewYCApplication, with which onCreate
 * registers the activity.
 */
package com.yc.jpyy.teacher.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.application.NewYCApplication;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.common.config.HttpQequestFunctionCountUtils;
import com.yc.jpyy.teacher.common.util.MessageReceiver;
import com.yc.jpyy.teacher.common.util.ToastView;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.view.adapter.MainPagerAdapter;
import com.yc.jpyy.teacher.view.base.BaseFragmentActivity;
import com.yc.jpyy.teacher.view.fragment.CourseFragment;
import com.yc.jpyy.teacher.view.fragment.CourseRecordFragment;
import com.yc.jpyy.teacher.view.fragment.MyFragment;
import com.yc.jpyy.teacher.view.widget.CircleBadgeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面
 * 
 */
@SuppressLint("NewApi")
public class MainActivity extends BaseFragmentActivity {
	ViewPager mViewPager;
	private RelativeLayout top;

	private List<Fragment> Fragments = new ArrayList<Fragment>();
	private MessageReceiver mMessageReceiver;
	private CircleBadgeView badge1;

	public int off;
	/** 第一次点击返回键时间记录 */
	private long fristTime;
	Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_main);
		super.onCreate(savedInstanceState);
		NewYCApplication.addActivity(this);
	}

	ImageView img_appoint, img_eval, img_me;
	TextView tv_appoint, tv_eval, tv_me;
	LinearLayout ll_appoint, ll_eval, ll_me;

	@Override
	protected void initView() {
		setTopModleText("课程");
		top = (RelativeLayout) findViewById(R.id.top);
		cancelTopleftImg();

		mViewPager = (ViewPager) findViewById(R.id.viewPager_main);

		img_appoint = (ImageView) findViewById(R.id.img_appoint);
		img_eval = (ImageView) findViewById(R.id.img_eval);
		img_me = (ImageView) findViewById(R.id.img_me);

		tv_appoint = (TextView) findViewById(R.id.tv_appoint);
		tv_eval = (TextView) findViewById(R.id.tv_eval);
		tv_me = (TextView) findViewById(R.id.tv_me);

		ll_appoint = (LinearLayout) findViewById(R.id.ll_appoint);
		ll_eval = (LinearLayout) findViewById(R.id.ll_eval);
		ll_me = (LinearLayout) findViewById(R.id.ll_me);

		ll_appoint.setOnClickListener(clickListener);
		ll_eval.setOnClickListener(clickListener);
		ll_me.setOnClickListener(clickListener);

		// Runs after the tab listeners are attached, so the pager they move already has its
		// adapter.
		startviewpager();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * 开启ViewPage
	 */

	public void startviewpager() {
		Fragment mLessonFragment = new CourseFragment();
		Fragment mAppraiseBookFragment = new CourseRecordFragment();
		Fragment mMyFragment = new MyFragment();

		// The add order fixes the page indices: 0 courses, 1 course records, 2 the me page,
		// matching the ll_appoint, ll_eval and ll_me tabs and the cases in onPageSelected.
		Fragments.add(mLessonFragment);
		Fragments.add(mAppraiseBookFragment);
		Fragments.add(mMyFragment);

		intent = getIntent();
		// The "jiemian" extra picks the starting page and defaults to 0; values other than 0, 1 or
		// 2 select nothing here.
		int index = intent.getIntExtra("jiemian", 0);
		if (index == 0) {
			mViewPager.setCurrentItem(0);
		} else if (index == 1) {
			mViewPager.setCurrentItem(1);

		} else if (index == 2) {
			mViewPager.setCurrentItem(2);
		}
		mViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(),
				Fragments));
		mViewPager.setOnPageChangeListener(new myviewpageronpager());

	}

	class myviewpageronpager implements ViewPager.OnPageChangeListener {
		int two = off * 2;

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		/**
		 * Puts all three tabs back to their unselected icon and colour, so onPageSelected only has
		 * to highlight one.
		 */
		public void clos() {
			img_appoint.setBackgroundResource(R.drawable.img_car);
			img_eval.setBackgroundResource(R.drawable.img_class);
			img_me.setBackgroundResource(R.drawable.img_me);

			tv_appoint.setTextColor(getResources().getColor(
					R.color.maintvno_bg));
			tv_eval.setTextColor(getResources().getColor(R.color.maintvno_bg));
			tv_me.setTextColor(getResources().getColor(R.color.maintvno_bg));
		}

		@Override
		public void onPageSelected(int positionone) {
			Animation animation = null;
			clos();
			/**
			 * 
			 * 判断fragment等于哪一个界面，激活对应的xml
			 */
			switch (positionone) {
			case 0:
				setTopModleText("课程");
				// The top bar moves only vertically. Entering page 2 slides it from 0 to -150, and
				// leaving page 2 slides it from -150 back to 0. Moving between pages 0 and 1 uses
				// a zero move. For example, going from page 2 to page 0 builds
				// TranslateAnimation(0, 0, -150, 0).
				if (currentid == 1) {
					animation = new TranslateAnimation(0, 0, 0, 0);

				} else if (currentid == 2) {
					animation = new TranslateAnimation(0, 0, -150, 0);
				}
				img_appoint.setBackgroundResource(R.drawable.img_caro);
				tv_appoint.setTextColor(getResources().getColor(
						R.color.maintvyes_bg));
				break;

			case 1:
				setTopModleText("课程记录");
				if (currentid == 0) {
					animation = new TranslateAnimation(0, 0, 0, 0);

				} else if (currentid == 2) {
					animation = new TranslateAnimation(0, 0, -150, 0);
				}
				img_eval.setBackgroundResource(R.drawable.img_classo);
				tv_eval.setTextColor(getResources()
						.getColor(R.color.maintvyes_bg));
				break;

			case 2:
				setTopModleText("我");
				if (currentid == 1) {
					animation = new TranslateAnimation(0, 0, 0, -150);
				} else if (currentid == 0) {
					animation = new TranslateAnimation(0, 0, 0, -150);

				}
				img_me.setBackgroundResource(R.drawable.img_me_check);
				tv_me.setTextColor(getResources().getColor(R.color.maintvyes_bg));
				break;
			}
			// Saved before animating so the next selection knows which page it is leaving.
			currentid = positionone;
			// Fill-after keeps the bar at the animation's end offset instead of snapping back.
			animation.setFillAfter(true);
			animation.setDuration(300);
			animation.start();
			top.startAnimation(animation);
		}

	}

	/**
	 * Starts at 0 to match the default first page.
	 */
	int currentid = 0;
	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			/**
			 * 点击底部选项切换页面
			 */
			if (v.getId() == R.id.ll_appoint) {
				mViewPager.setCurrentItem(0);
			}
			if (v.getId() == R.id.ll_eval) {
				mViewPager.setCurrentItem(1);

			}
			if (v.getId() == R.id.ll_me) {
				mViewPager.setCurrentItem(2);
			}

		}
	};

	@Override
	protected void initParams() {

	}

	@Override
	protected void addListener() {

	}

	@Override
	protected void initDate() {

		// The badge is attached to the me tab's layout.
		badge1 = new CircleBadgeView(MainActivity.this, ll_me);
		badge1.setBackgroundColor(Color.RED);
		badge1.setTextSize(10);
		badge1.setGravity(Gravity.CENTER);
		badge1.setBadgeMargin(50, 10);
		// Restores the badge from the saved flag so it survives restarts.
		if (CommonSharedPrefer.getBooleanValue(MainActivity.this,
				CommonSharedPrefer.BADGE)) {
			badge1.show();
		}

		mMessageReceiver = MessageReceiver.registerMessageReceiver(this,
				new MessageReceiver.CallBack() {

					@Override
					public void onReceive(String Action, Bundle mBundle) {
						// The add action saves the flag as true and shows the badge; the cancel
						// action saves it as false and hides it. Other actions are ignored.
						if (Action.equals("com.yc.jpyy.teacher.ADD_THE_PROMPT")) {
							CommonSharedPrefer.putboolean(MainActivity.this,
									CommonSharedPrefer.BADGE, true);
							badge1.show();
						} else if (Action
								.equals("com.yc.jpyy.teacher.CANCEL_THE_PROMPT")) {
							CommonSharedPrefer.putboolean(MainActivity.this,
									CommonSharedPrefer.BADGE, false);
							badge1.hide();
						}

					}
				});
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		long currentTime = System.currentTimeMillis();// 毫秒
		// Example: a second press 1500 ms after the first exits; at 2500 ms the timer is reset to
		// this press and the toast shows again.
		if (currentTime - fristTime < 2000) {
			CommonSharedPrefer.getBooleanValue(MainActivity.this,
					CommonSharedPrefer.REMBER_PWD);

			NewYCApplication.exit();
			finish();
		} else {
			fristTime = currentTime;
			ToastView.showMessage(MainActivity.this, "再按一次返回键退出程序");
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Releases the usage counter and unregisters the receiver registered in initDate.
		new HttpQequestFunctionCountUtils();
		HttpQequestFunctionCountUtils.getInstance().onDestroys();
		mMessageReceiver.unregisterReceiver();
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void doRequestFall(String info, BaseBean mBaseBean) {

	}

	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {

	}

}
