/*
 * Sends one appointment request. The caller fills stuId, teaId, CourseID, Remark and subjectid,
 * then calls doRequest. doRequest copies those fields into request parameters, posts them to
 * CourseAppointment.do and expects a plain BaseBean back. onDestroy runs the base cleanup first
 * and then clears all five fields.
 */
package com.yc.jpyy.admin.view.activity.order;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

public class CourseAppointmentControl extends BasesControl {

	public CourseAppointmentControl(BasesInf loginInf) {
		super(loginInf);

		mControlCode = BaseBean.ControlCode.CourseAppointmentControl;
	}
	public String stuId;// 学员id（如1）

	public String teaId;// 老师id

	public String CourseID;// 课程id（如1）

	public String Remark;// 备注

	public String subjectid;// 科目id（如1）
	
	public void doRequest() {
		RequestParams params = new RequestParams();
		params.put("stuId", stuId);
		params.put("teaId", teaId);
		params.put("CourseID", CourseID);
		params.put("Remark", Remark);
		params.put("subjectid", subjectid);
	
		isCancleAllRequest = false;
		mBasesModel.doRequest("/jpyyService/student/CourseAppointment.do", params,
				BaseBean.class);
	}


	
	@Override
	public void onDestroy() {
		super.onDestroy();
		stuId = null;
		teaId = null;
		CourseID = null;
		Remark = null;
		subjectid = null;
	}

}
