/*
 * Fetches the appointment learning time for one student. The caller sets studentId, then doRequest
 * clears the cancel flag and posts the ID to getAppointmentLearnTime.do, and the model parses the
 * reply as GetAppointmentLearnTimeBean.
 */
package com.yc.jpyy.teacher.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.entity.GetAppointmentLearnTimeBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
 * 学习总时间点击进入统计学习时间
 * 
 */
public class GetAppointmentLearnTimeControl extends BasesControl {
	public String studentId;

	public GetAppointmentLearnTimeControl(BasesInf loginInf) {
		super(loginInf);
		mControlCode = BaseBean.ControlCode.GetAppointmentLearnTimeControl;
	}

	public void doRequest() {
		RequestParams params = new RequestParams();
		params.put("studentId", studentId);
		// Without this reset, an earlier cancel would make doResult discard this reply.
		isCancleAllRequest = false;
		mBasesModel.doRequest("/jpyyService/student/getAppointmentLearnTime.do", params,GetAppointmentLearnTimeBean.class);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		studentId=null;
	}
}
