/*
 * Sends a student-order request to StudentOrder.do with studentId, schoolId, courseNo and an int
 * type, and the reply is parsed as StudentOrderBean. The caller fills the fields first; onDestroy
 * clears the three Strings after the base cleanup.
 */
package com.yc.jpyy.admin.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.admin.view.entity.StudentOrderBean;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

public class StudentOrderControl extends BasesControl {

    public StudentOrderControl(BasesInf systemAnnouncementInf) {
        super(systemAnnouncementInf);
        mControlCode = BaseBean.ControlCode.StudentOrderControl;
    }

    public void doRequest() {
        RequestParams params = new RequestParams();
        params.put("studentId",studentId);
        params.put("schoolId",schoolId);
        params.put("courseNo",courseNo);
        // type is an int and is sent as its number. It stays 0 unless the caller sets it.
        params.put("type",type);
        mBasesModel.doRequest("StudentOrder.do", params, StudentOrderBean.class);
    }

    public String studentId;
    public String schoolId;
    public String courseNo;
    public int type;

    @Override
    public void onDestroy() {
        super.onDestroy();
        studentId = null;
        schoolId = null;
        courseNo = null;
    }
}
