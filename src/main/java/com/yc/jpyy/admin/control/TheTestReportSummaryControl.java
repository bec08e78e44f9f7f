/*
 * Fetches the test-report totals for one school from GetTestCaseTotalController.do, and the model
 * parses them as TheTestReportBean.
 */
package com.yc.jpyy.admin.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.admin.view.entity.TheTestReportBean;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

public class TheTestReportSummaryControl extends BasesControl {

    public TheTestReportSummaryControl(BasesInf systemAnnouncementInf) {
        super(systemAnnouncementInf);
        mControlCode = BaseBean.ControlCode.TheTestReportSummaryControl;
    }

    public void doRequest() {
        RequestParams params = new RequestParams();
        // schoolId is the only parameter. Set it before calling, since it is null on a new
        // instance and again after onDestroy.
        params.put("schoolId", schoolId);
        mBasesModel.doRequest("GetTestCaseTotalController.do", params,
                TheTestReportBean.class);
    }

    public String schoolId;

    @Override
    public void onDestroy() {
        super.onDestroy();
        schoolId = null;
    }
}
