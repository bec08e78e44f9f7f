/*
 * Collects one course's details in public fields and posts them together to the AddClassMessage.do
 * endpoint, expecting a plain BaseBean reply. Callers construct it with their BasesInf, assign the
 * fields, call doRequest, and call onDestroy when finished. doRequest reads the fields only at
 * call time, so values assigned afterwards are not sent.
 */
package com.yc.jpyy.admin.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
 * 描述：教练端－添加课程信息
 */
public class AddClassMessageControl extends BasesControl {

	public AddClassMessageControl(BasesInf systemAnnouncementInf) {
		super(systemAnnouncementInf);
		mControlCode = BaseBean.ControlCode.AddClassMessageControl;
	}

	public String adminId;
	public String schoolId;
	public String teacherId;
	public String courseNo,courseDate,courseTimeSlot;
	public String courseDiscount,coursePrice,courseContent;
	public String appointmentCount;
	public String coursePlace;

	/**
	 * Each field goes out under a key spelled exactly like the field name. Every value is a
	 * string, including counts and prices.
	 */
	public void doRequest() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("adminId", adminId);
		requestParams.put("schoolId", schoolId);
		requestParams.put("teacherId", teacherId);
		
		requestParams.put("courseNo", courseNo);
		requestParams.put("courseDate", courseDate);
		requestParams.put("courseTimeSlot", courseTimeSlot);
		
		requestParams.put("courseDiscount", courseDiscount);
		requestParams.put("coursePrice", coursePrice);
		requestParams.put("courseContent", courseContent);
		
		requestParams.put("appointmentCount", appointmentCount);
		requestParams.put("coursePlace", coursePlace);
		mBasesModel.doRequest("AddClassMessage.do",
				requestParams, BaseBean.class);
	}


	@Override
	public void onDestroy() {
		// Runs the inherited teardown first, then drops the field values.
		super.onDestroy();
		adminId = null;
		schoolId = null;
		courseDate = null;
		courseTimeSlot = null;
		courseDiscount = null;
		coursePrice = null;
		courseContent = null;
		appointmentCount = null;
		coursePlace = null;
	}

}
