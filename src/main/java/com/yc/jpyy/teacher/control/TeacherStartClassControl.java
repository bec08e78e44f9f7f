/*
 * Starts a class for a coach. courseId, teacherId and type are posted to TeacherStartClass.do with
 * a BaseBean reply, and the callback passed in must also be a Context because the constructor
 * casts it.
 */
package com.yc.jpyy.teacher.control;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
 * 教练开课
 * 
 */
public class TeacherStartClassControl extends BasesControl {
	public String courseId;
	public String teacherId;
	/**
	 * Sent as 2 unless the caller overwrites it before calling doRequest.
	 */
	public String type = "2";
	public Context context;

	public TeacherStartClassControl(BasesInf inf) {
		super(inf);
		mControlCode = BaseBean.ControlCode.TeacherStartClassControl;
		context = (Context) inf;
	}

	public void doRequest() {
		RequestParams params = new RequestParams();
		params.put("courseId", courseId);
		params.put("teacherId", teacherId);
		params.put("type", type);
		mBasesModel.doRequest("TeacherStartClass.do", params,BaseBean.class);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		courseId = null;
		teacherId = null;
		type = null;
	}
}
