/*
 * Requests the latest trace of one vehicle. The caller sets vehicleId, then doRequest sends it to
 * getNewVehicleTraceById.do under the vehicletrace path, with AdminCarTrackReplayBean as the reply
 * bean.
 */
package com.yc.jpyy.admin.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.admin.view.entity.AdminCarTrackReplayBean;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
 * 描述：根据車輛ID查询車辆信息
 */
public class AdminCarTrackReplayControl extends BasesControl {

	public AdminCarTrackReplayControl(BasesInf systemAnnouncementInf) {
		super(systemAnnouncementInf);
		mControlCode = BaseBean.ControlCode.AdminCarTrackReplayControl;
	}

	/**
	 * 车辆Id编号
	 */
	public String vehicleId;
	public void doRequest() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("vehicleId", vehicleId);
		// The path is split over two string literals that join into one address at compile time.
		mBasesModel.doRequest("/jpyyServiceTeacher/vehicletrace/" +
						"getNewVehicleTraceById.do",
				requestParams, AdminCarTrackReplayBean.class);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		vehicleId = null;
	}
}
