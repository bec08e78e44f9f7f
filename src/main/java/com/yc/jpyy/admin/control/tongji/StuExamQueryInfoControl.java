/*
 * Sends driveschoolid to the StuExamQueryInfo endpoint with StuExamQueryInfoBean as the reply
 * type. The caller must set the id before doRequest, and onDestroy clears it after base cleanup.
 */
package com.yc.jpyy.admin.control.tongji;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.admin.view.entity.tongji.StuExamQueryInfoBean;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

public class StuExamQueryInfoControl extends BasesControl {

	public String  driveschoolid; //驾校id
	public StuExamQueryInfoControl(BasesInf systemAnnouncementInf) {
		super(systemAnnouncementInf);
		// Identifies this control by its own code, set once the base constructor has finished.
		mControlCode = BaseBean.ControlCode.StuExamQueryInfoControl;
	}

	/**
	 * Builds new parameters on every call from the current field value, so repeated calls send
	 * whatever the id holds at that moment.
	 */
	public void doRequest() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("driveschoolid", driveschoolid);
		mBasesModel.doRequest("/jpyyServiceTeacher/studentinfo/StuExamQueryInfo.do", requestParams, StuExamQueryInfoBean.class);
	}

	
	@Override
	public void onDestroy() {
		super.onDestroy();
		driveschoolid = null;
	}
	
	
	
	
	
	
}
