/*
 * Submits administrator feedback. The caller fills title, content, contact and driveschoolid, and
 * doRequest posts them to addFeedBack.do, expecting a BaseBean reply.
 */
package com.yc.jpyy.admin.control;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
* 类描述：管理员反馈
*/
public class FeedBackControl extends BasesControl {
	
	public FeedBackControl(BasesInf loginInf) {
		super(loginInf);
		mControlCode = BaseBean.ControlCode.FeedBackControl;
		// The BasesInf passed in must also be a Context, or this cast throws ClassCastException.
		context = (Context) loginInf;
	}

	public String title;
	public String content;
	public String contact;
	public String driveschoolid;
	Context context;
	public void doRequest() {
		RequestParams params = new RequestParams();
		params.put("title", title);
		params.put("content", content);
		params.put("contact", contact);
		params.put("contact",contact);
		params.put("driveschoolid",driveschoolid);
		// Clears the inherited isCancleAllRequest flag before handing the parameters to the model.
		isCancleAllRequest = false;
		mBasesModel.doRequest("/jpyyService/student/addFeedBack.do", params, BaseBean.class);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		title = null;
		content = null;
		contact = null;
		driveschoolid = null;
	}
}
