/*
 * Carries a list of rows pairing a Month int with a PassExamResult int; both are public and
 * unchecked, and unset values read as 0.
 */
package com.yc.jpyy.admin.view.entity;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 管理员后台 按月统计考试通过率
 */

public class TestStatisticalPassingRateBean extends BaseBean implements Serializable {

    private static final long serialVersionUID = 7132249349639470898L;
    public List<PassingRateBean> listData;

    public static class PassingRateBean implements Serializable {


        private static final long serialVersionUID = -1926886337503533392L;
        public int Month;
        public int PassExamResult;


    }
}
