/*
 * Sends driveschoolid to the SevenDayMoneyInfo endpoint via the inherited model, with
 * SevenDayMoneyInfoBean as the reply type. The id is read when doRequest runs and cleared by
 * onDestroy.
 */
package com.yc.jpyy.admin.control.tongji;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.admin.view.entity.tongji.SevenDayMoneyInfoBean;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

public class SevenDayMoneyInfoControl extends BasesControl {
	public String  driveschoolid; //驾校id

	public SevenDayMoneyInfoControl(BasesInf systemAnnouncementInf) {
		super(systemAnnouncementInf);
		// Set after super, so this control code replaces any the base constructor stored.
		mControlCode = BaseBean.ControlCode.SevenDayMoneyInfoControl;
	}

	/**
	 * For example, setting the id to a new value after this call changes only the next request,
	 * not the one already handed to the model.
	 */
	public void doRequest() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("driveschoolid", driveschoolid);
		mBasesModel.doRequest("/jpyyServiceTeacher/studentinfo/SevenDayMoneyInfo.do", requestParams, SevenDayMoneyInfoBean.class);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The id is cleared only after the base cleanup has run.
		driveschoolid = null;
	}
	
	
	
	
	
}
