/*
 * Changes a manager's password. The caller sets the username, the current password and the new
 * one, and doRequest sends all three to UpdateManagerPwd.do, expecting a BaseBean reply.
 */
package com.yc.jpyy.admin.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
 * 描述：设置密码
 */
public class AdminSetPasswordControl extends BasesControl {

	public AdminSetPasswordControl(BasesInf systemAnnouncementInf) {
		super(systemAnnouncementInf);
		mControlCode = BaseBean.ControlCode.AdminSetPasswordControl;
	}

	public String username;
	public String oldpassword;
	public String newpassword;


	public void doRequest() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("username", username);
		requestParams.put("oldpassword", oldpassword);
		requestParams.put("newpassword", newpassword);
		mBasesModel.doRequest("/jpyyServiceTeacher/userinfo/UpdateManagerPwd.do",
				requestParams, BaseBean.class);
	}

	@Override
	public void onDestroy() {
		// After the base teardown, the three fields are nulled, including both passwords, so the
		// object no longer holds them.
		super.onDestroy();
		username = null;
		oldpassword = null;
		newpassword = null;
	}
}
