/*
 * Asks the model for driving information keyed only by schoolId, with the reply parsed as
 * DrivingAllInforBeans.
 */
package com.yc.jpyy.admin.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.admin.newbean.DrivingAllInforBeans;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

public class GetDrivingAllInforControl extends BasesControl {

    public GetDrivingAllInforControl(BasesInf loginInf) {
        super(loginInf);
        mControlCode = BaseBean.ControlCode.GetDrivingAllInforControl;
    }

    /**
     * schoolId must be set before this call, because it is the only parameter sent.
     */
    public void doRequest() {
        RequestParams params = new RequestParams();
        params.put("schoolId", schoolId);
        mBasesModel.doRequest("GetDrivingAllInfor.do", params, DrivingAllInforBeans.class);
    }

    public String schoolId;

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the id is cleared, so a later doRequest would not carry
        // the old id.
        super.onDestroy();
        schoolId = null;
    }
}
