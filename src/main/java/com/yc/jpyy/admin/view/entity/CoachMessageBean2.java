/*
 * Serializable teacher record that does not extend BaseBean. Its public fields hold id, name,
 * years, score, phone, teaching year, photo and SortLetters. Each field has a getter and a setter
 * that read or assign it directly.
 */
package com.yc.jpyy.admin.view.entity;

import java.io.Serializable;

public class CoachMessageBean2 implements Serializable {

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
	 * Accessors touch the capitalised public fields, so direct field use and accessor calls always
	 * see the same value.
	 */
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

	public String getTeachYear() {
		return TeachYear;
	}

	public void setTeachYear(String teachYear) {
		TeachYear = teachYear;
	}

	public String getSortLetters() {
		return SortLetters;
	}

	public void setSortLetters(String sortLetters) {
		SortLetters = sortLetters;
	}
}
