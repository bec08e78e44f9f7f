/*
 * Looks up one course by its number for a user. doRequest posts userId and courseNo to
 * GetTeacherCourseInfoByCourseNo.do and expects a GetTeacherReleaseCourseBean, the same reply type
 * as the course history list.
 */
package com.yc.jpyy.teacher.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.entity.GetTeacherReleaseCourseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
 * 通过CourseNo获取课程信息
 * 
 */
public class GetTeacherCourseInfoByCourseNoControl extends BasesControl {
	public String userId;
	public String courseNo;

	public GetTeacherCourseInfoByCourseNoControl(BasesInf loginInf) {
		super(loginInf);
		mControlCode = BaseBean.ControlCode.GetTeacherCourseInfoByCourseNoControl;
	}

	public void doRequest() {
		RequestParams params = new RequestParams();
		params.put("userId", userId);
		params.put("courseNo", courseNo);
		// The cancel flag is left as it is, so once onCancleAllRequest has set it, doResult
		// discards this reply.
		mBasesModel.doRequest("GetTeacherCourseInfoByCourseNo.do", params,GetTeacherReleaseCourseBean.class);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		userId = null;
		courseNo = null;
	}
}
