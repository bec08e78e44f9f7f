/*
 * Holds an admin report as a list of rows whose int fields are read and written directly, with no
 * accessors or checks; each field reads 0 until set, and the outer list stays null until assigned.
 */
package com.yc.jpyy.admin.view.entity;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 管理员辅助信息报表
 */

public class OtherTestStatisticsBean extends BaseBean implements Serializable {

    private static final long serialVersionUID = 7132289349639470898L;
    public List<SummarylistBean> listData;

    public static class SummarylistBean implements Serializable {
        private static final long serialVersionUID = -1966887337503533392L;
        public int threeMonth;
        public int sixtwelveMonth;
        public int threesixMonth;
        /* 两年 */
        public int twoyear;
        /*一到2年 */
        public int onetwoyear;
        /*总学生*/
        public int allStudent;
    }
}
