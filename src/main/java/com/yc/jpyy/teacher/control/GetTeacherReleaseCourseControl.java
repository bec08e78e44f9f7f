/*
 * Loads the courses a coach has opened for booking on a given date. teacherId and date go to
 * getReleaseCourseListInfo.do, and the reply is parsed as GetReleaseCourseBean.
 */
package com.yc.jpyy.teacher.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.entity.GetReleaseCourseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
 * 获取预约课程列表
 * 
 */
public class GetTeacherReleaseCourseControl extends BasesControl {

	public String teacherId;
	public String date;

	public GetTeacherReleaseCourseControl(BasesInf loginInf) {
		super(loginInf);
		mControlCode = BaseBean.ControlCode.GetTeacherReleaseCourseControl;
	}

	public void doRequest() {
		RequestParams params = new RequestParams();
		params.put("teacherId", teacherId);
		params.put("date", date);
		// Reset so that replies flow again if an earlier cancel set the flag.
		isCancleAllRequest = false;
		mBasesModel.doRequest("/jpyyService/student/getReleaseCourseListInfo.do", params,GetReleaseCourseBean.class);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		teacherId = null;
		date=null;
	}
}
