/*
 * Serializable result holder built on BaseBean; its data list carries rows that combine identity
 * fields (id, Name, Photo, TeacherName, DriveSchoolId) with the per-day values day, Daycount and
 * daymoney, all as Strings.
 */
package com.yc.jpyy.admin.view.entity.tongji;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

public class UserLoginBean extends BaseBean implements Serializable{
	/**
	 * 学员登录情况统计
	 */
	private static final long serialVersionUID = 588721L;
	public List<StudentInfo> data;
	public static class StudentInfo implements Serializable{
		private static final long serialVersionUID = -631893L;
		public String DriveSchoolId;
		public String TeacherName;
		public String Daycount;
		public String id;
		public String Name;
		public String day;
		public String Photo;
		public String daymoney;
	}

}
