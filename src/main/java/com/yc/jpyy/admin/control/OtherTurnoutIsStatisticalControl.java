/*
 * Fetches the other turnout statistics for one school from GetOtherTurnoutIsStatistical.do, and
 * the model parses them as OtherTurnoutIsStatisticalBean. Its structure matches the other-test
 * control.
 */
package com.yc.jpyy.admin.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.admin.view.entity.OtherTurnoutIsStatisticalBean;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

public class OtherTurnoutIsStatisticalControl extends BasesControl {

    public OtherTurnoutIsStatisticalControl(BasesInf systemAnnouncementInf) {
        super(systemAnnouncementInf);
        mControlCode = BaseBean.ControlCode.OtherTurnoutIsStatisticalControl;
    }

    public void doRequest() {
        RequestParams params = new RequestParams();
        // Only schoolId goes out, with no date filter, unlike the dated turnout controls.
        params.put("schoolId", schoolId);
        mBasesModel.doRequest("GetOtherTurnoutIsStatistical.do", params, OtherTurnoutIsStatisticalBean.class);
    }

    public String schoolId;

    @Override
    public void onDestroy() {
        super.onDestroy();
        schoolId = null;
    }
}
