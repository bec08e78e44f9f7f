/*
 * Sends an edit of one course's details to AlterClassMessage.do. The caller fills the nine public
 * String fields described in the header and calls doRequest, and the model parses the reply as a
 * plain BaseBean. onDestroy runs the base cleanup and then nulls most of the fields.
 */
package com.yc.jpyy.admin.control;

import com.loopj.android.http.RequestParams;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
 * adminId 管理员ID
 * schoolId 驾校ID
 * teacherId 教练ID
 * courseNo 课程ID
 * courseDiscount 课程的折扣
 * coursePrice 课程的价格
 * courseContent 课程的内容
 * appointmentCount 预约人数
 * coursePlace 课程地点
 */
public class ModifiedCourseControl extends BasesControl {

    public ModifiedCourseControl(BasesInf systemAnnouncementInf) {
        super(systemAnnouncementInf);
        mControlCode = BaseBean.ControlCode.ModifiedCourseControl;
    }

    public void doRequest() {
        // All nine values are sent as Strings. Discount, price and appointment count therefore
        // reach the server in whatever text form the caller stored, with no parsing or range check
        // here.
        RequestParams params = new RequestParams();
        params.put("adminId", adminId);
        params.put("schoolId", schoolId);
        params.put("teacherId", teacherId);
        params.put("courseNo", courseNo);
        params.put("courseDiscount", courseDiscount);
        params.put("coursePrice", coursePrice);
        params.put("courseContent", courseContent);
        params.put("appointmentCount", appointmentCount);
        params.put("coursePlace", coursePlace);
        mBasesModel.doRequest("AlterClassMessage.do", params, BaseBean.class);
    }

    public String adminId;
    public String schoolId;
    public String courseNo;
    public String courseDiscount;
    public String coursePrice;
    public String teacherId;
    public String appointmentCount;
    public String courseContent;
    public String coursePlace;

    @Override
    public void onDestroy() {
        super.onDestroy();

        adminId = null;
        schoolId = null;
        courseNo = null;
        courseDiscount = null;
        coursePrice = null;
        teacherId = null;
        appointmentCount = null;
        coursePlace = null;
    }
}
