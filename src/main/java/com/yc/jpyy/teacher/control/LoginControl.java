/*
 * Logs a coach in. doRequest posts the ID card number and the password, plus the system version
 * from CommonSharedPrefer as release, to TeachLogin.do and expects a LoginBean.
 */
package com.yc.jpyy.teacher.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.entity.LoginBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
 * 登录
 * 
 */
public class LoginControl extends BasesControl {
	public String IdCardNo;
	public String password;

	public LoginControl(BasesInf loginInf) {
		super(loginInf);
		mControlCode = BaseBean.ControlCode.LoginControl;
	}

	public void doRequest() {
		RequestParams params = new RequestParams();
		params.put("IdCardNo", IdCardNo);
		params.put("password", password);
		// The version is fetched each time a request is built, not when the control is created.
		params.put("release", CommonSharedPrefer.getSystemVersion());
		isCancleAllRequest=false;
		mBasesModel.doRequest("/jpyyService/teacherlogin/TeachLogin.do", params,LoginBean.class);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		IdCardNo=null;
		password=null;
	}
}
