/*
 * Sends a school id and a year to the StuExamyearQueryInfo endpoint, with StuExamyearQueryInfoBean
 * as the reply type. Both fields must be set before doRequest, and both are cleared by onDestroy.
 */
package com.yc.jpyy.admin.control.tongji;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.admin.view.entity.tongji.StuExamyearQueryInfoBean;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

public class StuExamyearQueryInfoControl extends BasesControl {

	public String  driveschoolid; //驾校id
	/**
	 * Kept as a String, so it is sent exactly as the caller wrote it, with no parsing or range
	 * check here.
	 */
	public String year;
	public StuExamyearQueryInfoControl(BasesInf systemAnnouncementInf) {
		super(systemAnnouncementInf);
		mControlCode = BaseBean.ControlCode.StuExamyearQueryInfoControl;
	}

	public void doRequest() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("driveschoolid", driveschoolid);
		// Both keys are put on each call from the current field values.
		requestParams.put("year", year);
		mBasesModel.doRequest("/jpyyServiceTeacher/studentinfo/StuExamyearQueryInfo.do", requestParams, StuExamyearQueryInfoBean.class);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The base cleanup runs before both fields are cleared.
		driveschoolid = null;
		year = null;
	}
	
	
}
