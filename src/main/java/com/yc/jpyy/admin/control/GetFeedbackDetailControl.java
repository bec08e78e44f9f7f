/*
 * Fetches one feedback record by id from the teacher service path and has the model parse it as
 * GetFeedbackDetailBean. The id is cleared on destroy.
 */
package com.yc.jpyy.admin.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.admin.view.entity.GetFeedbackDetailBean;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

public class GetFeedbackDetailControl extends BasesControl {

    public GetFeedbackDetailControl(BasesInf loginInf) {
        super(loginInf);
        mControlCode = BaseBean.ControlCode.GetFeedbackDetailControl;
    }

    public void doRequest() {
        RequestParams params = new RequestParams();
        params.put("id", id);
        // Unlike the school-statistics controls here, this one sets the inherited
        // isCancleAllRequest flag to false before each request.
        isCancleAllRequest = false;
        mBasesModel.doRequest("/jpyyServiceTeacher/feedbackinfo/getFeedbackDetail.do",
                params, GetFeedbackDetailBean.class);
    }

    public String id;

    @Override
    public void onDestroy() {
        super.onDestroy();

        id = null;
    }
}
