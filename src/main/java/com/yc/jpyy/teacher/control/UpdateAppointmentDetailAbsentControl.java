/*
 * Sends one record's Id to the absent-marking endpoint and returns the parsed BaseBean through the
 * inherited model to this control's result handler.
 */
package com.yc.jpyy.teacher.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

public class UpdateAppointmentDetailAbsentControl extends
        BasesControl {

    /**
     * Set this before calling doRequest, because it is sent as-is; onDestroy clears it.
     */
    public String Id;


    public UpdateAppointmentDetailAbsentControl(BasesInf loginInf) {
        super(loginInf);
        mControlCode = BaseBean.ControlCode.UpdateAppointmentDetailAbsentControl;
    }

    public void doRequest() {
        RequestParams params = new RequestParams();
        params.put("Id", Id);

        isCancleAllRequest = false;
        mBasesModel.doRequest("/jpyyService/teacherclass/updateAppointmentDetailAbsent.do", params, BaseBean.class);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Id = null;
    }
}
