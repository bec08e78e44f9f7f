/*
 * Holds one coach's basic details as public string fields, each also reachable through a getter
 * and setter pair that reads or writes that same field; it stands alone rather than extending
 * BaseBean and declares no serialVersionUID.
 */
package com.yc.jpyy.admin.view.entity;

import java.io.Serializable;

/**
 * @Description 教练基本信息
 */

public class TeacherInfoBean implements Serializable {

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

    /**
     * Parameter and field share the exact name ID, so the this qualifier is what makes the
     * assignment reach the field; without it the parameter would be assigned to itself.
     */
    public void setID(String ID) {
        this.ID = ID;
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

    /**
     * 名字相关拼音
     */
    public String SortLetters;

    public String TeacherName;
    public String Score;
    public String Mobilephone;
    public String ID;
    public String TechPic;
    public String DriveYear;

}
