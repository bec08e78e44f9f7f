/*
 * Reports one click on an app function to the /appCommon/apk/functionVisit.do endpoint. The caller
 * fills the public string fields and then calls doRequest, which packs them into form parameters
 * and hands them to the shared model with BaseBean as the reply type. onDestroy runs the base
 * release first and then clears the fields.
 */
package com.yc.jpyy.teacher.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
 * App功能统计
 * 
 */
public class AppFunctionCountControl extends BasesControl {
	// appid
	public String apkCode;
	// app名称
	public String apkName;
	// 按钮名称
	public String functionNum;
	// app版本号
	public String apkVersion;
	// 点击次数
	public String hitsCount;
	// 操作来源
	public String operationSource;
	// 项目名称
	public String projectName;

	public AppFunctionCountControl(BasesInf loginInf) {
		super(loginInf);
		// doResult copies this code onto each reply, so a shared callback can tell which request
		// answered.
		mControlCode = BaseBean.ControlCode.AppFunctionCountControl;
	}

	public void doRequest() {
		RequestParams params = new RequestParams();
		
		params.put("apkCode", apkCode);
		params.put("apkName", apkName);
		params.put("functionNum", functionNum);
		params.put("apkVersion", apkVersion);
		params.put("hitsCount", hitsCount);
		params.put("operationSource", operationSource);
		params.put("projectName", "JP_XA");
		
		mBasesModel.doRequest("/appCommon/apk/functionVisit.do", params, BaseBean.class);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		apkCode = null;
		apkName = null;
		functionNum = null;
		apkVersion = null;
		hitsCount = null;
		operationSource = null;
	}
}
