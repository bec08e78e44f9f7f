/*
 * Wraps one admin statistics record whose counts and rate are all held as strings, so callers must
 * parse them before any arithmetic; the nested record declares no serialVersionUID, so its stream
 * id is derived from the class shape and changes when its fields change.
 */
package com.yc.jpyy.admin.view.entity;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;

/**
 * @Description 管理员后台统计类型
 */

public class SystemBaseCountBean extends BaseBean implements Serializable {
    private static final long serialVersionUID = -512484456L;

    public SystemBaseCount data;

    /**
     * 管理员后台统计类型
     */
    public static class SystemBaseCount implements Serializable{

        //        已认证学生
        public String stucount;
//        总预约数
        public String appointmentCount;
//      已预约数
        public String hasAppointmentCount;
        //预约率
        public String percents;

    }
}
