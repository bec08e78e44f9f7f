/*
 * Searches student records by ID card number and driver id through SelectStudentByIDCard.do,
 * passing AdminSeekStudentBean to the model as the reply bean.
 */
package com.yc.jpyy.admin.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.admin.view.entity.AdminSeekStudentBean;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
 * 描述：使用身份证号查询用户信息
 */
public class AdminSeekStudentControl extends BasesControl {

	public AdminSeekStudentControl(BasesInf systemAnnouncementInf) {
		super(systemAnnouncementInf);
		mControlCode = BaseBean.ControlCode.AdminSeekStudentControl;
	}
	/**
	 * 身份证号
	 */
	public String idcardno;
	public String driverId;
	/**
	 * Both keys are always put, idcardno first and then driverId, from whatever the fields hold at
	 * call time.
	 */
	public void doRequest() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("idcardno", idcardno);
		requestParams.put("driverId", driverId);
		mBasesModel.doRequest("/jpyyServiceTeacher/studentinfo/SelectStudentByIDCard.do",
				requestParams, AdminSeekStudentBean.class);
	}

	@Override
	public void onDestroy() {
		// Clears both inputs after the base teardown.
		super.onDestroy();
		idcardno = null;
		driverId = null;
	}
}
