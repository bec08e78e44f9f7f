/*
 * Lists course bookings for administration one page at a time from SubscribeList.do, with
 * AppointTeacherBean as the reply bean. The caller sets the filters and paging fields, calls
 * doRequest, and resets the object through onDestroy.
 */
package com.yc.jpyy.admin.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.admin.view.entity.AppointTeacherBean;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
 * @类描述：后台管理－预约管理
 */
public class GetAppointManagementControl extends BasesControl {

	public GetAppointManagementControl(BasesInf loginInf) {
		super(loginInf);
		mControlCode = BaseBean.ControlCode.GetAppointManagementControl;
	}

	public String adminId;

	public String schoolId;

	public String studentId;
	public String courseDate;
	public String courseTimeSlot;
	public String courseType;

	public int pageNum = 0;
	public int pageSize;

	public void doRequest() {
		// Several fields go out under different keys: studentId as userId, schoolId as dNo and
		// courseType as SubjectId. The others match their field names.
		RequestParams params = new RequestParams();
		params.put("adminId", adminId);
		params.put("userId", studentId);
		params.put("dNo", schoolId);
		params.put("courseDate", courseDate);
		params.put("SubjectId", courseType);
		params.put("courseTimeSlot", courseTimeSlot);
		// Ints are sent as decimal text, so pageNum 2 goes out as the string 2. pageSize is 0
		// unless it is set.
		params.put("pageNum", pageNum);
		params.put("pageSize", pageSize);
		mBasesModel.doRequest("SubscribeList.do", params, AppointTeacherBean.class);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		adminId = null;
		schoolId = null;
		courseDate = null;
		courseTimeSlot = null;
		pageNum = 0;
	}
}
