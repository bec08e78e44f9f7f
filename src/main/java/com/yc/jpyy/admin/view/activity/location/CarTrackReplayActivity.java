/*
 * Polls the server for one vehicle's position and draws each reply as a new marker on a Baidu map.
 * onCreate reads the vehicle id from the intent and the stored setupTime, then starts a Timer that
 * fires at once and then every setupTime seconds. Each tick hops to the main thread and sends a
 * new request for that vehicle. A successful reply goes to mHandler, which converts the first
 * record's coordinates, appends the point to points, centres the map there and adds a marker.
 * onDestroy cancels the timer.
 */
package com.yc.jpyy.admin.view.activity.location;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.yc.jpyy.admin.control.AdminCarTrackReplayControl;
import com.yc.jpyy.admin.view.entity.AdminCarTrackReplayBean;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CarTrackReplayActivity extends BaseActivity {

	/** 百度地图对象 */
	private MapView mMapView;
	/** 百度地图显示和控制 */
	private BaiduMap mBaiduMap;

	/** 标记点 */
	BitmapDescriptor icon;
	boolean flag;

	/** 控制对象 */
	private AdminCarTrackReplayControl mAdminCarTrackReplayControl;
	private AdminCarTrackReplayBean mAdminCarTrackReplayBean;
	/**
	 * Records from the latest reply; the handler reads only the first one.
	 */
	private List<AdminCarTrackReplayBean.AdminCarTrackReplay> data;
	private TextView button;
	private Marker mMarker;
	private long setupTime_long;
	Integer index = 0;
	private String carNoId;
	private Timer mUpdateProgressTimer;

	@Override
	protected void initView() {

	}

	/**
	 * 轨迹存放list
	 */
	List<LatLng> points = new ArrayList<LatLng>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_guijihuifang);
		super.onCreate(savedInstanceState);
		setTopModleText("定位监控");
		carNoId = getIntent().getStringExtra("carNoId");
		mMapView = (MapView) findViewById(R.id.bmapView);
		mMapView.showZoomControls(false);
		mBaiduMap = mMapView.getMap();
		MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(18F);
		mBaiduMap.setMapStatus(msu);
		icon =BitmapDescriptorFactory.fromResource(R.drawable.hong1);
		// -------------------- title ----------------------//
		button = (TextView) findViewById(R.id.layout_top_righttextinfo);
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		String setupTime = CommonSharedPrefer.get(CarTrackReplayActivity.this,
				"setupTime");
		// setupTime is stored as whole seconds, so a stored "5" gives 5000 ms. Long.valueOf throws
		// NumberFormatException if the stored value is not a number, and Timer.schedule rejects a
		// period of zero or less.
		setupTime_long = Long.valueOf(setupTime) * 1000;
		System.out.println(setupTime_long + "---setupTime_long---");
		mUpdateProgressTimer = new Timer();
		// The task runs on the Timer's own thread, first with no delay, so HttpRequest is posted
		// to the main thread through runOnUiThread.
		mUpdateProgressTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				if (this != null
						&& CarTrackReplayActivity.this instanceof Activity) {
					runOnUiThread(new Runnable() {
						public void run() {
							HttpRequest(carNoId);
						}
					});
				}
			}
		}, 0, setupTime_long);

	}

	@Override
	protected void onDestroy() {
		// 关闭页面时停止轮询
		mUpdateProgressTimer.cancel();
		super.onDestroy();
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initAction() {

	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Each tick builds a new control and sets vehicleId on it before doRequest.
	 */
	private void HttpRequest(String vehicleId) {
		mAdminCarTrackReplayControl = new AdminCarTrackReplayControl(this);
		mAdminCarTrackReplayControl.vehicleId = vehicleId;
		mAdminCarTrackReplayControl.doRequest();
	}

	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {
		// A null bean leaves data as it was and sends no message.
		if (mBaseBean != null) {
			mAdminCarTrackReplayBean = (AdminCarTrackReplayBean) mBaseBean;
			data = mAdminCarTrackReplayBean.data;
			Message msg = Message.obtain();
			msg.what = 1;
			mHandler.sendMessage(msg);
		}
	}

	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// 按数字位数把整数形式的经纬度换算成度
				double lat;
				double lng;
				// Every branch divides by ten to the power of the length minus three, leaving
				// three digits before the point: 116404000 has 9 digits, so it becomes 116.404.
				// Lengths outside 7 to 11 give 0, and data.get(0) throws if the reply list is
				// empty.
				if (data.get(0).latitude.length() == 7) {
					lat = Double.valueOf(data.get(0).latitude) / 10000;

				} else if (data.get(0).latitude.length() == 8) {
					lat = Double.valueOf(data.get(0).latitude) / 100000;

				} else if (data.get(0).latitude.length() == 9) {
					lat = Double.valueOf(data.get(0).latitude) / 1000000;

				} else if (data.get(0).latitude.length() == 10) {
					lat = Double.valueOf(data.get(0).latitude) / 10000000;
				} else if (data.get(0).latitude.length() == 11) {
					lat = Double.valueOf(data.get(0).latitude) / 100000000;
				} else {
					lat = 0;
				}
				// Longitude follows the same digit-count rule as latitude.
				if (data.get(0).longitude.length() == 7) {
					lng = Double.valueOf(data.get(0).longitude) / 10000;

				} else if (data.get(0).longitude.length() == 8) {
					lng = Double.valueOf(data.get(0).longitude) / 100000;

				} else if (data.get(0).longitude.length() == 9) {
					lng = Double.valueOf(data.get(0).longitude) / 1000000;

				} else if (data.get(0).longitude.length() == 10) {
					lng = Double.valueOf(data.get(0).longitude) / 10000000;
				} else if (data.get(0).longitude.length() == 11) {
					lng = Double.valueOf(data.get(0).longitude) / 100000000;
				} else {

					lng = 0;
				}
				// points keeps every position since the screen opened, one per successful reply.
				points.add(new LatLng(lat, lng));
				System.out.println(lat + "-----" + lng);
				// The map centres on the latest point stored.
				MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(points
						.get(points.size() - 1));
				mBaiduMap.setMapStatus(u);
				// 在轨迹点上添加标记
				OverlayOptions ooA = new MarkerOptions().position(
						points.get(points.size() - 1)).icon(icon).draggable(true);
				// Each reply adds another marker; earlier markers stay on the map, and mMarker
				// holds only the newest.
				mMarker = (Marker) mBaiduMap.addOverlay(ooA);

				break;
			}
		}
	};
}
