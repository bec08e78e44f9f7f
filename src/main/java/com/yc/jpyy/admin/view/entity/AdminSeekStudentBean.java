/*
 * Response entity for a student lookup: data is one StudentInfo, not a list. It carries identity,
 * phone, licence type and name, photo, and four subject-part strings.
 */
package com.yc.jpyy.admin.view.entity;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;

/**
 * 查找学员返回信息实体类
 */
public class AdminSeekStudentBean extends BaseBean implements Serializable {
	
	private static final long serialVersionUID = 5488785318536095321L;
	public StudentInfo data;
	public static class StudentInfo implements Serializable{
		private static final long serialVersionUID = -6317668898721213623L;
		/** id */
		public String id;
		/** 姓名 */
		public String name;
		/** 身份证号*/
		public String IDCardNo;
		/** 手机号*/
		public String Mobilephone;
		/** 准驾车型名称*/
		public String DriveTypeName;
		/** 图片*/
		public String pic;
		public String DriveType;
		public String subject1part;
		public String subject2part;
		public String subject3part;
		public String subject4part;
	}
}
