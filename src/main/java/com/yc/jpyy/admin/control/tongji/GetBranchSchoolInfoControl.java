/*
 * Sends the driverId field to the getBranchSchoolInfo endpoint through the inherited model, naming
 * GetBranchSchoolInfoBean as the reply type. The field must be set before doRequest, and onDestroy
 * clears it.
 */
package com.yc.jpyy.admin.control.tongji;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.admin.view.entity.tongji.GetBranchSchoolInfoBean;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

public class GetBranchSchoolInfoControl extends BasesControl {

	public String driverId;
	public GetBranchSchoolInfoControl(BasesInf systemAnnouncementInf) {
		super(systemAnnouncementInf);
		// This tag is stored after the base constructor has returned, so it replaces any earlier
		// value.
		mControlCode = BaseBean.ControlCode.GetBranchSchoolInfoControl;
	}

	public void doRequest() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("driverId", driverId);
		// One key only: the request carries driverId and nothing else.
		mBasesModel.doRequest("/jpyyServiceTeacher/branchschoolinfo/getBranchSchoolInfo.do", requestParams, GetBranchSchoolInfoBean.class);
	}

	
	@Override
	public void onDestroy() {
		super.onDestroy();
		driverId = null;
	}
	
	
	
	
	
	
}
