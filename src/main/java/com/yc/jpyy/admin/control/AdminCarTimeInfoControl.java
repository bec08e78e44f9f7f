/*
 * Fetches vehicle time information from getVehicleTimeInfo.do, handing AdminCarTimeInfoBean to the
 * shared model as the reply bean. It takes no inputs, so doRequest can be called right after
 * construction.
 */
package com.yc.jpyy.admin.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.admin.view.entity.AdminCarTimeInfoBean;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
 * 描述：获取车辆时间信息
 */
public class AdminCarTimeInfoControl extends BasesControl {

	public AdminCarTimeInfoControl(BasesInf systemAnnouncementInf) {
		super(systemAnnouncementInf);
		mControlCode = BaseBean.ControlCode.AdminCarTimeInfoControl;
	}


	public void doRequest() {
		// The parameter set stays empty.
		RequestParams requestParams = new RequestParams();
		mBasesModel.doRequest("/jpyyServiceTeacher/branchschoolinfo/getVehicleTimeInfo.do",
				requestParams, AdminCarTimeInfoBean.class);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
