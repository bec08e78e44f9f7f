/*
 * Carries a list of time slots, each a single public TimeSlot string; its format is whatever the
 * filler supplies, since nothing here parses or checks it.
 */
package com.yc.jpyy.admin.view.entity;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 获取当日时间段列表
 */

public class TimeBucketBean extends BaseBean implements Serializable {

    private static final long serialVersionUID = 5204195816561456553L;
    public List<TimelistData> listData;

    public static class TimelistData implements Serializable {
        private static final long serialVersionUID = -2208967285812445890L;
        public String TimeSlot;
    }
}
