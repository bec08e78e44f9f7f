/*
 * Holds admin report rows of per-subject student counts, coach counts, lesson and appointment
 * totals and today's figures as public int fields with no accessors or checks; any field left
 * unset reads as 0.
 */
package com.yc.jpyy.admin.view.entity;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 管理员辅助信息报表  (科目与教练人数)
 */

public class OtherTurnoutIsStatisticalBean extends BaseBean implements Serializable {

    private static final long serialVersionUID = 7132284349639470898L;
    public List<SummarylistBean> listData;

    public static class SummarylistBean implements Serializable {
        private static final long serialVersionUID = -1964887337503533392L;
        /**
         * 1科目人
         */
        public int subjectOne;
        /**
         * 2科目人
         */
        public int subjectTwo;
        /**
         * 3科目人
         */
        public int subjectThree;
        /**
         * 4科目人
         */
        public int subjectFour;
        /**
         * 教练人
         */
        public int coachJob;

        public int allStudentNum;

        /*
         *总上课数
        */
        public int  TotalClassTime;
        /*
        *今日上课数
       */
        public int  TodayTotalClassTime;

        public int  TodaystuNumber;

        public int  stuNumber;

        //全部学员花费
        public int  allPayMoney;
        //已经预约次数
        public int  hasAppointmentcount;
        //今天已经预约次数
        public int  TodayhasAppointmentcount;

        public int  TodayCoachJob;
    }
}
