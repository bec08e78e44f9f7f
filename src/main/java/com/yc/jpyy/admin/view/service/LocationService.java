/*
 * Records a track of coordinates while the service runs and saves it when the service is
 * destroyed. onCreate creates two parallel lists. Each onStartCommand reads the startTime extra
 * and starts a Baidu LocationClient, which reports a fix about once per second to
 * MyLocationListener; the listener appends the latitude and longitude to those lists. onDestroy
 * stops the client, unregisters the SDK receiver and writes each list to shared preferences, under
 * "Latitude" and "Longitude", as a comma-joined string.
 */
package com.yc.jpyy.admin.view.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.yc.common.utils.DateUtils;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;

import java.util.ArrayList;
import java.util.List;

public class LocationService extends Service {

	private LocationClient mLocationClient;
	public MyLocationListener mMyLocationListener;
	private String startTime; // 开始时间

	/**
	 * Parallel lists: index i in both comes from the same callback, because onReceiveLocation
	 * always adds to both together.
	 */
	private List<Double> Latitude;//纬度
	private List<Double> Longitude;//经度
	private SDKReceiver mReceiver;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private void startService() {
		init();
	}

	@Override
	public void onCreate() {

		super.onCreate();
		Latitude = new ArrayList<Double>();
		Longitude = new ArrayList<Double>();

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			// When the system restarts this sticky service it passes a null intent, so startTime
			// keeps its earlier value, or null.
			startTime = intent.getStringExtra("startTime");
		}
		startService();
		// START_STICKY asks the system to recreate the service after it is killed; that restart is
		// why the intent check above is needed.
		return Service.START_STICKY;
	}

	@Override
	public boolean onUnbind(Intent intent) {

		return false;
	}

	@Override
	public void onDestroy() {
		String Latitudeadd = "";
		String Longitudeadd = "";
		// Every value is followed by a comma, so fixes 39.9 and 40.0 give "39.9,40.0,", trailing
		// comma included; an empty list gives an empty string.
		for (int i = 0; i < Latitude.size(); i++) {
			Latitudeadd += Latitude.get(i) + ",";
		}
		for (int i = 0; i < Longitude.size(); i++) {
			Longitudeadd += Longitude.get(i) + ",";
		}
		super.onDestroy();
		mLocationClient.stop();
		this.unregisterReceiver(mReceiver);
		// stopTime is only printed next to startTime; it is not stored.
		String stopTime = DateUtils.getDate();
		System.out.println(startTime + "--------------" + stopTime);
		System.out.println(Latitudeadd + "--------------" + Longitudeadd);
		CommonSharedPrefer.put(this, "Longitude", Longitudeadd);
		CommonSharedPrefer.put(this, "Latitude", Latitudeadd);
	}

	/**
	 * @Title: init
	 * @Description: 初始化
	 */
	private void init() {

		// 初始化并且开启定位服务
		mLocationClient = new LocationClient(getApplicationContext()); // 声明LocationClient类
		mMyLocationListener = new MyLocationListener();
		mLocationClient.registerLocationListener(mMyLocationListener); // 注册监听函数
		InitLocation();
		mLocationClient.start(); // 开始定位

		// The receiver listens for the two SDK error actions for as long as the location client
		// runs; onDestroy unregisters it.
		IntentFilter iFilter = new IntentFilter();
		iFilter.addAction("permission check error");
		iFilter.addAction("network error");
		mReceiver = new SDKReceiver();
		registerReceiver(mReceiver, iFilter);

	}

	/**
	 * @Title: InitLocation
	 * @Description: 初始化百度地图相关的参数
	 */
	private void InitLocation() {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
		option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度
		int span = 1000;
		option.setScanSpan(span);// 设置发起定位请求的间隔时间为1000ms
		option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
		mLocationClient.setLocOption(option); // 将LocationClient类的一些参数传递给LocationClientOption类
	}

	/**
	 * @ClassName: MyLocationListener
	 * @Description: 定义监听函数
	 */
	public class MyLocationListener implements BDLocationListener {

		/**
		 * Called by the SDK for each fix, about every 1000 ms as set in InitLocation; both adds
		 * run on every call, so the two lists always stay the same length.
		 */
		@Override
		public void onReceiveLocation(BDLocation location) {
			System.out.println("经度：" + location.getLatitude());
			System.out.println("维度：" + location.getLongitude());
			LatLng ll = new LatLng(location.getLatitude(),
					location.getLongitude());

			Latitude.add(location.getLatitude());
			Longitude.add(location.getLongitude());

		}
	}

	public class SDKReceiver extends BroadcastReceiver {
		public void onReceive(Context context, Intent intent) {
			String s = intent.getAction();

		}
	}
}
