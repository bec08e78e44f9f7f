/*
 * Fetches other-test statistics for one school from GetOtherTestStatistics.do, parsed as
 * OtherTestStatisticsBean.
 */
package com.yc.jpyy.admin.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.admin.view.entity.OtherTestStatisticsBean;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

public class OtherTestStatisticsControl extends BasesControl {

    public OtherTestStatisticsControl(BasesInf systemAnnouncementInf) {
        super(systemAnnouncementInf);
        mControlCode = BaseBean.ControlCode.OtherTestStatisticsControl;
    }

    public void doRequest() {
        RequestParams params = new RequestParams();
        // schoolId is the sole parameter. It must be set before the call, since onDestroy leaves
        // it null.
        params.put("schoolId", schoolId);
        mBasesModel.doRequest("GetOtherTestStatistics.do", params, OtherTestStatisticsBean.class);
    }

    public String schoolId;

    @Override
    public void onDestroy() {
        super.onDestroy();
        schoolId = null;
    }
}
