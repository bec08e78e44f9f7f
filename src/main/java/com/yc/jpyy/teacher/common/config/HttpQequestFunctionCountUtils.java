package com.yc.jpyy.teacher.common.config;

import com.yc.jpyy.teacher.application.NewYCApplication;
import com.yc.jpyy.teacher.control.AppFunctionCountControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
 * 功能统计 Each call posts one use of a function (its code, JP_JL_xxx for the coach side and
 * JP_GL_xxx for the admin side) through AppFunctionCountControl. The count is only sent: a
 * reply or a failure is ignored, nothing is shown and nothing is thrown to the caller.
 * Callers write: new HttpQequestFunctionCountUtils(); HttpQequestFunctionCountUtils.getInstance().X(..)
 */
public class HttpQequestFunctionCountUtils implements BasesInf {
	private static HttpQequestFunctionCountUtils mInstance;
	private AppFunctionCountControl mAppFunctionCountControl;

	public HttpQequestFunctionCountUtils() {
		mInstance = this;
	}

	public static HttpQequestFunctionCountUtils getInstance() {
		if (mInstance == null) {
			mInstance = new HttpQequestFunctionCountUtils();
		}
		return mInstance;
	}

	/**
	 * 教练端功能统计
	 */
	public void HttpQequestJLFunctionCount(String functionNum) {
		doRequest(functionNum, "教练端");
	}

	/**
	 * 管理端功能统计
	 */
	public void HttpQequestGLFunctionCount(String functionNum) {
		doRequest(functionNum, "管理端");
	}

	private void doRequest(String functionNum, String apkName) {
		try {
			mAppFunctionCountControl = new AppFunctionCountControl(this);
			mAppFunctionCountControl.apkCode = NewYCApplication.context.getPackageName();
			mAppFunctionCountControl.apkName = apkName;
			mAppFunctionCountControl.functionNum = functionNum;
			mAppFunctionCountControl.apkVersion = NewYCApplication.context.getPackageManager()
					.getPackageInfo(NewYCApplication.context.getPackageName(), 0).versionName;
			mAppFunctionCountControl.hitsCount = "1";
			mAppFunctionCountControl.operationSource = "Android";
			mAppFunctionCountControl.doRequest();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 释放 The reply of a count still on its way is dropped.
	 */
	public void onDestroys() {
		if (mAppFunctionCountControl != null) {
			mAppFunctionCountControl.onDestroy();
			mAppFunctionCountControl = null;
		}
	}

	@Override
	public void doRequestSuccess(String hintInformation, BaseBean object) {
	}

	@Override
	public void doRequestFall(String hintInformation, BaseBean object) {
	}
}
