/*
 * Queries course time slots for an administrator and a school via TimeBucket.do, with
 * TimeBucketBean as the reply bean.
 */
package com.yc.jpyy.admin.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.admin.view.entity.TimeBucketBean;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
 * 描述：教练端－时间段查询
 */
public class AdminTimeBucketControl extends BasesControl {

	public AdminTimeBucketControl(BasesInf systemAnnouncementInf) {
		super(systemAnnouncementInf);
		mControlCode = BaseBean.ControlCode.AdminTimeBucketControl;
	}

	public String adminId;
	public String schoolId;
	public String courseDate;
	public String courseDiscount;
	public String coursePrice;
	public String courseTimeSlot;
	public String evalClass;
	public String coursePlace;
	public int appointmentCount;

	/**
	 * Sends two keys, adminId and schoolId, named like their fields, so both must be set before
	 * the call.
	 */
	public void doRequest() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("adminId", adminId);
		requestParams.put("schoolId", schoolId);
		mBasesModel.doRequest("TimeBucket.do",
				requestParams, TimeBucketBean.class);
	}

	@Override
	public void onDestroy() {
		// Base teardown runs first; then the two request inputs are cleared.
		super.onDestroy();
		adminId = null;
		schoolId = null;
	}

}
