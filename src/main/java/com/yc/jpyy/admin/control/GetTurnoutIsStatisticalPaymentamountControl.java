/*
 * Requests payment-amount turnout statistics for a school and course date, parsed as
 * TurnoutIsStatisticalPaymentamountBean. The caller sets the fields before doRequest, and
 * onDestroy nulls them.
 */
package com.yc.jpyy.admin.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.admin.view.entity.TurnoutIsStatisticalPaymentamountBean;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

public class GetTurnoutIsStatisticalPaymentamountControl extends BasesControl {

    public GetTurnoutIsStatisticalPaymentamountControl(BasesInf systemAnnouncementInf) {
        super(systemAnnouncementInf);
        mControlCode = BaseBean.ControlCode.GetTurnoutIsStatisticalPaymentamountControl;
    }

    public void doRequest() {
        RequestParams params = new RequestParams();
        // Only schoolId and courseDate are sent, with no paging parameters, which matches the
        // request shape of the count control.
        params.put("schoolId", schoolId);
        params.put("courseDate", courseDate);
        mBasesModel.doRequest("GetTurnoutIsStatisticalPaymentamount.do", params,
                TurnoutIsStatisticalPaymentamountBean.class);
    }

    public String schoolId;
    public String courseDate;


    @Override
    public void onDestroy() {
        super.onDestroy();
        schoolId = null;
        courseDate = null;
    }
}
