/*
 * Shows a pull-to-refresh list of vehicles fetched page by page, 20 rows per page, through a
 * GetOnlineVehicleTraceBygpsIdControl keyed by the stored gpsid. Requests start when the fragment
 * becomes visible, when the user pulls down or up, and on a repeating Timer. Results come back
 * through the BasesInf callbacks, where doRequestSuccess stores the page and posts message 1 so
 * mHandler rebuilds the adapter. Tapping a row opens CarTrackReplayActivity for that vehicle's ID.
 * The shared pagenum decides which page every request asks for; the timer is cancelled in
 * onDestroyView and the latest control is released in onDestroy.
 */
package com.yc.jpyy.admin.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.yc.common.utils.DateUtils;
import com.yc.common.view.CustomerDialog;
import com.yc.jpyy.admin.control.GetOnlineVehicleTraceBygpsIdControl;
import com.yc.jpyy.admin.view.activity.location.CarTrackReplayActivity;
import com.yc.jpyy.admin.view.adapter.CarLocationStartAdapyer;
import com.yc.jpyy.admin.view.entity.AdminCarLocationListBean;
import com.yc.jpyy.admin.view.widget.listviewrefresh.XListView;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;
import com.yc.jpyy.teacher.view.widget.EmptyLayout;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CarLocationStartFragment extends Fragment implements BasesInf,XListView.IXListViewListener {
	private GetOnlineVehicleTraceBygpsIdControl mAdminCarListControl;// 请求在线车辆接口
	private CarLocationStartAdapyer mCarLocationStartAdapyer;
	// 自定义对话框
	public CustomerDialog mProgressDialog;
	private View view;
	private List<AdminCarLocationListBean.CarLocationListBean> data;
	private XListView lv_carLocation;
	private AdminCarLocationListBean mAdminCarLocationListBean;
	private String GPSID;
	/**
	 * Current page for every request, timer ticks included; only onRefresh and onLoadMore change
	 * it, and it never drops below 1.
	 */
	private int pagenum = 1;// 上拉页数+1，下拉页数-1
	private int STATE_1 = 1;// 下拉刷新
	private int STATE_2 = 2;// 上啦加载
	private int STATE_3;
	private List<AdminCarLocationListBean.CarLocationListBean> data_start;// 运行中的车辆对象
	private long timeslot_long;
	private long refreshTime_long;
	private Timer mUpdateProgressTimer;

	// 空视图
	private EmptyLayout mEmpty_lv_carLocation;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.activity_carloaction, container, false);
		lv_carLocation = (XListView) view.findViewById(R.id.lv_carLocation);
		lv_carLocation.setPullLoadEnable(true);
		lv_carLocation.setPullRefreshEnable(true);
		lv_carLocation.setRefreshTime(DateUtils.getDate());
		// 设置下拉刷新和上啦加载
		lv_carLocation.setXListViewListener(this);
		mEmpty_lv_carLocation = new EmptyLayout(getActivity(), lv_carLocation);
		// Both preferences must hold whole numbers of seconds, because Long.valueOf throws
		// NumberFormatException on null or non-numeric text; multiplying by 1000 gives
		// milliseconds, so refreshTime "30" becomes 30000.
		final String timeslot = CommonSharedPrefer.get(getActivity(), "timeslot");
		final String refreshTime = CommonSharedPrefer.get(getActivity(), "refreshTime");
		timeslot_long = Long.valueOf(timeslot) * 1000;
		refreshTime_long = Long.valueOf(refreshTime) * 1000;
		/**
		 * 按 refreshTime 秒定时刷新列表
		 */
		mUpdateProgressTimer = new Timer();
		// The task fires at once and then every refreshTime_long milliseconds, which Timer
		// requires to be positive; it runs on the Timer's own thread, so it hops to the UI thread
		// and skips the tick while getActivity() is null because the fragment is detached.
		mUpdateProgressTimer.schedule(new TimerTask() {
			public void run() {
				if (this != null && getActivity() instanceof Activity) {
					getActivity().runOnUiThread(new Runnable() { // 新线程不能更新Ui
						public void run() {
							// Each tick re-requests the current page only, so after a load-more
							// the timer keeps refreshing that later page.
							HttpRequest(String.valueOf(pagenum));
						}
					});
				}
			}
		}, 0, refreshTime_long);
		return view;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Only becoming visible does work: it shows the progress dialog and fetches the current
		// page, while hiding leaves the timer running.
		if (isVisibleToUser) {
			showForNet("获取中");
			HttpRequest(String.valueOf(pagenum));
		}
	}

	/**
	 * The no-argument Handler binds to the Looper of the thread that constructed the fragment, so
	 * view work runs there; message 1 means data holds a freshly fetched page.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// A new adapter is built around each response's list, so the rows shown are only
				// the latest page, not an accumulation of pages.
				mCarLocationStartAdapyer = new CarLocationStartAdapyer(getActivity(), data);
				lv_carLocation.setAdapter(mCarLocationStartAdapyer);
				lv_carLocation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						Intent intent = new Intent(getActivity(), CarTrackReplayActivity.class);
						// Subtracting the header count maps list positions to data indexes: with
						// one header row, tapping position 1 opens data.get(0).
						intent.putExtra("carNoId", data.get(position - lv_carLocation.getHeaderViewsCount()).ID);
						startActivity(intent);
					}
				});
				onLoad();
				break;

			default:
				break;
			}
		};
	};

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		// Cancelling stops ticks that would otherwise keep requesting and updating lv_carLocation
		// after the view is gone; nulling the field makes a repeat call skip this.
		if (mUpdateProgressTimer != null) {
			mUpdateProgressTimer.cancel();
			mUpdateProgressTimer = null;
		}
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		// The field holds only the control from the most recent HttpRequest, so that is the one
		// released here.
		if (mAdminCarListControl != null) {
			mAdminCarListControl.onDestroy();
		}
		super.onDestroy();
	}

	public void HttpRequest(String i) {
		// A fresh control is built for every call; gpsid is re-read from preferences each time,
		// the page size is fixed at 20, and the page number is passed as text.
		mAdminCarListControl = new GetOnlineVehicleTraceBygpsIdControl(this);
		mAdminCarListControl.gpsId = CommonSharedPrefer.get(getActivity(), "gpsid");
		mAdminCarListControl.PageNum = i;
		mAdminCarListControl.PageSize = "20";
		mAdminCarListControl.doRequest();

	}

	@Override
	public void doRequestFall(String info, BaseBean mBaseBean) {
		// 网络错误
		mEmpty_lv_carLocation.showEmpty(info);
		// After the failure text goes into the empty view, the dialog is closed and onLoad stops
		// both pull indicators, so a failed pull or load does not keep spinning.
		cancleProgress();
		onLoad();

	}

	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {
		// A null bean is ignored, which leaves the progress dialog and pull indicators as they
		// were; any other bean is cast to AdminCarLocationListBean, so the control must deliver
		// that type or a ClassCastException follows.
		if (mBaseBean != null) {
			cancleProgress();
			mAdminCarLocationListBean = (AdminCarLocationListBean) mBaseBean;
			data = mAdminCarLocationListBean.data;
			// Views are not touched here; the list is handed to mHandler, which rebuilds the
			// adapter and stops the indicators.
			Message msg = Message.obtain();
			msg.what = 1;
			mHandler.sendMessage(msg);

		}

	}

	/**
	 * ******************* 显示进度条 ********************************
	 *
	 * @param message
	 */
	public void showForNet(String message) {
		// The cancel listener does nothing, so cancelling only closes the dialog while the request
		// keeps going.
		showProgressForNet(getActivity(), message, new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {

			}
		});
	}

	/**
	 * ***********************************
	 *
	 * @param mActivity
	 * @param message
	 *            :进度显示内容
	 * @param mOnCancelListener
	 */
	public void showProgressForNet(Activity mActivity, String message, DialogInterface.OnCancelListener mOnCancelListener) {
		// Any existing dialog is dismissed first, so at most one is on screen; a null or empty
		// message leaves no dialog at all.
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}
		if (!TextUtils.isEmpty(message)) {
			mProgressDialog = CustomerDialog.getProgressDialogBuilder(getActivity()).setAllProperties(message, true)
					.create();
			mProgressDialog.setOnCancelListener(mOnCancelListener);
			mProgressDialog.show();
		}
	}

	public void cancleProgress() {
		// Only a showing dialog is dismissed, and the reference is kept; showProgressForNet
		// dismisses and replaces it on its next call.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	/**
	 * 停止刷新
	 */
	private void onLoad() {
		// Both indicators are stopped whatever started the request, and the refresh label is
		// stamped with the current date from DateUtils.
		lv_carLocation.stopRefresh();
		lv_carLocation.stopLoadMore();
		lv_carLocation.setRefreshTime(DateUtils.getDate());
	}

	/**
	 * ***************************
	 * 
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		STATE_3 = STATE_1;
		// Clearing the current list and notifying the adapter empties the rows at once, before the
		// new page arrives.
		if (data != null) {
			data.clear();
			if (mCarLocationStartAdapyer != null) {
				mCarLocationStartAdapyer.notifyDataSetChanged();
			}
		}
		// Steps back one page with a floor of 1: pagenum 3 requests page 2, and pagenum 1 requests
		// page 1 again.
		if (pagenum == 1) {
			pagenum = 1;
		} else {
			pagenum--;
		}
		System.out.println("pagenum--------------" + pagenum);
		HttpRequest(String.valueOf(pagenum));

	}

	/**
	 * ******************************* 上拉加载
	 */
	@Override
	public void onLoadMore() {
		STATE_3 = STATE_2;
		System.out.println("pagenum--------------" + pagenum);
		// The pre-increment stores the new page before requesting it: pagenum 1 asks for page "2"
		// and stays 2 for later timer ticks and refreshes.
		HttpRequest(String.valueOf(++pagenum));
	}
}
