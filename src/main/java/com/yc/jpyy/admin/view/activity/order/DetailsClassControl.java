/*
 * Fetches details for one appointment: set Id, then call doRequest, which posts it to
 * DetailsClass.do and parses the reply as DetailsClassBean. onDestroy runs the base cleanup before
 * clearing Id.
 */
package com.yc.jpyy.admin.view.activity.order;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

public class DetailsClassControl extends BasesControl {

	public DetailsClassControl(BasesInf loginInf) {
		super(loginInf);

		mControlCode = BaseBean.ControlCode.DetailsClassControl;
	}
	public String Id;// 预约id

	public void doRequest() {
		RequestParams params = new RequestParams();
		params.put("Id", Id);
		
		isCancleAllRequest = false;
		mBasesModel.doRequest("/jpyyService/details/DetailsClass.do", params,
				DetailsClassBean.class);
	}


	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Id = null;
	}

}
