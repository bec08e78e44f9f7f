/*
 * Response bean with a data list of Course rows holding daytype, times and student, monthly, exam
 * and absence counts as strings.
 */
package com.yc.jpyy.teacher.model.entity;

import java.io.Serializable;
import java.util.List;

public class GetTeacherReleaseCourseBean extends BaseBean implements Serializable {
    private static final long serialVersionUID = -2269293078522634320L;

    public List<Course> data;


    /**
     * This is the same shape as the Course in GetAppointmentcountlistbyTecIDBean, but it is a
     * separate type, so values are not interchangeable without copying.
     */
    public static class Course implements Serializable {
        private static final long serialVersionUID = -1552388899232765849L;
        public String daytype;
        public String times;
        public String StuCount;
        public String MonthAllCount;
        public String MonthExamCount;
        public String AbsenteeismCount;

    }
}
