/*
 * Requests a count-type turnout statistic for one school and course date, parsed as
 * TurnoutIsStatisticalNumberBean. The payment-amount control sends identical parameters to a
 * different path.
 */
package com.yc.jpyy.admin.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.admin.view.entity.TurnoutIsStatisticalNumberBean;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

public class GetTurnoutIsStatisticalCountControl extends BasesControl {

    public GetTurnoutIsStatisticalCountControl(BasesInf systemAnnouncementInf) {
        super(systemAnnouncementInf);
        mControlCode = BaseBean.ControlCode.GetTurnoutIsStatisticalCountControl;
    }

    public void doRequest() {
        RequestParams params = new RequestParams();
        params.put("schoolId", schoolId);
        params.put("courseDate", courseDate);
        mBasesModel.doRequest("GetTurnoutIsStatisticalCount.do", params,
                TurnoutIsStatisticalNumberBean.class);
    }

    public String schoolId;
    public String courseDate;


    @Override
    public void onDestroy() {
        // Both filters are cleared after the base cleanup, so nothing from the old query remains
        // if the instance is reused.
        super.onDestroy();
        schoolId = null;
        courseDate = null;
    }
}
