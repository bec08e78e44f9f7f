/*
 * Sets a reminder for a user. userId, type and hourse are posted to SetRemind.do with BaseBean as
 * the reply type.
 */
package com.yc.jpyy.teacher.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
 * 设置提醒
 * 
 */
public class SetRemindControl extends BasesControl {
	public String userId;
	public String type;
	public String hourse;

	public SetRemindControl(BasesInf getReserveInf) {
		super(getReserveInf);
		// Replies are tagged GetReserveControl, so a callback that switches on the control code
		// handles them under that value.
		mControlCode = BaseBean.ControlCode.GetReserveControl;
	}

	public void doRequest() {
		RequestParams params = new RequestParams();
		params.put("userId", userId);
		params.put("type", type);
		params.put("hourse", hourse);
		mBasesModel.doRequest("SetRemind.do", params, BaseBean.class);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		userId=null;
		type=null;
		hourse=null;
	}
}
