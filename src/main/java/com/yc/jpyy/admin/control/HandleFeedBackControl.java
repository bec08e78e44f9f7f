/*
 * Submits a handling opinion for one feedback record, sending the record id, the opinion text and
 * the acting user id. The reply is parsed into the plain BaseBean rather than a dedicated result
 * type.
 */
package com.yc.jpyy.admin.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

public class HandleFeedBackControl extends BasesControl {

    public HandleFeedBackControl(BasesInf loginInf) {
        super(loginInf);
        mControlCode = BaseBean.ControlCode.HandleFeedBackControl;
    }

    public void doRequest() {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("handleIdea", handleIdea);
        params.put("userId",userId);
        // As in the feedback-detail control, the inherited isCancleAllRequest flag is reset before
        // sending.
        isCancleAllRequest = false;
        mBasesModel.doRequest("/jpyyServiceTeacher/feedbackinfo/handleFeedBack.do", params, BaseBean.class);
    }

    public String userId;
    public String id;
    public String handleIdea;

    @Override
    public void onDestroy() {
        super.onDestroy();
        id = null;
        userId=null;
        handleIdea = null;
    }
}
