/*
 * Response entity for course-viewing appointments: data holds a list of StudentInfo bookings. Both
 * the bean and its records are Serializable, so they can be passed between components.
 */
package com.yc.jpyy.admin.view.entity;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 预约看课返回信息实体类
 */
public class AdminBAppointMentListInfoBean extends BaseBean implements Serializable {
	
	private static final long serialVersionUID = 54887321L;
	public List<StudentInfo> data;
	/**
	 * Each record pairs a student's identity and phone with a teacher, a course date and a time
	 * slot, all held as strings.
	 */
	public static class StudentInfo implements Serializable{
		private static final long serialVersionUID = -631798623L;
		/** detailID */
		public String detailID;
		/** ID */
		public String id;
		/** 姓名 */
		public String name;
		/**证件号码  */
		public String IDCardNo;
		/** 手机号 */
		public String Mobilephone;
		/** 老师姓名 */
		public String TeacherName;
		/** 课程时间 */
		public String courseTimeSlot;
		/** 课程日期*/
		public String courseDate;
		/** 课程时段id*/
		public String courseID;
		/** 课程类型 1看 2报名*/
		public String coursetype;
		
	}
	
}
