/*
 * Requests released courses: fill date, teacherId, subjectid and stuId, then call doRequest, which
 * posts them to GetReleaseCourse.do and parses the reply as GetReleaseCourseBean. The fields stay
 * set after a request, so one instance can repeat the same query. onDestroy clears them after the
 * base cleanup.
 */
package com.yc.jpyy.admin.view.activity.order;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

public class GetReleaseCourseControl extends BasesControl {

	public GetReleaseCourseControl(BasesInf loginInf) {
		super(loginInf);

		mControlCode = BaseBean.ControlCode.GetReleaseCourseControl;
	}
	public String date;//日期

	public String teacherId;// 老师id

	public String subjectid;// 科目id（如1）
	
	public String stuId;// 学员id（如1）
	public void doRequest() {
		RequestParams params = new RequestParams();
		params.put("date", date);
		params.put("teacherId", teacherId);
		params.put("subjectid", subjectid);
		params.put("stuId", stuId);
		isCancleAllRequest = false;
		mBasesModel.doRequest("/jpyyService/student/GetReleaseCourse.do", params,
				GetReleaseCourseBean.class);
	}


	
	@Override
	public void onDestroy() {
		super.onDestroy();
		date = null;
		teacherId = null;
		subjectid = null;
		stuId = null;
	}

}
