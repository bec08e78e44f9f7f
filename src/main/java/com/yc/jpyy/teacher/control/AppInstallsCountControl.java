/*
 * Records an app installation with the server. The caller sets public fields describing the device
 * and the versions, doRequest posts them to /appCommon/apk/installApk.do expecting a plain
 * BaseBean, and onDestroy releases base resources before clearing those fields.
 */
package com.yc.jpyy.teacher.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
 * App安装统计
 * 
 */
public class AppInstallsCountControl extends BasesControl {
	// appid
	public String apkCode;
	// app名称
	public String apkName;
	// 设备号
	public String deviceNum;
	// 手机型号
	public String phoneModel;
	// 安装apk版本号
	public String installedVersion;
	// 当前apk版本号
	public String apkVersion;
	// 第一次安装时间
	public String firstTime;
	// 项目名称
	public String projectName;

	public AppInstallsCountControl(BasesInf loginInf) {
		super(loginInf);
		mControlCode = BaseBean.ControlCode.AppInstallsCountControl;
	}

	public void doRequest() {
		RequestParams params = new RequestParams();
		
		params.put("apkCode", apkCode);
		params.put("apkName", apkName);
		params.put("deviceNum", deviceNum);
		params.put("phoneModel", phoneModel);
		params.put("installedVersion", installedVersion);
		params.put("apkVersion", apkVersion);
		params.put("firstTime", firstTime);
		// projectName always goes out as the constant JP_XA; assigning the public projectName
		// field does not change what is sent.
		params.put("projectName", "JP_XA");
		
		mBasesModel.doRequest("/appCommon/apk/installApk.do", params, BaseBean.class);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		apkCode = null;
		apkName = null;
		deviceNum = null;
		phoneModel = null;
		installedVersion = null;
		apkVersion = null;
		firstTime = null;
	}
}
