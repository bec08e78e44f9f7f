/*
 * Looks up appointment history by the idcardno value through the teacher service's studentinfo
 * BAppointMentListInfo path, with the reply parsed as AdminBAppointMentListInfoBean.
 */
package com.yc.jpyy.admin.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.admin.view.entity.AdminBAppointMentListInfoBean;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

public class SearchAppointHistoryControl extends BasesControl {

    public SearchAppointHistoryControl(BasesInf systemAnnouncementInf) {
        super(systemAnnouncementInf);
        mControlCode = BaseBean.ControlCode.SearchAppointHistoryControl;
    }

    public void doRequest() {
        RequestParams params = new RequestParams();
        // The value is sent under the lowercase key idcardno as the only parameter. It stays null
        // until the caller sets it, and is null again after onDestroy.
        params.put("idcardno", idcardno);
        mBasesModel.doRequest("/jpyyServiceTeacher/studentinfo/BAppointMentListInfo.do", params,
                AdminBAppointMentListInfoBean.class);
    }

    public String idcardno;

    @Override
    public void onDestroy() {
        super.onDestroy();
        idcardno = null;
    }
}
