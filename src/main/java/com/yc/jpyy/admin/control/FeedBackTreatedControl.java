/*
 * Fetches a feedback list from getFeedbackList.do, filtered by handling state, driver and data
 * type, with GetFeedbackListBean as the reply bean.
 */
package com.yc.jpyy.admin.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.admin.view.entity.GetFeedbackListBean;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
* 类描述：获取反馈列表
*/
public class FeedBackTreatedControl extends BasesControl {
	
	public FeedBackTreatedControl(BasesInf loginInf) {
		super(loginInf);
		mControlCode = BaseBean.ControlCode.FeedBackTreatedControl;
	}


	public String handleState;
	public String driverId;
	public String dataType;
	/**
	 * The three filters go out under keys named like their fields, and isCancleAllRequest is set
	 * to false just before the model is called.
	 */
	public void doRequest() {
		RequestParams params = new RequestParams();
		params.put("handleState", handleState);
		params.put("driverId", driverId);
		params.put("dataType",dataType);
		isCancleAllRequest = false;
		mBasesModel.doRequest("/jpyyServiceTeacher/feedbackinfo/getFeedbackList.do",
				params, GetFeedbackListBean.class);
	}
	
	@Override
	public void onDestroy() {
		// Clears the three filters after the base teardown.
		super.onDestroy();
		handleState = null;
		driverId = null;
		dataType = null;
	}
}
