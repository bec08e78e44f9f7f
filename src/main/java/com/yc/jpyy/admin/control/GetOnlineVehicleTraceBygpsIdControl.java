/*
 * Requests a page of trace points for one gpsId from the getOnlineVehicleTraceBygpsId endpoint,
 * parsed as AdminCarLocationListBean. Its fields, keys and cleanup match the NoOnline control;
 * only the code and path differ.
 */
package com.yc.jpyy.admin.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.admin.view.entity.AdminCarLocationListBean;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

public class GetOnlineVehicleTraceBygpsIdControl extends BasesControl {

    public GetOnlineVehicleTraceBygpsIdControl(BasesInf systemAnnouncementInf) {
        super(systemAnnouncementInf);
        mControlCode = BaseBean.ControlCode.GetOnlineVehicleTraceBygpsIdControl;
    }

    public void doRequest() {
        RequestParams params = new RequestParams();
        params.put("gpsId", gpsId);
        params.put("PageNum", PageNum);
        params.put("PageSize", PageSize);
        mBasesModel.doRequest("/jpyyServiceTeacher/vehicletrace/getOnlineVehicleTraceBygpsId.do",
                params, AdminCarLocationListBean.class);
    }

    //车辆ID
    public String gpsId;
    public String PageNum;
    public String PageSize;

    @Override
    public void onDestroy() {
        super.onDestroy();

        // All three request fields return to null, so each new trace query needs gpsId and both
        // paging strings set again.
        gpsId = null;
        PageNum = null;
        PageSize = null;
    }
}
