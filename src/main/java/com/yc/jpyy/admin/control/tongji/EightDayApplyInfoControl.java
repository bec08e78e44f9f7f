/*
 * Sends an eight-day apply info request for one driving school and branch. The caller sets both id
 * fields and then calls doRequest. doRequest packs the ids into fresh parameters and passes them,
 * the endpoint path and EightDayApplyInfoBean as the reply type to the inherited model.
 */
package com.yc.jpyy.admin.control.tongji;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.admin.view.entity.tongji.EightDayApplyInfoBean;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

public class EightDayApplyInfoControl extends BasesControl {

	public String  driveschoolid; //驾校id
	public String branchschoolid; //分校ID

	
	public EightDayApplyInfoControl(BasesInf systemAnnouncementInf) {
		super(systemAnnouncementInf);
		// The control code is set after super returns, so this value is the one the control keeps.
		mControlCode = BaseBean.ControlCode.EightDayApplyInfoControl;
	}
	
	/**
	 * Both fields are read at call time, so they must be set before this runs. A value changed
	 * afterwards only reaches the next request.
	 */
	public void doRequest() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("driveschoolid", driveschoolid);
		requestParams.put("branchschoolid", branchschoolid);
		mBasesModel.doRequest("/jpyyServiceTeacher/applyinfo/EightDayApplyInfo.do", requestParams, EightDayApplyInfoBean.class);

	}

	@Override
	public void onDestroy() {
		// The base cleanup runs first. Then both ids are cleared, so any later doRequest needs
		// them set again.
		super.onDestroy();
		driveschoolid = null;
		branchschoolid = null;
	}
	
	
	
	
	
}
