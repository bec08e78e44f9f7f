/*
 * Sends an id card number and a password to the UserLogin endpoint, with UserLoginBean as the
 * reply type. Both fields are read when doRequest runs, so both must be set first.
 */
package com.yc.jpyy.admin.control.tongji;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.admin.view.entity.tongji.UserLoginBean;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

public class UserLoginControl extends BasesControl {

	public String  idcardno; //身份证号
	public String password; //密码
	public UserLoginControl(BasesInf systemAnnouncementInf) {
		super(systemAnnouncementInf);
		// The control code is stored after the base constructor returns.
		mControlCode = BaseBean.ControlCode.UserLoginControl;
	}

	public void doRequest() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("idcardno", idcardno);
		// The password goes into the parameters as the caller set it, with no hashing or check in
		// this class.
		requestParams.put("password", password);
		mBasesModel.doRequest("/jpyyServiceTeacher/userinfo/UserLogin.do", requestParams, UserLoginBean.class);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Both credentials are dropped from this object after the base cleanup, so a later login
		// call needs them set again.
		idcardno = null;
		password = null;
	}
	

	
	
}
