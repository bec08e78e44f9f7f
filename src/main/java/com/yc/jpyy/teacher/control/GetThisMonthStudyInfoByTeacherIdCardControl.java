/*
 * Fetches a coach's student list for one month. teacherid and monthinfo are posted to
 * getTeacherStuListByTecID.do, and the reply is parsed as GetThisMonthStudyInfoByTeacherIdCardBean
 * and passed to the callback tagged with this control's code.
 */
package com.yc.jpyy.teacher.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.entity.GetThisMonthStudyInfoByTeacherIdCardBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
 * 获取教练学员列表
 * 
 */
public class GetThisMonthStudyInfoByTeacherIdCardControl extends BasesControl {
	public String teacherid;
	public String monthinfo;

	public GetThisMonthStudyInfoByTeacherIdCardControl(BasesInf loginInf) {
		super(loginInf);
		mControlCode = BaseBean.ControlCode.GetThisMonthStudyInfoByTeacherIdCardControl;
	}

	/**
	 * teacherid and monthinfo (yyyy-MM) must be set first, and a null value is left out of the request.
	 */
	public void doRequest() {
		RequestParams params = new RequestParams();
		params.put("teacherid", teacherid);
		params.put("monthinfo", monthinfo);
		// Without clearing the flag, a cancel issued earlier would make doResult throw this reply
		// away.
		isCancleAllRequest = false;
		mBasesModel.doRequest("/jpyyService/teacherclass/getTeacherStuListByTecID.do", params,GetThisMonthStudyInfoByTeacherIdCardBean.class);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		teacherid=null;
	}
}
