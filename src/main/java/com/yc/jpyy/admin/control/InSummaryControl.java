/*
 * Fetches summary totals for one school from GetSummaryTotalController.do, and the model parses
 * them as InSummaryBean. schoolId is the only input.
 */
package com.yc.jpyy.admin.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.admin.view.entity.InSummaryBean;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

public class InSummaryControl extends BasesControl {

    public InSummaryControl(BasesInf systemAnnouncementInf) {
        super(systemAnnouncementInf);
        mControlCode = BaseBean.ControlCode.InSummaryControl;
    }

    public void doRequest() {
        RequestParams params = new RequestParams();
        params.put("schoolId", schoolId);
        mBasesModel.doRequest("GetSummaryTotalController.do", params,
                InSummaryBean.class);
    }

    public String schoolId;

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then schoolId is nulled, so the caller must set it again before
        // another doRequest.
        super.onDestroy();
        schoolId = null;
    }
}
