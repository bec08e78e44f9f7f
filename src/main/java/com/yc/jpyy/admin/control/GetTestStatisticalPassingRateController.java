/*
 * Requests the exam passing rate for a school, date and exam type, parsed as
 * TestStatisticalPassingRateBean. The caller sets the three public fields and calls doRequest;
 * onDestroy nulls them after the base cleanup.
 */
package com.yc.jpyy.admin.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.admin.view.entity.TestStatisticalPassingRateBean;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

public class GetTestStatisticalPassingRateController extends BasesControl {

    public GetTestStatisticalPassingRateController(BasesInf systemAnnouncementInf) {
        super(systemAnnouncementInf);
        mControlCode = BaseBean.ControlCode.GetTestStatisticalPassingRateController;
    }

    public void doRequest() {
        RequestParams params = new RequestParams();
        params.put("schoolId", schoolId);
        params.put("courseDate", courseDate);
        params.put("examType", examType);
        // These are the same three keys the count controller sends, so one set of screen values
        // can feed both requests.
        mBasesModel.doRequest("GetTestStatisticsPassingRate.do", params,
                TestStatisticalPassingRateBean.class);
    }

    public String schoolId;
    public String courseDate;
    public String examType;

    @Override
    public void onDestroy() {
        super.onDestroy();
        schoolId = null;
        courseDate = null;
        examType = null;
    }
}
