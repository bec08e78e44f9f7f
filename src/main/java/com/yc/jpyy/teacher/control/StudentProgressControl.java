/*
 * Fetches a student's cumulative study results by ID card number. S_IDCardNo is posted to
 * GetStudyResultTotal.do, and the reply is parsed as GetStudyResultTotalBean.
 */
package com.yc.jpyy.teacher.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.entity.GetStudyResultTotalBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
 * 学员累计
 * 
 */
public class StudentProgressControl extends BasesControl {
	public String S_IDCardNo;

	public StudentProgressControl(BasesInf loginInf) {
		super(loginInf);
		// doResult stamps replies with this code before handing them to the callback.
		mControlCode = BaseBean.ControlCode.StudentProgressControl;
	}

	public void doRequest() {
		RequestParams params = new RequestParams();
		params.put("S_IDCardNo", S_IDCardNo);
		mBasesModel.doRequest("GetStudyResultTotal.do", params,GetStudyResultTotalBean.class);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		S_IDCardNo=null;
	}
}
