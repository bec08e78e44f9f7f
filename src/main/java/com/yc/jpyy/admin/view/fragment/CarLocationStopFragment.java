/*
 * Shows a pull-to-refresh list of vehicles fetched 20 per page through a
 * GetNoOnlineVehicleTraceBygpsIdControl keyed by the stored gpsid, with no row click handling.
 * Fetches happen when the fragment becomes visible, on a pull down or up, and on a repeating
 * Timer. doRequestSuccess stores each page and posts message 1, so mHandler swaps in a new adapter
 * on its Looper thread. The shared pagenum picks the page for every request; the timer is
 * cancelled in onDestroyView and the latest control is released in onDestroy.
 */
package com.yc.jpyy.admin.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yc.common.utils.DateUtils;
import com.yc.common.view.CustomerDialog;
import com.yc.jpyy.admin.control.GetNoOnlineVehicleTraceBygpsIdControl;
import com.yc.jpyy.admin.view.adapter.CarLocationStopAdapyer;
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

public class CarLocationStopFragment extends Fragment implements BasesInf,XListView.IXListViewListener{
	private GetNoOnlineVehicleTraceBygpsIdControl mAdminCarListControl;// 请求离线车辆接口
	private CarLocationStopAdapyer mCarLocationStopAdapyer;
	// 自定义对话框
	public CustomerDialog mProgressDialog;
	private View view;
	private List<AdminCarLocationListBean.CarLocationListBean> data;
	private XListView lv_carLocation;
	private AdminCarLocationListBean mAdminCarLocationListBean;
	private String GPSID;
	/**
	 * Page used by every request, timer ticks included; onRefresh lowers it but never below 1, and
	 * onLoadMore raises it.
	 */
	private int pagenum = 1;// 上拉页数+1，下拉页数-1
	private int STATE_1 = 1;// 下拉刷新
	private int STATE_2 = 2;// 上啦加载
	private int STATE_3;
	private List<AdminCarLocationListBean.CarLocationListBean> data_stop;
	private long timeslot_long;
	private long refreshTime_long;
	private Timer mUpdateProgressTimer;


