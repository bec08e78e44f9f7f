package com.yc.jpyy.teacher.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.baidu.mapapi.SDKInitializer;
import com.yc.jpyy.teacher.common.util.URL;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口 保存全局Context并记录所有打开的Activity
 * 
 */
public class NewYCApplication extends Application {
	// Read by every BasesControl, so it is set first in onCreate, before any screen exists.
	public static Context context;
	// Every live activity, added on create and removed on destroy by the callbacks below.
	public static List<Activity> activityList = new ArrayList<Activity>();

	@Override
	public void onCreate() {
		context = getApplicationContext();
		super.onCreate();
		// 服务器地址 The one server setting: -Djpyy.requestUrl=http://host:port/InterfaceForApp/
		String requestUrl = System.getProperty("jpyy.requestUrl");
		if (requestUrl != null) {
			URL.requestUrl = requestUrl;
		}
		// 百度地图 must be set up before any MapView is inflated (CarTrackReplayActivity).
		SDKInitializer.initialize(context);
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
				addActivity(activity);
			}

			@Override
			public void onActivityStarted(Activity activity) {
			}

			@Override
			public void onActivityResumed(Activity activity) {
			}

			@Override
			public void onActivityPaused(Activity activity) {
			}

			@Override
			public void onActivityStopped(Activity activity) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
				activityList.remove(activity);
			}
		});
	}

	/**
	 * 添加Activity 已在列表中的不再添加
	 */
	public static void addActivity(Activity activity) {
		if (!activityList.contains(activity)) {
			activityList.add(activity);
		}
	}

	/**
	 * 关闭所有Activity. The process keeps running: logout starts WelcomeActivity right after.
	 * The list is left as it is (each activity leaves it on destroy), so the finish() overrides
	 * that count it still see the others closing with them.
	 */
	public static void exit() {
		List<Activity> activities = new ArrayList<Activity>(activityList);
		for (Activity activity : activities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}
}
