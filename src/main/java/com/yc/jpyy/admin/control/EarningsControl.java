/*
 * Fetches income statistics for one school from Earnings.do, with EarningsBean as the reply bean.
 * schoolId is the only input and must be set before doRequest.
 */
package com.yc.jpyy.admin.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.admin.view.entity.EarningsBean;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
 * 描述：统计收入情况
 */
public class EarningsControl extends BasesControl {

	public EarningsControl(BasesInf systemAnnouncementInf) {
		super(systemAnnouncementInf);
		mControlCode = BaseBean.ControlCode.EarningsControl;
	}

	public String schoolId;

	public void doRequest() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("schoolId", schoolId);
		mBasesModel.doRequest("Earnings.do",
				requestParams, EarningsBean.class);
	}


	@Override
	public void onDestroy() {
		// The base class tears down first, then schoolId is cleared.
		super.onDestroy();
		schoolId  = null;
	}
}
