/*
 * Holds the parsed released-course response as a list of Course rows, each a flat set of strings
 * for one slot, its teacher and its appointment status. Course is a non-static inner class, so
 * each row keeps a reference to its enclosing bean and is serialized together with it.
 */
package com.yc.jpyy.admin.view.activity.order;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

public class GetReleaseCourseBean extends BaseBean implements Serializable{

	private static final long serialVersionUID = -2220L;
	public List<Course> data;
	
	public class Course implements Serializable{
		private static final long serialVersionUID = 525137L;
		public String id;//预约id
		public String teacherName;//老师名称
		public String courseType;//预约科目
		public String courseDate;//预约日期
		public String courseTimeSlot;//预约时间段
		public String TechPic;//老师图片
		public String DriveYear;//老师带动年限
		public String score;//老师带动评分
		public String Mobilephone;//老师联系电话
		public String appointmentId;//管理员预约id
		public String Appointment;//预约状态
		public String appointmentCount;//预约人数
		public String AppointmentInfo;//预约说明

	}

}
