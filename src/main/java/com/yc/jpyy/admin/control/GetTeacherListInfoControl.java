/*
 * Loads teacher list information for one id, sent under the key driveid. It goes to the
 * jpyyService path rather than jpyyServiceTeacher, and the reply is parsed as
 * GetTeacherListInfoBean.
 */
package com.yc.jpyy.admin.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.admin.view.entity.GetTeacherListInfoBean;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

public class GetTeacherListInfoControl extends BasesControl {

    public GetTeacherListInfoControl(BasesInf loginInf) {
        super(loginInf);
        mControlCode = BaseBean.ControlCode.GetTeacherListInfoControl;
    }

    public void doRequest() {
        RequestParams params = new RequestParams();
        params.put("driveid", driveid);
        // As in the feedback controls, the inherited isCancleAllRequest flag is set to false
        // before each request.
        isCancleAllRequest = false;
        mBasesModel.doRequest("/jpyyService/teacherinfo/GetTeacherListInfo.do", params,
                GetTeacherListInfoBean.class);
    }

    public String driveid;

    @Override
    public void onDestroy() {
        super.onDestroy();
        driveid = null;
    }
}
