/*
 * Carries an admin report list of Month and count int pairs with no accessors or checks; months
 * are not range-checked or de-duplicated, and unset fields read as 0.
 */
package com.yc.jpyy.admin.view.entity;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 管理员辅助信息报表 (统计月份)
 */

public class TurnoutIsStatisticalNumberBean extends BaseBean implements Serializable {

    private static final long serialVersionUID = 7142284343639470898L;
    public List<StatisticalNumberBean> listData;

    public static class StatisticalNumberBean implements Serializable {
        private static final long serialVersionUID = -2964887337533533392L;
        /**
         * 统计月份
         */
        public int Month;
        /**
         * 学员人数
         */
        public int count;

    }
}
