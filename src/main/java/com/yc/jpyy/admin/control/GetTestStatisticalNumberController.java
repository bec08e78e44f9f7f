/*
 * Requests test-count statistics for a school, date and exam type, and the model parses them as
 * TestStatisticalCountBean. It shares its fields and cleanup with the passing-rate controller;
 * only the control code, path and result bean differ.
 */
package com.yc.jpyy.admin.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.admin.view.entity.TestStatisticalCountBean;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

public class GetTestStatisticalNumberController extends BasesControl {

    public GetTestStatisticalNumberController(BasesInf systemAnnouncementInf) {
        super(systemAnnouncementInf);
        mControlCode = BaseBean.ControlCode.GetTestStatisticalNumberController;
    }

    public void doRequest() {
        RequestParams params = new RequestParams();
        // All three filters are sent as Strings exactly as the caller set them, with no check or
        // formatting here.
        params.put("schoolId", schoolId);
        params.put("courseDate", courseDate);
        params.put("examType", examType);
        mBasesModel.doRequest("GetTestStatisticalNumberController.do", params,
                TestStatisticalCountBean.class);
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
