/*
 * Response entity for course management: listData has one GetCourseManagement per teacher, each
 * with profile strings and a ScheduleListData list. A schedule entry holds vehicle, course number,
 * slot, type, place, content and date as strings. Price and discount are floats, and booked and
 * bookable counts are ints.
 */
package com.yc.jpyy.admin.view.entity;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程管理实体类
 */
public class GetCourseManagementBean extends BaseBean implements Serializable {
	private static final long serialVersionUID = -2269293078522634320L;
	public List<GetCourseManagement> listData;

	public static class GetCourseManagement implements Serializable {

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
        /** 排课列表*/
		public List<ScheduleListData> ScheduleListData;

	}
	
	public static class  ScheduleListData implements Serializable{
        
		private static final long serialVersionUID = -1552388899232765849L;
		/** 车辆编号 */
		public String vehicleNo;
		/**课程编号  */
		public String courseNo;
		/**课程时段  */
		public String courseTimeSlot;
		/** 实习类型*/
		public String courseDrivingType;
		/** 实习地点*/
		public String coursePlace;
		/** 内容*/
		public String courseContent;
		/**费用  */
		public float coursePrice;
		/**优惠  */
		public float courseDiscount;
		/** 上课时间*/
		public String courseDate;
		/** 课程类型*/
		public String courseType;
		/** 已预约人数*/
		public int haveAppointmentCount;
		/** 可预约数*/
		public int appointmentCount;
		
	}
	
}
