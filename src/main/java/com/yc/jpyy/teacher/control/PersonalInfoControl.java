/*
 * Changes a coach's mobile number. Id and mobilePhone are posted to UpdateTeachPhone.do, and the
 * plain BaseBean reply goes to the success or failure callback according to its errorcode.
 */
package com.yc.jpyy.teacher.control;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
 * 修改教练手机号
 * 
 */
public class PersonalInfoControl extends BasesControl {
	public String Id;
	public String mobilePhone;
	public Context context;

	public PersonalInfoControl(BasesInf loginInf) {
		super(loginInf);
		mControlCode = BaseBean.ControlCode.PersonalInfoControl;
		// Throws ClassCastException unless the callback object is also a Context.
		context=(Context) loginInf;
	}

	public void doRequest() {
		RequestParams params = new RequestParams();
		params.put("Id", Id);
		params.put("mobilePhone", mobilePhone);
		mBasesModel.doRequest("/jpyyService/teacherlogin/UpdateTeachPhone.do", params,BaseBean.class);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Id=null;
		mobilePhone=null;
	}
}
