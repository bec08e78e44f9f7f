/*
 * Lists a coach's past courses for one month. teacherid and monthinfo are posted to
 * getOldTeacherList.do, and the reply is parsed as GetTeacherReleaseCourseBean and delivered
 * through the base class's doResult.
 */
package com.yc.jpyy.teacher.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.entity.GetTeacherReleaseCourseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
 * 获取教练历史课程列表
 * 
 */
public class GetTeacherCourseHistoryControl extends BasesControl {

	public String teacherid;
	public String monthinfo;

	public GetTeacherCourseHistoryControl(BasesInf loginInf) {
		super(loginInf);
		mControlCode = BaseBean.ControlCode.GetTeacherCourseHistoryControl;
	}

	public void doRequest() {
		RequestParams params = new RequestParams();
		params.put("teacherid", teacherid);
		params.put("monthinfo", monthinfo);
		// Cleared so that a reply is not dropped when this control was cancelled before.
		isCancleAllRequest = false;
		mBasesModel.doRequest("/jpyyService/teacherclass/getOldTeacherList.do", params,GetTeacherReleaseCourseBean.class);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		teacherid = null;
		monthinfo = null;
	}
}
