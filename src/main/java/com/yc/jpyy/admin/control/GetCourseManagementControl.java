/*
 * Builds a paged course-management query from public fields and hands it to the shared model,
 * which parses the reply as GetCourseManagementBean. Callers set the fields first and then call
 * doRequest. onDestroy clears them after the base cleanup.
 */
package com.yc.jpyy.admin.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.admin.view.entity.GetCourseManagementBean;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

public class GetCourseManagementControl extends BasesControl {

    /**
     * Hands the BasesInf to the base constructor, then sets this class's own ControlCode constant.
     */
    public GetCourseManagementControl(BasesInf systemAnnouncementInf) {
        super(systemAnnouncementInf);
        mControlCode = BaseBean.ControlCode.GetCourseManagementControl;
    }

    /**
     * Sends all six fields as request parameters. The two int page values go in as numbers, so
     * pageNum is 0 unless the caller changed it.
     */
    public void doRequest() {
        RequestParams params = new RequestParams();
        params.put("adminId", adminId);
        params.put("schoolId", schoolId);
        params.put("courseDate", courseDate);
        params.put("teacherId", teacherId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        mBasesModel.doRequest("GetCourseManagement.do", params,
                GetCourseManagementBean.class);
    }

    public String adminId;
    public String schoolId;
    public String courseDate;
    public String teacherId;
    public int pageNum = 0;
    public int pageSize;

    @Override
    public void onDestroy() {
        super.onDestroy();
        adminId = null;
        schoolId = null;
        courseDate = null;
        teacherId = null;
        pageNum = 0;
    }
}
