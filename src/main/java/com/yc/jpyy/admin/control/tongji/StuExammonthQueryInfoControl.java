/*
 * Sends driveschoolid to the StuExammonthQueryInfo endpoint through the inherited model, naming
 * StuExammonthQueryInfoBean as the reply type. The id is read when doRequest runs and cleared by
 * onDestroy.
 */
package com.yc.jpyy.admin.control.tongji;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.admin.view.entity.tongji.StuExammonthQueryInfoBean;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

public class StuExammonthQueryInfoControl extends BasesControl {

	public String  driveschoolid; //驾校id
	public StuExammonthQueryInfoControl(BasesInf systemAnnouncementInf) {
		super(systemAnnouncementInf);
		// The control code is written after super, so it is the value this instance keeps.
		mControlCode = BaseBean.ControlCode.StuExammonthQueryInfoControl;
	}

	/**
	 * Only the school id is sent. Unlike the year variant, no period key is added, so the server
	 * receives no year from this request.
	 */
	public void doRequest() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("driveschoolid", driveschoolid);
		mBasesModel.doRequest("/jpyyServiceTeacher/studentinfo/StuExammonthQueryInfo.do", requestParams, StuExammonthQueryInfoBean.class);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cleared after the base cleanup, so reuse requires setting the id again.
		driveschoolid = null;
	}
}
