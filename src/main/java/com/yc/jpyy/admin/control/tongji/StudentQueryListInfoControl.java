/*
 * Sends driveschoolid to the StudentQueryListInfo endpoint through the inherited model, with
 * StudentQueryListInfoBean as the reply type. The id must be set before doRequest, and onDestroy
 * clears it.
 */
package com.yc.jpyy.admin.control.tongji;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.admin.view.entity.tongji.StudentQueryListInfoBean;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

public class StudentQueryListInfoControl extends BasesControl {

	public String  driveschoolid; //驾校id
	public StudentQueryListInfoControl(BasesInf systemAnnouncementInf) {
		super(systemAnnouncementInf);
		// Set after super, so this code is the one that tags the control.
		mControlCode = BaseBean.ControlCode.StudentQueryListInfoControl;
	}

	/**
	 * A fresh parameter set per call means earlier values are never resent unless the field still
	 * holds them.
	 */
	public void doRequest() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("driveschoolid", driveschoolid);
		mBasesModel.doRequest("/jpyyServiceTeacher/studentinfo/StudentQueryListInfo.do", requestParams, StudentQueryListInfoBean.class);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		driveschoolid = null;
	}
	
	
}
