/*
 * Cancels an existing course booking. The caller sets the booking Id, CourseID, remark, subjectid
 * and stuId, and doRequest posts them to deleteCourseAppointment.do, expecting a BaseBean reply.
 */
package com.yc.jpyy.admin.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
* 类描述：取消已预约
*/
public class DeleteCourseAppointmentControl extends BasesControl {

	public DeleteCourseAppointmentControl(BasesInf loginInf) {
		super(loginInf);
		mControlCode = BaseBean.ControlCode.DeleteCourseAppointmentControl;
	}

	public String Id;
	public String CourseID;
	public String remark;
	public String subjectid;
	public String stuId;
	public void doRequest() {
		RequestParams params = new RequestParams();
		params.put("Id", Id);
		params.put("CourseID", CourseID);
		params.put("remark", remark);
		params.put("subjectid", subjectid);
		params.put("stuId", stuId);
		// The inherited isCancleAllRequest flag is set to false before the request is handed to
		// the model.
		isCancleAllRequest = false;
		mBasesModel.doRequest("/jpyyService/student/deleteCourseAppointment.do", params, BaseBean.class);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Id = null;
		CourseID = null;
		remark = null;
	}
}
