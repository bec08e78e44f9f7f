/*
 * Deletes one course entry. The caller sets adminId, schoolId, courseNo and teacherId, and
 * doRequest sends them to DeleteClassMessage.do, expecting a BaseBean reply.
 */
package com.yc.jpyy.admin.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
 * 描述：教练端－删除课程表
 */
public class DeleteCourseControl extends BasesControl {

	public DeleteCourseControl(BasesInf systemAnnouncementInf) {
		super(systemAnnouncementInf);
		mControlCode = BaseBean.ControlCode.DeleteCourseControl;
	}

	public String adminId;
	public String schoolId;
	public String courseNo;
	public String teacherId;

	/**
	 * Keys mirror the field names, and the values are read at call time, so all four must be
	 * assigned first.
	 */
	public void doRequest() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("adminId", adminId);
		requestParams.put("schoolId", schoolId);
		requestParams.put("courseNo", courseNo);
		requestParams.put("teacherId", teacherId);
		mBasesModel.doRequest("DeleteClassMessage.do",
				requestParams, BaseBean.class);
	}
	

	@Override
	public void onDestroy() {
		// Base teardown runs before the fields are cleared.
		super.onDestroy();
		adminId = null;
		schoolId  = null;
		courseNo = null;
	}

}
