/*
 * Serializable result holder built on BaseBean; its data list carries rows of Id, Name and BName,
 * all kept as Strings.
 */
package com.yc.jpyy.admin.view.entity.tongji;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

public class GetBranchSchoolInfoBean extends BaseBean implements Serializable{
	/**
	 * 根据账号型获取编码,名称
	 */
	private static final long serialVersionUID = 5821L;
	public List<StudentInfo> data;
	public static class StudentInfo implements Serializable{
		private static final long serialVersionUID = -633L;
		public String Id;
		public String Name;
		public String BName;
	}

}
