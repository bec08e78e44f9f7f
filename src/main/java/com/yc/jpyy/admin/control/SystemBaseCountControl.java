/*
 * Requests base counts for the driveschoolid value from the teacher service's userinfo
 * SystemBaseCount path, parsed as SystemBaseCountBean.
 */
package com.yc.jpyy.admin.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.admin.view.entity.SystemBaseCountBean;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

public class SystemBaseCountControl extends BasesControl {

    public SystemBaseCountControl(BasesInf systemAnnouncementInf) {
        super(systemAnnouncementInf);
        mControlCode = BaseBean.ControlCode.SystemBaseCountControl;
    }

    public void doRequest() {
        RequestParams params = new RequestParams();
        // The id goes under the key driveschoolid here, while most controls in this package use
        // schoolId, so the caller fills driveschoolid rather than a schoolId field.
        params.put("driveschoolid", driveschoolid);
        mBasesModel.doRequest("/jpyyServiceTeacher/userinfo/SystemBaseCount.do", params,
                SystemBaseCountBean.class);
    }

    public String driveschoolid;

    @Override
    public void onDestroy() {
        super.onDestroy();
        driveschoolid = null;
    }
}
