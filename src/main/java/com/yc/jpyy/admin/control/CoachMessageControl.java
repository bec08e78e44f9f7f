/*
 * Requests coach information for a school and an administrator from CoachMessage.do with
 * CoachMessageBean as the reply bean. On construction it also caches the stored school id read
 * from shared preferences.
 */
package com.yc.jpyy.admin.control;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.admin.util.AdminSharedPrefer;
import com.yc.jpyy.admin.view.entity.CoachMessageBean;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
 * 描述：教练端－教练信息
 */
public class CoachMessageControl extends BasesControl {

	public Context context;

	public CoachMessageControl(BasesInf systemAnnouncementInf) {
		super(systemAnnouncementInf);
		mControlCode = BaseBean.ControlCode.CoachMessageControl;
		// The BasesInf must also be a Context, both for this cast and for the preference read that
		// follows.
		context = (Context) systemAnnouncementInf;
		CoachMessageControl.schoolID = CommonSharedPrefer.get(context, AdminSharedPrefer.SCHOOLID);
	}

	public String schoolId;
	public String adminId;
	/**
	 * Static: each construction overwrites it for all instances. doRequest sends the instance
	 * field schoolId instead.
	 */
	public static  String schoolID;

	public void doRequest() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("schoolId", schoolId);
		requestParams.put("adminId", adminId);
		mBasesModel.doRequest("CoachMessage.do",
				requestParams, CoachMessageBean.class);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		schoolId = null;
		adminId = null;
	}

}
