/*
 * A single teacher record as a BaseBean, with its fields at the top level rather than wrapped in
 * data. It holds id, name, years, score, phone, photo and SortLetters, each with a getter and a
 * setter. The fields match GetTeacherListInfo without TeachYear.
 */
package com.yc.jpyy.admin.view.entity;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;

/**
 * 教练列表信息
 */
public class GetTeacherListInfomation extends BaseBean implements Serializable {
    private static final long serialVersionUID =  -303591461071147L;
	
		public String SortLetters; // 显示数据拼音的首字母
		/** id */
		public String ID;
		/** 教练名 */
		public String TeacherName;
		/** 教龄 */
		public String DriveYear;
		/**成绩 */
		public String Score;
		/** 手机号*/
		public String Mobilephone;
		/** 图片 */
		public String TechPic;
		/**
		 * Setters assign straight to the public field they mirror, with no checks, so null or
		 * empty values pass through unchanged.
		 */
		public String getSortLetters() {
			return SortLetters;
		}
		public void setSortLetters(String sortLetters) {
			SortLetters = sortLetters;
		}
		public String getTeacherName() {
			return TeacherName;
		}
		public void setTeacherName(String teacherName) {
			TeacherName = teacherName;
		}
		public String getScore() {
			return Score;
		}
		public void setScore(String score) {
			Score = score;
		}
		public String getMobilephone() {
			return Mobilephone;
		}
		public void setMobilephone(String mobilephone) {
			Mobilephone = mobilephone;
		}
		public String getID() {
			return ID;
		}
		public void setID(String iD) {
			ID = iD;
		}
		public String getTechPic() {
			return TechPic;
		}
		public void setTechPic(String techPic) {
			TechPic = techPic;
		}
		public String getDriveYear() {
			return DriveYear;
		}
		public void setDriveYear(String driveYear) {
			DriveYear = driveYear;
		}
		
	

}
