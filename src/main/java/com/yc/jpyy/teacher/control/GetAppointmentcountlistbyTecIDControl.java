/*
 * Loads a coach's appointment records. teacherid is posted to getAppointmentcountlistbyTecID.do,
 * and the reply is parsed as GetThisMonthStudyInfoByTeacherIdCardBean, the same type that the
 * monthly student list uses.
 */
package com.yc.jpyy.teacher.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.entity.GetThisMonthStudyInfoByTeacherIdCardBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
 * 教练预约记录
 * 
 */
public class GetAppointmentcountlistbyTecIDControl extends BasesControl {
	public String teacherid;

	public GetAppointmentcountlistbyTecIDControl(BasesInf loginInf) {
		super(loginInf);
		// doResult copies this code onto the reply, which lets the callback tell it apart from the
		// monthly student list reply parsed into the same bean type.
		mControlCode = BaseBean.ControlCode.GetAppointmentcountlistbyTecIDControl;
	}

	public void doRequest() {
		RequestParams params = new RequestParams();
		params.put("teacherid", teacherid);
		isCancleAllRequest = false;
		mBasesModel.doRequest("/jpyyService/teacherclass/getAppointmentcountlistbyTecID.do", params,GetThisMonthStudyInfoByTeacherIdCardBean.class);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		teacherid=null;
	}
}
