/*
 * Response entity for teacher appointments: listData holds one AppointTeacher per teacher. Each
 * has profile strings and a ClassListData list that reuses the StudentOrderBean.listData course
 * entries.
 */
package com.yc.jpyy.admin.view.entity;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 预约教练实体类
 */
public class AppointTeacherBean extends BaseBean implements Serializable {
	private static final long serialVersionUID = -2269293078522634320L;
	public List<AppointTeacher> listData;

	public static class AppointTeacher implements Serializable {

		private static final long serialVersionUID = -1552388899232765849L;
		/** 教练id */
		public String teacherId;
		/** 教练姓名 */
		public String teacherName;
		/** 教练头像 */
		public String teacherImgUrl;
		/** 教练电话 */
		public String teacherTel;
		/** 教练类型 */
		public String teacherClass;
		/** 教授年限 */
		public String teacherDrivYears;
        /** 教练车型*/
		public String tDrivingType;
        /** 课程列表*/
		public List<StudentOrderBean.listData> ClassListData;
	}
}
