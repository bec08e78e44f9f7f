/*
 * Pages through a school's violation records. The caller sets schoolId, pageNum and pageSize, then
 * doRequest asks ViolationControl.do for that page with ViolationControlBean as the reply bean.
 */
package com.yc.jpyy.admin.control;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.admin.view.entity.ViolationControlBean;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
 * 描述：违章管理
 */
public class AdminViolationManageControl extends BasesControl {

	public Context context;
	public AdminViolationManageControl(BasesInf systemAnnouncementInf) {
		super(systemAnnouncementInf);
		mControlCode = BaseBean.ControlCode.LoginControl;
		// The cast requires the BasesInf passed in to also be a Context, or construction throws
		// ClassCastException.
		context = (Context) systemAnnouncementInf;
	}

	public String schoolId;
	public int pageNum;
	public int pageSize;
	public void doRequest() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("schoolId", schoolId);
		// Ints are sent as decimal text, so pageNum 3 goes out as the string 3.
		requestParams.put("pageNum", pageNum);
		requestParams.put("pageSize", pageSize);
		mBasesModel.doRequest("ViolationControl.do",
				requestParams, ViolationControlBean.class);
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		schoolId = null;
		pageNum = 0;
		pageSize = 0;
	}

}
