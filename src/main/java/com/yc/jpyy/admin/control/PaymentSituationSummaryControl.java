/*
 * Requests a school's payment-situation totals from GetPayCostCaseTotalController.do, parsed as
 * PaymentSituationSummaryBean. The caller sets schoolId and calls doRequest; onDestroy nulls it
 * after the base cleanup.
 */
package com.yc.jpyy.admin.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.admin.view.entity.PaymentSituationSummaryBean;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

public class PaymentSituationSummaryControl extends BasesControl {

    public PaymentSituationSummaryControl(BasesInf systemAnnouncementInf) {
        super(systemAnnouncementInf);
        mControlCode = BaseBean.ControlCode.PaymentSituationSummaryControl;
    }

    public void doRequest() {
        RequestParams params = new RequestParams();
        // The school id is the one key sent, and it is handed to RequestParams exactly as the
        // caller left it.
        params.put("schoolId", schoolId);
        mBasesModel.doRequest("GetPayCostCaseTotalController.do", params,
                PaymentSituationSummaryBean.class);
    }

    public String schoolId;

    @Override
    public void onDestroy() {
        super.onDestroy();
        schoolId = null;
    }
}
