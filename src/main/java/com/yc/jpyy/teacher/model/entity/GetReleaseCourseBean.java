/*
 * Response bean for released courses. data is a list of Course entries, each describing one course
 * slot with teacher details, date, time slot and type. Each Course nests a studentinfo list of the
 * students attached to it, each with an IsAbsenteeism flag.
 */
package com.yc.jpyy.teacher.model.entity;

import java.io.Serializable;
import java.util.List;

public class GetReleaseCourseBean extends BaseBean implements
		java.io.Serializable {
	
	private static final long serialVersionUID = -226920L;
	
	public List<Course> data;
	
	/**
	 * Course and the nested Studentinfo are non-static inner classes. Each instance holds a
	 * reference to its enclosing object, and Java serialization writes that reference out too.
	 */
	public class Course implements Serializable {
		private static final long serialVersionUID = 5251433737L;
		public String id;
		public String DriveYear;
		public String Appointment;
		public String AppointmentInfo;
		public String TechPic;
		public String appointmentId;
		public String teacherName;
		public String score;
		public String Mobilephone;
		public String courseDate;
		public String courseTimeSlot;
		public String appointmentCount;
		public String courseType;
		public List<Studentinfo> studentinfo;

		/**
		 * Each entry repeats courseType and AppointmentInfo at student level, next to the CourseID
		 * and teacherID it belongs to.
		 */
		public class Studentinfo implements Serializable {
			private static final long serialVersionUID = 52533737L;
			public String AppointmentInfo;
			public String IsAbsenteeism;
			public String courseType;
			public String CourseID;
			public String teacherID;
			public String id;
			public String stuid;
			public String Mobilephone;
			public String Name;
		}
	}
}
