/*
 * Looks up a student by ID card number. The caller sets idcardno and calls doRequest, which sends
 * it to SelectStudentByIDCard.do with AdminSeekStudentBean passed to the model as the reply bean.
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
public class AdminCancelBlaControl extends BasesControl {

	public AdminCancelBlaControl(BasesInf systemAnnouncementInf) {
		super(systemAnnouncementInf);
		mControlCode = BaseBean.ControlCode.AdminCancelBlaControl;
	}

	/**
	 * 身份证号
	 */
	public String idcardno;

	public void doRequest() {
		RequestParams requestParams = new RequestParams();
		// Only the ID card number is sent; no driverId key is included.
		requestParams.put("idcardno", idcardno);
		mBasesModel.doRequest("/jpyyServiceTeacher/studentinfo/SelectStudentByIDCard.do",
				requestParams, AdminSeekStudentBean.class);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		idcardno = null;
	}
}
