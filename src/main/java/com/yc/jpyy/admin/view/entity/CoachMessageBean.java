/*
 * Response entity for coach data: listData wraps two lists, timeList entries of time-slot strings
 * and teacherList entries of teacher profiles. A teacher has public id, name, photo, phone,
 * subject, vehicle types and years. Its private sortLetters is reached only through a getter and
 * setter. TimeSlot has the same single field as timeList.
 */
package com.yc.jpyy.admin.view.entity;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CoachMessageBean extends BaseBean implements Serializable {

	private static final long serialVersionUID = -5124849064535591356L;
	public listData listData;

	public static class TimeSlot implements Serializable {

		private static final long serialVersionUID = -3035914614224071147L;
		/** 时间段 */
		public String TimeSlot;
	}

	public static class listData implements Serializable {

		private static final long serialVersionUID = -3035914614224071147L;
		public List<timeList> timeList;

		public List<teacherList> teacherList;

	}

	public static class teacherList implements Serializable {

		private static final long serialVersionUID = -3035914614224071147L;

		/** 教练ID */
		public String teacherId;
		/** 教练名 */
		public String teacherName;
		/** 图片 */
		public String teacherImgUrl;
		/** 教练电话 */
		public String teacherTel;

		/**
		 * The only private field in this class, so code outside can reach it only through
		 * getSortLetters and setSortLetters.
		 */
		private String sortLetters; // 显示数据拼音的首字母

		/** 教练科目 1 科目一 2科目二 3科目三 4科目四 */
		public String teacherClass;
		/** 教练可顶岗车型 */
		public String driningType;
		/** 教练教龄 */
		public String teacherDrivYears;

		public String getTeacherName() {
			return teacherName;
		}

		public void setTeacherName(String teacherName) {
			this.teacherName = teacherName;
		}

		public String getTeacherId() {
			return teacherId;
		}

		public void setTeacherId(String teacherId) {
			this.teacherId = teacherId;
		}

		public String getSortLetters() {
			return sortLetters;
		}

		public void setSortLetters(String sortLetters) {
			this.sortLetters = sortLetters;
		}

		/**
		 * Phone and image URL have setters but no getters; read those through their public fields.
		 */
		public void setTeacherTel(String teacherTel) {
			this.teacherTel = teacherTel;
		}

		public void setTeacherImgUrl(String teacherImgUrl) {
			this.teacherImgUrl = teacherImgUrl;
		}
	}

	public static class timeList implements Serializable {

		/**
		 * Returns this class's own serialVersionUID constant.
		 */
		public static long getSerialversionuid() {
			return serialVersionUID;
		}

		private static final long serialVersionUID = -3035914614224071147L;
		/** 时间段 */
		public String TimeSlot;
	}

}
