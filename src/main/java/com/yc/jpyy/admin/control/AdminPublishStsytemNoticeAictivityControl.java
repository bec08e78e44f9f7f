/*
 * Publishes a system announcement. The caller fills userId, organizationId, title and content,
 * then doRequest posts all four to addSysReport.do and expects a plain BaseBean reply.
 */
package com.yc.jpyy.admin.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
 * 描述：系统公告
 */
public class AdminPublishStsytemNoticeAictivityControl extends BasesControl {

	public AdminPublishStsytemNoticeAictivityControl(BasesInf systemAnnouncementInf) {
		super(systemAnnouncementInf);
		mControlCode = BaseBean.ControlCode.AdminPublishStsytemNoticeAictivityControl;
	}

	public String userId;
	public String organizationId;
	public String title;
	public String content;


	/**
	 * Keys match the field names one to one. The fields are read here, so they must be assigned
	 * before this call.
	 */
	public void doRequest() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("userId", userId);
		requestParams.put("organizationId", organizationId);
		requestParams.put("title", title);
		requestParams.put("content", content);
		mBasesModel.doRequest("/jpyyServiceTeacher/studentinfo/addSysReport.do",
				requestParams, BaseBean.class);
	}


	@Override
	public void onDestroy() {
		// Teardown runs in the base class before the four fields are nulled.
		super.onDestroy();

		userId = null;
		organizationId = null;
		title = null;
		content = null;
	}
}
