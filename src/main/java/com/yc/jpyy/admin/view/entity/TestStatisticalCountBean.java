/*
 * Carries per-month counts as a list of Month and count int pairs; nothing checks the month range
 * or keeps months unique or ordered, and unset values read as 0.
 */
package com.yc.jpyy.admin.view.entity;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 管理员后台 按月统计人数
 */

public class TestStatisticalCountBean extends BaseBean implements Serializable {

    private static final long serialVersionUID = 7132929349639470898L;
    public List<CountlistBean> listData;

    public static class CountlistBean implements Serializable {


        private static final long serialVersionUID = -192988733750353335L;
        public int Month;
        public int count;


    }
}
