/*
 * Sends a driving school id, a branch id and a year to the YearApplyInfo endpoint, with
 * YearApplyInfoBean as the reply type. All three fields must be set before doRequest, and all
 * three are cleared by onDestroy.
 */
package com.yc.jpyy.admin.control.tongji;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.admin.view.entity.tongji.YearApplyInfoBean;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

public class YearApplyInfoControl extends BasesControl {

	 public String  driveschoolid; //驾校id
	 public String branchschoolid; //分校ID
	 /**
	  * The year is a String, so any text the caller stores is sent as is.
	  */
	 public String year; //年号
	 
	public YearApplyInfoControl(BasesInf systemAnnouncementInf) {
		super(systemAnnouncementInf);
		mControlCode = BaseBean.ControlCode.YearApplyInfoControl;
	}

	/**
	 * Each call builds new parameters from the three current field values. For example, changing
	 * year between two calls sends two requests that differ only in that key.
	 */
	public void doRequest() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("driveschoolid", driveschoolid);
		requestParams.put("branchschoolid", branchschoolid);
		requestParams.put("year", year);
		mBasesModel.doRequest("/jpyyServiceTeacher/yearapplyinfo/YearApplyInfo.do", requestParams, YearApplyInfoBean.class);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// All three fields are cleared after the base cleanup runs.
		driveschoolid = null;
		branchschoolid = null;
		year = null;
	}
	
	
	
	
	
}
