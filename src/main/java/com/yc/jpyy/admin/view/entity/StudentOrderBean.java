/*
 * Describes one admin-side order view: a single course-session record rather than a list, with
 * session time, place, prices, booking counts, vehicle and coach details, plus a list of booked
 * students. All fields are public and unchecked; strings stay null and numbers 0 until set.
 */
package com.yc.jpyy.admin.view.entity;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 管理员端获取订单列表
 */

public class StudentOrderBean extends BaseBean implements Serializable {

    private static final long serialVersionUID = -2269293078522634320L;
    /**
     * The field and the nested type share the name listData, which Java allows because variables
     * and types are named separately; where both could apply, the name resolves to the field.
     */
    public listData listData;

    public static class listData implements Serializable {
        private static final long serialVersionUID = -1552388899232765849L;

        //课次编号
        public String courseNo;
        //课次日期
        public String courseDate;
        //课次时间段
        public String courseTimeSlot;
        //课次地点
        public String coursePlace;
        //原价
        public float coursePrice;
        //折扣价
        public float courseDiscount;
        //课次内容 一二三科
        public String courseContent;
        //预约数
        public int appointmentCount;
        //已预约数
        public int haveAppointmentCount;
        //班别
        public String courseDrivingType;
        //车牌号
        public String vehicleNo;
//        教练名称
        public String teacherName;
//        教练电话
        public String teacherTel;
//        驾照类型
        public String teacherClass;
//        教练驾龄
        public String teacherDrivYears;
//        教练头像
        public String teacherImgUrl;
//        教练课程类型
        public String courseType;
        public String tDrivingType;
//        学员客单
        public List<studentlist> studentlist;

    }

    /**
     * One booked student; its courseType is a separate field from the session's courseType, and
     * nothing keeps the two equal.
     */
    public static class studentlist implements Serializable{
        private static final long serialVersionUID = -1552388899232765849L;
//        姓名
        public String studentName;
        //学生编号
        public String studentId;
//        身份证号
        public String studentCardId;
//        电话号码
        public String studentTel;
//        科目
        public String courseType;

    }

}
