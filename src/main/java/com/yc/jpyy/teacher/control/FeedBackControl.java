/*
 * Submits user feedback. doRequest posts title, content, contact and organizationId to
 * /jpyyService/student/addFeedBack.do with BaseBean as the reply type, after clearing the cancel
 * flag so that a reply arriving after an earlier cancel still reaches the callback.
 */
package com.yc.jpyy.teacher.control;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
 * 意见反馈
 * 
 */
public class FeedBackControl extends BasesControl {
	public String title;
	public String content;
	public String contact;
	public String organizationId;
	Context context;

	public FeedBackControl(BasesInf loginInf) {
		super(loginInf);
		mControlCode = BaseBean.ControlCode.FeedBackControl;
		// The callback object must also be a Context, or this cast throws ClassCastException.
		context=(Context) loginInf;
	}

	public void doRequest() {
		RequestParams params = new RequestParams();
		params.put("title", title);
		params.put("content", content);
		params.put("contact", contact);
		params.put("organizationId", organizationId);
		
		isCancleAllRequest = false;
		mBasesModel.doRequest("/jpyyService/student/addFeedBack.do", params,BaseBean.class);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		title=null;
		content=null;
		contact=null;
		organizationId=null;
	}
}
