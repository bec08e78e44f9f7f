/*
 * Changes a coach's login password. doRequest posts Id, oldpassword and newpassword to
 * UpdateTeachpassword.do, and the base class reports the BaseBean reply as success when errorcode
 * is 0 and as failure otherwise.
 */
package com.yc.jpyy.teacher.control;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
 * 设置登录密码
 * 
 */
public class SetPasswdControl extends BasesControl {
	public String Id;
	public String oldpassword;
	public String newpassword;
	public Context context;

	public SetPasswdControl(BasesInf setPasswdInf) {
		super(setPasswdInf);
		mControlCode = BaseBean.ControlCode.SetPasswdControl;
	}

	public void doRequest() {
		RequestParams params = new RequestParams();
		params.put("Id", Id);
		params.put("oldpassword", oldpassword);
		params.put("newpassword", newpassword);
		mBasesModel.doRequest("/jpyyService/teacherlogin/UpdateTeachpassword.do", params, BaseBean.class);
	}

	@Override
	public void onDestroy() {
		// Both passwords are nulled after the base release, so the control no longer holds them.
		super.onDestroy();
		Id = null;
		oldpassword = null;
		newpassword = null;
	}
}
