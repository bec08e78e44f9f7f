/*
 * Requests a student's learning time. studentId is posted to getLearnTime.do and the reply is
 * parsed as LearningTimeBean; the cancel flag is cleared first so that the reply reaches the
 * callback.
 */
package com.yc.jpyy.teacher.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.entity.LearningTimeBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
 * 学员学习时间
 * 
 */
public class LearningTimeControl extends BasesControl {
	public String studentId;

	public LearningTimeControl(BasesInf loginInf) {
		super(loginInf);
		// Tags each reply so that a shared callback can tell it from other controls' replies.
		mControlCode = BaseBean.ControlCode.LearningTimeControl;
	}

	public void doRequest() {
		RequestParams params = new RequestParams();
		params.put("studentId", studentId);
		isCancleAllRequest = false;
		mBasesModel.doRequest("/jpyyService/student/getLearnTime.do", params,LearningTimeBean.class);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		studentId=null;
	}
}
