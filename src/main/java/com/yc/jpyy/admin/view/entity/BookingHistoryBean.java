/*
 * Response entity for a student's booking history: listData is a single record, not a list. It
 * carries the student profile, remaining hours and course type, plus ClassListData entries of
 * StudentOrderBean.listData.
 */
package com.yc.jpyy.admin.view.entity;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 学员预约记录实体类
 */
public class BookingHistoryBean extends BaseBean implements Serializable {
	private static final long serialVersionUID = -2269293078522634320L;
	/**
	 * The field and its nested class share the name listData; in this declaration the type is the
	 * nested class.
	 */
	public listData listData;

	public static class listData implements Serializable {

		private static final long serialVersionUID = -1552388899232765849L;
		/** 学员id */
		public String studentId;
		/** 学员姓名 */
		public String studentName;
		/** 学员头像 */
		public String studentImgUrl;
		/** 是否APP用户 */
		public String studentIsApp;
		/** 剩余学时 */
		public String remainingHours;
		/** 课程类型 */
		public String courseType;
		/** 学员电话 */
		public String studentTel;
		/** 学员卡号*/
		public String studentCardId;
		/** 课程列表*/
		public List<StudentOrderBean.listData> ClassListData;

	}
}
