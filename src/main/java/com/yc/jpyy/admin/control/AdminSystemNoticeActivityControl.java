/*
 * Fetches the system announcements for one driving school from GetSysReport.do, with
 * AdminCheckSysAnnounceBean as the reply bean.
 */
package com.yc.jpyy.admin.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.admin.view.entity.AdminCheckSysAnnounceBean;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
 * 描述：查看系统公告
 */
public class AdminSystemNoticeActivityControl extends BasesControl {

	public AdminSystemNoticeActivityControl(BasesInf systemAnnouncementInf) {
		super(systemAnnouncementInf);
		mControlCode = BaseBean.ControlCode.AdminSystemNoticeActivityControl;
	}

	/**
	 * 驾校编号
	 */
	public String schoolId;

	public void doRequest() {
		RequestParams requestParams = new RequestParams();
		// The schoolId field is sent under the key schoolNo, not schoolId. Changing either name
		// changes what the server receives.
		requestParams.put("schoolNo", schoolId);
		mBasesModel.doRequest("/jpyyService/student/GetSysReport.do",
				requestParams, AdminCheckSysAnnounceBean.class);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		schoolId = null;
	}
}
