/*
 * Shows a school's income statistics as three headline totals above a grid of per-item figures.
 * initData first paints whatever EarningsBean LoginMessageUtil has cached, then asks
 * EarningsControl for fresh data. doRequestSuccess caches the reply and repaints. Both paths
 * replace listData and post message 1 to mHandler, which writes the first entry into the three
 * text views and passes the whole list to the adapter. The refresh button spins while a request is
 * out and stops a second after the request succeeds or fails.
 */
package com.yc.jpyy.admin.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yc.common.utils.DeviceInfoUitl;
import com.yc.jpyy.admin.control.EarningsControl;
import com.yc.jpyy.admin.util.AdminSharedPrefer;
import com.yc.jpyy.admin.view.adapter.EarningsAdapter;
import com.yc.jpyy.admin.view.entity.EarningsBean;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.fileutil.LoginMessageUtil;
import com.yc.jpyy.teacher.view.base.AdminBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class EarningsActivity extends AdminBaseActivity {

	private Button bt_refresh;
	private TextView tv_zsr, tv_mds, tv_mcz;
	private GridView mGridView;
	/**
	 * Each cached or fetched bean replaces this list as a whole rather than filling it in place,
	 * so the adapter only sees new data through setList.
	 */
	private List<EarningsBean.listBean> listData;
	private EarningsControl mEarningsControl;
	private EarningsAdapter mEarningsAdapter;
	/**
	 * Created while the activity is built on the main thread, so its messages run there and may
	 * touch views.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:// 有数据
				// The first list entry carries the summary figures shown above the grid.
				tv_zsr.setText(listData.get(0).getTitle());
				tv_mds.setText(listData.get(0).getIncomMoney());
				tv_mcz.setText(listData.get(0).getActRechargeMoney());
				mEarningsAdapter.setList(listData);
				break;
			default:
				break;
			}

		};
	};
	/** 刷新动画 */
	private RotateAnimation refreshingAnimation;
	private RelativeLayout include_top;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate so that any base-class setup that looks up views
		// finds them.
		setContentView(R.layout.activity_earnings);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initView() {
		setTopModleText("收入统计");
		mGridView = (GridView)findViewById(R.id.gv_ea);
		include_top = (RelativeLayout) findViewById(R.id.include_top);
		// INVISIBLE hides the bar but, unlike GONE, keeps its space in the layout.
		include_top.setVisibility(View.INVISIBLE);

		tv_zsr =(TextView)findViewById(R.id.tv_zsr);
		tv_mds = (TextView)findViewById(R.id.tv_mds);
		tv_mcz = (TextView)findViewById(R.id.tv_mcz);
		bt_refresh = (Button)findViewById(R.id.bt_refresh);
		
		listData = new ArrayList<EarningsBean.listBean>();
		mEarningsAdapter = new EarningsAdapter(this, listData);
		mGridView.setAdapter(mEarningsAdapter);
		
		android.widget.LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, DeviceInfoUitl.getDisplayHeightDPI(this)/2);
		mLayoutParams.bottomMargin = 0;
		mGridView.setLayoutParams(mLayoutParams);
		
		refreshingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(this,
				R.anim.rotating);
	}

	@Override
	protected void initAction() {
		bt_refresh.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		EarningsBean mEarningsBean = LoginMessageUtil
				.getEarningsBeanInfo(this);
		if (mEarningsBean != null) {
			// Cached figures appear at once, before the network answer arrives.
			listData = mEarningsBean.listData;
			Message msg = Message.obtain();
			msg.what = 1;
			mHandler.sendMessage(msg);
		}
		HttpRequest();
	}

	public void HttpRequest() {
		// Every refresh builds a fresh control, which takes the school id saved in shared
		// preferences.
		mEarningsControl = new EarningsControl(this);
		mEarningsControl.schoolId = (String) CommonSharedPrefer.get(this,
				AdminSharedPrefer.SCHOOLID);
		mEarningsControl.doRequest();
		bt_refresh.startAnimation(refreshingAnimation);
	}

	@Override
	public void onClick(View v) {
		HttpRequest();
	}

	

	@Override
	public void doRequestFall(String info, BaseBean mBaseBean) {
		super.doRequestFall(info, mBaseBean);
		// The one-second delay keeps the spin visible even when a reply comes back fast. The
		// isFinishing check skips touching the UI once the activity is closing.
		bt_refresh.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!isFinishing()) {
					bt_refresh.clearAnimation();
				}
			}
		}, 1000);
	}

	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {
		bt_refresh.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!isFinishing()) {
					bt_refresh.clearAnimation();
				}
			}
		}, 1000);
		// Only a non-null reply is cached and shown; otherwise the earlier figures stay on screen.
		if (mBaseBean != null) {
			EarningsBean Data = (EarningsBean) mBaseBean;
			LoginMessageUtil.saveEarningsBeanInfo(this,Data);
			listData = Data.listData;
			Message msg = Message.obtain();
			msg.what = 1;
			mHandler.sendMessage(msg);
		}
	}


	@Override
	protected void onDestroy() {
		// Releases the last control that HttpRequest created; it is null if no request was ever
		// made.
		if (mEarningsControl != null) {
			mEarningsControl.onDestroy();
		}
		super.onDestroy();
	}

}
