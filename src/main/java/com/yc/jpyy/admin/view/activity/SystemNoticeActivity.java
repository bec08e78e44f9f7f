/*
 * Lists the school's system announcements in an expandable list, with one group open at a time,
 * and offers a top-right icon that opens PublishStsytemNoticeAictivity to write a new notice.
 * Every resume triggers HttpRequest, which shows a loading state and has SystemAnnouncementControl
 * fetch the announcements for the stored organizeid. The reply returns through doRequestSuccess or
 * doRequestFall. Only a non-empty reply with errorcode 0 reaches mHandler, which loads
 * mMessageBean into MessageAdapter. Every other case shows an error in EmptyLayout, and its retry
 * button calls HttpRequest again.
 */
package com.yc.jpyy.admin.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.application.NewYCApplication;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.common.util.MessageReceiver;
import com.yc.jpyy.teacher.control.SystemAnnouncementControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.entity.CheckSysAnnounceBean;
import com.yc.jpyy.teacher.view.activity.WelcomeActivity;
import com.yc.jpyy.teacher.view.adapter.MessageAdapter;
import com.yc.jpyy.teacher.view.base.BaseActivity;
import com.yc.jpyy.teacher.view.widget.EmptyLayout;

/**
 * 展示系统公告
 */
public class SystemNoticeActivity extends BaseActivity implements
		ExpandableListView.OnChildClickListener {

	/**
	 * Created in onCreate, given the school id and started by HttpRequest, and released in
	 * onDestroy.
	 */
	SystemAnnouncementControl mSystemAnnouncementControl;
	/**
	 * Null until doRequestSuccess stores a reply. mHandler reads it to refill the adapter.
	 */
	private CheckSysAnnounceBean mMessageBean;

	private ExpandableListView ll;
	private MessageAdapter adapter;

	private ImageView lefttextImg;
	private ImageView rightTextImg;

	/**
	 * Takes the place of the list while it is loading or when a request gives nothing to show, and
	 * offers a retry button.
	 */
	public EmptyLayout mEmptyLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_systemannouncement);
		mSystemAnnouncementControl = new SystemAnnouncementControl(this);
		super.onCreate(savedInstanceState);

	};

	@Override
	protected void onStart() {
		super.onStart();
	};

	@Override
	protected void initView() {
		setTopModleText("系统公告");
		// Both header icons are looked up here, so the left one exists before onResume attaches
		// its close listener.
		lefttextImg = (ImageView) findViewById(R.id.layout_top_leftimg);
		rightTextImg = (ImageView) findViewById(R.id.layout_top_rightinfo);
		rightTextImg.setImageResource(R.drawable.write_message);
		// Showing this screen stores false under the badge key and broadcasts the cancel-prompt
		// action without extras.
		CommonSharedPrefer.putboolean(this, CommonSharedPrefer.BADGE, false);
		MessageReceiver.sendBroadcast(this,
				"com.yc.jpyy.teacher.CANCEL_THE_PROMPT", null);

		ll = (ExpandableListView) findViewById(R.id.myexpandableListView);
		mEmptyLayout = new EmptyLayout(this, ll);

		// mMessageBean is still null on first creation, so the adapter is built before any reply
		// arrives and gets its data later through setData.
		adapter = new MessageAdapter(this, mMessageBean);
		ll.setIndicatorBounds(150, 0);
		// 设置默认不自带三角图标
		ll.setGroupIndicator(null);
		ll.setAdapter(adapter);
		mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				HttpRequest();
			}
		});
		
		// The write icon starts the publishing screen from the application context; this screen
		// stays below it and reloads on return because onResume requests again.
		rightTextImg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent mIntent = new Intent(getApplicationContext(), PublishStsytemNoticeAictivity.class);
				startActivity(mIntent);
			}
		});
			
	}

	@Override
	protected void initAction() {
		ll.setOnChildClickListener(this);
	}

	protected void initData() {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume repeats the request and shows the loading state, so the list reflects the
		// server after every return.
		HttpRequest();
		lefttextImg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SystemNoticeActivity.this.finish();
			}
		});

	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Bound to the main thread because it is created with no Looper argument while the activity is
	 * being built. A message with what 1 signals that mMessageBean holds a successful reply, and
	 * the adapter and list are updated here on that thread.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				adapter.setData(mMessageBean);

				// Expanding one group collapses all the others; with four groups, opening group 2
				// closes groups 0, 1 and 3.
				ll.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

					@Override
					public void onGroupExpand(int groupPosition) {
						int count = ll.getExpandableListAdapter()
								.getGroupCount();
						for (int i = 0; i < count; i++) {
							if (groupPosition != i) {
								ll.collapseGroup(i);
							}
						}
					}
				});
				// Reassigning the adapter makes the list redraw its groups from the data just set.
				ll.setAdapter(adapter);
				break;

			default:
				break;
			}
		}
	};

	@Override
	public void finish() {
		super.finish();
		Log.d("xyz", "sys----------" + NewYCApplication.activityList.size());
		// With fewer than two entries in the application's activity list, for example just this
		// one, WelcomeActivity is started; otherwise finishInitAnim runs.
		if (NewYCApplication.activityList.size() < 2) {
			Intent in = new Intent(this, WelcomeActivity.class);
			startActivity(in);
		} else {
			finishInitAnim();
		}
	}

	@SuppressWarnings("deprecation")
	private void HttpRequest() {
		mEmptyLayout.showLoading("正在加载...");
		// The school id comes from the organizeid preference on each call.
		mSystemAnnouncementControl.driveschoolid = CommonSharedPrefer.get(
				SystemNoticeActivity.this, "organizeid");
		mSystemAnnouncementControl.doRequest();
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// Returning false does not consume the child click, so default list handling continues.
		return false;
	}

	@Override
	public void doRequestFall(String info, BaseBean mBaseBean) {
		mEmptyLayout.showError(info);
	}

	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {

		// Order matters: a null reply, then empty or missing data, then the error code. An error
		// reply that also has no items therefore shows 无公告信息, not 请求失败.
		if (mBaseBean == null) {
			mEmptyLayout.showError("无公告信息");
		} else {

			mMessageBean = (CheckSysAnnounceBean) mBaseBean;
			if (mMessageBean.data == null || mMessageBean.data.size() == 0) {
				mEmptyLayout.showError("无公告信息");
			}else{
			if (mBaseBean.errorcode == 0) {
				mHandler.sendEmptyMessage(1);
			} else {
				mEmptyLayout.showError("请求失败");
			}
			}
			
		}
	}

	@Override
	protected void onDestroy() {
		if (mSystemAnnouncementControl != null) {
			// Releases the control first, and only if onCreate created it.
			mSystemAnnouncementControl.onDestroy();
		}
		super.onDestroy();
	}
}
