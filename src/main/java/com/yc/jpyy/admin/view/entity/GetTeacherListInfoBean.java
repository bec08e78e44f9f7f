/*
 * Response entity for the teacher list: data holds GetTeacherListInfo records. These have public
 * id, name, years, score, phone, teaching year, photo and SortLetters fields. Getters and setters
 * mirror each field except TeachYear, which is read and written only as a field.
 */
package com.yc.jpyy.admin.view.entity;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 教练列表
 */
public class GetTeacherListInfoBean extends BaseBean implements Serializable {
    private static final long serialVersionUID =  -3035924071147L;
    public List<GetTeacherListInfo> data;
    
    public static class  GetTeacherListInfo implements Serializable {
    	
		private static final long serialVersionUID = -3035914614224071147L;
	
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
		/** 年份*/
		public String TeachYear;
		/** 图片 */
		public String TechPic;
		/**
		 * Each accessor reads or assigns the capitalised public field directly, with no checks, so
		 * null passes straight through.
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

}
