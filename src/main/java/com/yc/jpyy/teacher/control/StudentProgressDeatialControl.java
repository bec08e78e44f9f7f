/*
 * Loads the detailed study record of one student for one subject. studentId and subjectID go to
 * getStudyRecordDetail.do, and the reply is parsed as GetStudyResultDetailBean.
 */
package com.yc.jpyy.teacher.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.entity.GetStudyResultDetailBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
 * 学员学习记录详情
 * 
 */
public class StudentProgressDeatialControl extends BasesControl {
	public String studentId;
	public String subjectID;

	public StudentProgressDeatialControl(BasesInf loginInf) {
		super(loginInf);
		mControlCode = BaseBean.ControlCode.StudentProgressDeatialControl;
	}

	public void doRequest() {
		RequestParams params = new RequestParams();
		params.put("studentId", studentId);
		params.put("subjectID", subjectID);
		// The cancel flag is not reset here, so once onCancleAllRequest has set it, doResult drops
		// this reply.
		mBasesModel.doRequest("/jpyyService/student/getStudyRecordDetail.do", params,GetStudyResultDetailBean.class);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		studentId=null;
		subjectID=null;
	}
}
