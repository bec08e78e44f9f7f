/*
 * Requests a page of trace points for one gpsId from the getNoOnlineVehicleTraceBygpsId endpoint,
 * parsed as AdminCarLocationListBean. It matches the online-trace control field for field and
 * differs only in its control code and path.
 */
package com.yc.jpyy.admin.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.admin.view.entity.AdminCarLocationListBean;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

public class GetNoOnlineVehicleTraceBygpsIdControl extends BasesControl {

    public GetNoOnlineVehicleTraceBygpsIdControl(BasesInf systemAnnouncementInf) {
        super(systemAnnouncementInf);
        mControlCode = BaseBean.ControlCode.GetNoOnlineVehicleTraceBygpsIdControl;
    }

    public void doRequest() {
        RequestParams params = new RequestParams();
        params.put("gpsId", gpsId);
        // The paging values are Strings, sent under the capitalized keys PageNum and PageSize,
        // unlike the lowercase int paging of the course query.
        params.put("PageNum", PageNum);
        params.put("PageSize", PageSize);
        mBasesModel.doRequest("/jpyyServiceTeacher/vehicletrace/getNoOnlineVehicleTraceBygpsId.do",
                params, AdminCarLocationListBean.class);
    }

    //车辆ID
    public String gpsId;
    public String PageNum;
    public String PageSize;

    @Override
    public void onDestroy() {
        super.onDestroy();

        gpsId = null;
        PageNum = null;
        PageSize = null;
    }
}
