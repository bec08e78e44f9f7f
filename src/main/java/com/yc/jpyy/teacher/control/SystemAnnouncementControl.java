/*
 * Fetches system announcements for a driving school. driveschoolid is posted to GetSysReport.do,
 * and the reply is parsed as CheckSysAnnounceBean, then routed by doResult to success or failure
 * according to errorcode.
 */
package com.yc.jpyy.teacher.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.entity.CheckSysAnnounceBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
 * 获取系统公告
 * 
 */
public class SystemAnnouncementControl extends BasesControl {
	public String driveschoolid;

	public SystemAnnouncementControl(BasesInf systemAnnouncementInf) {
		super(systemAnnouncementInf);
		// Tags replies for the shared callback.
		mControlCode = BaseBean.ControlCode.SystemAnnouncementControl;
	}

	public void doRequest() {
		RequestParams params = new RequestParams();
		params.put("driveschoolid", driveschoolid);
		mBasesModel.doRequest("/jpyyService/student/GetSysReport.do", params,CheckSysAnnounceBean.class);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		driveschoolid=null;
	}
}
