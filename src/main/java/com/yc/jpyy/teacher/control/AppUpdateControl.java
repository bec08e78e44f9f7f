/*
 * Asks the server whether a newer build exists. doRequest sends apkCode, apkVersion and the fixed
 * project name to /appCommon/apk/updateApk.do and asks the model to parse the reply as
 * AppUpdateBean, which then reaches the caller's callback through doResult.
 */
package com.yc.jpyy.teacher.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.admin.view.entity.AppUpdateBean;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
 * APP版本更新
 * 
 */
public class AppUpdateControl extends BasesControl {
	// appid
	public String apkCode;
	// app版本号
	public String apkVersion;
	// 项目名称
	public String projectName;

	public AppUpdateControl(BasesInf loginInf) {
		super(loginInf);
		mControlCode = BaseBean.ControlCode.AppUpdateControl;
	}

	public void doRequest() {
		RequestParams params = new RequestParams();
		
		params.put("apkCode", apkCode);
		params.put("apkVersion", apkVersion);
		// The literal JP_XA is sent even when projectName has been set.
		params.put("projectName", "JP_XA");
		
		mBasesModel.doRequest("/appCommon/apk/updateApk.do", params, AppUpdateBean.class);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		apkCode = null;
		apkVersion = null;
	}
}