	//空视图
	private EmptyLayout mEmpty_lv_carLocation;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.activity_carloaction, container, false);
		lv_carLocation = (XListView) view.findViewById(R.id.lv_carLocation);
		lv_carLocation.setPullLoadEnable(true);
		lv_carLocation.setPullRefreshEnable(true);
		lv_carLocation.setRefreshTime(DateUtils.getDate());
		//设置下拉刷新和上啦加载
		lv_carLocation.setXListViewListener(this);
		mEmpty_lv_carLocation = new EmptyLayout(getActivity(), lv_carLocation);
		//获取ID
		GPSID = CommonSharedPrefer.get(getActivity(), "gpsid");
		// Each preference must be a whole number of seconds, since Long.valueOf throws
		// NumberFormatException otherwise; multiplying by 1000 gives milliseconds, so "60" becomes
		// 60000.
		String timeslot = CommonSharedPrefer.get(getActivity(), "timeslot");
		String refreshTime =CommonSharedPrefer.get(getActivity(), "refreshTime");
		timeslot_long = Long.valueOf(timeslot)*1000;
		refreshTime_long = Long.valueOf(refreshTime)*1000;
		/* *按 refreshTime 秒定时刷新列表
		 * */
		mUpdateProgressTimer = new Timer();
		// Fires immediately and then every refreshTime_long ms, which Timer rejects unless
		// positive; ticks run off the UI thread, so they post to it and are skipped while
		// getActivity() is null.
		mUpdateProgressTimer.schedule(new TimerTask() {
			public void run() {
				if (this != null && getActivity() instanceof Activity) {
					getActivity().runOnUiThread(new Runnable() {  //新线程不能更新Ui
						public void run() {
							HttpRequest(String.valueOf(pagenum));
						}});
			}}},0,refreshTime_long);
		return view;}
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Only becoming visible triggers work: a progress dialog plus a fetch of the current page.
		if (isVisibleToUser) { 
			showForNet("获取中");
			HttpRequest(String.valueOf(pagenum));
		}
		
	}
	/**
	 * The no-argument Handler binds to the constructing thread's Looper; message 1 signals that
	 * data holds a newly fetched page.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// Each response gets a fresh adapter, so only the latest page is listed.
				mCarLocationStopAdapyer = new CarLocationStopAdapyer(getActivity(), data);
				lv_carLocation.setAdapter(mCarLocationStopAdapyer);
				onLoad();
				break;
				
			default:
				break;
			}};};
	@Override
	public void onResume() {
		super.onResume();}
	@Override
	public void onDestroyView() {
		// Stops future ticks once the view is gone, since they would keep requesting and updating
		// lv_carLocation; setting the field to null makes a second call a no-op.
		if (mUpdateProgressTimer != null) {
			mUpdateProgressTimer.cancel();
			mUpdateProgressTimer = null;
		}
		super.onDestroyView();}
	@Override
	public void onDestroy() {
		
		// Releases whichever control the last HttpRequest created.
		if (mAdminCarListControl != null) {
			mAdminCarListControl.onDestroy();
		}
		super.onDestroy();}
	public void HttpRequest(String i) {
		// A new control is built per call, with gpsid re-read from preferences, the page size
		// fixed at "20" and the page number passed as text.
		mAdminCarListControl = new GetNoOnlineVehicleTraceBygpsIdControl(this);
		mAdminCarListControl.gpsId = CommonSharedPrefer.get(getActivity(), "gpsid");
		mAdminCarListControl.PageNum = i;
		mAdminCarListControl.PageSize = "20";
		mAdminCarListControl.doRequest();}
	@Override
	public void doRequestFall(String info, BaseBean mBaseBean) {
		// 网络错误
		mEmpty_lv_carLocation.showEmpty(info);
		// After the error text goes into the empty view, the dialog is closed and both pull
		// indicators stop, so they do not spin forever.
		cancleProgress();
		onLoad();
	}
	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {
		// A null bean changes nothing, so the dialog stays up; any other bean must be an
		// AdminCarLocationListBean, or the cast throws ClassCastException.
		if(mBaseBean!=null){
				cancleProgress();
				mAdminCarLocationListBean = (AdminCarLocationListBean)mBaseBean;
				data = mAdminCarLocationListBean.data;
				// The list is handed over through mHandler instead of updating views here.
				Message msg = Message.obtain();
				msg.what = 1;
				mHandler.sendMessage(msg);
			}}
	/**
	 * ******************** 显示进度条 ********************************
	 * @param message
	 */
	public void showForNet(String message) {
		// The no-op cancel listener means cancelling just closes the dialog.
		showProgressForNet(getActivity(), message, new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {}});}
	/**
	 * ***********************************
	 * @param mActivity
	 * @param message
	 *            ：进度显示内容
	 * @param mOnCancelListener
	 */
	public void showProgressForNet(Activity mActivity, String message, DialogInterface.OnCancelListener mOnCancelListener) {
		// Dismisses any previous dialog so only one shows; a null or empty message ends with no
		// dialog.
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
			mProgressDialog = null;}
		if (!TextUtils.isEmpty(message)) {
			mProgressDialog = CustomerDialog.getProgressDialogBuilder(getActivity()).setAllProperties(message, true)
					.create();
			mProgressDialog.setOnCancelListener(mOnCancelListener);
			mProgressDialog.show();}}
	public void cancleProgress() {
		// Only a showing dialog is dismissed; the reference is kept until showProgressForNet
		// replaces it.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();}}
	/**
	*停止刷新
	*/
	private void onLoad() {
		// Stops both indicators regardless of which gesture started the request, and stamps the
		// refresh label with DateUtils.getDate().
		lv_carLocation.stopRefresh();
		lv_carLocation.stopLoadMore();
		lv_carLocation.setRefreshTime(DateUtils.getDate());}
	/**
	 * *************************** 下拉刷新
	 */
	@Override
	public void onRefresh() {
		STATE_3 = STATE_1;
		// Emptying the list and notifying the adapter clears the rows at once while the request is
		// in flight.
		if (data != null) {
			data.clear();
			if (mCarLocationStopAdapyer != null) {
				mCarLocationStopAdapyer.notifyDataSetChanged();
			}
		}
		// Moves back one page with a floor of 1: from pagenum 2 it requests page 1, and at 1 it
		// stays on 1.
		if (pagenum == 1) {
			pagenum = 1;
		} else {
			pagenum--;}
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
		// The pre-increment saves the next page before the request, so pagenum 4 asks for "5" and
		// later ticks keep using 5.
		HttpRequest(String.valueOf(++pagenum));
}}
