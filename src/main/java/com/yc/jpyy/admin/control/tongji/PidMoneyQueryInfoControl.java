/*
 * Sends one driving school id to the PidMoneyQueryInfo endpoint. Set driveschoolid, call
 * doRequest, and the inherited model receives the path, the parameters and PidMoneyQueryInfoBean
 * as the reply type.
 */
package com.yc.jpyy.admin.control.tongji;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.admin.view.entity.tongji.PidMoneyQueryInfoBean;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

public class PidMoneyQueryInfoControl extends BasesControl {

	public String  driveschoolid; 

	public PidMoneyQueryInfoControl(BasesInf systemAnnouncementInf) {
		super(systemAnnouncementInf);
		mControlCode = BaseBean.ControlCode.PidMoneyQueryInfoControl;
	}
	
	/**
	 * A fresh RequestParams is built on each call, so values from an earlier request never carry
	 * over.
	 */
	public void doRequest() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("driveschoolid", driveschoolid);
		mBasesModel.doRequest("/jpyyServiceTeacher/studentinfo/PidMoneyQueryInfo.do", requestParams, PidMoneyQueryInfoBean.class);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cleared after super.onDestroy(), so a later doRequest needs the id set again.
		driveschoolid = null;
	}
	
	
	
}
