/*
 * Serializable result holder built on BaseBean; its data list carries one row per pidtype with
 * allmoney, studymoney and exammoney, all as Strings, so callers parse them before any arithmetic.
 */
package com.yc.jpyy.admin.view.entity.tongji;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 报名类型
 */
public class PidMoneyQueryInfoBean extends BaseBean implements Serializable{
	private static final long serialVersionUID = 5488785321L;
	public List<StudentInfo> data;
	public static class StudentInfo implements Serializable{
		private static final long serialVersionUID = -6318898623L;
		public String pidtype;
		public String allmoney;
		public String studymoney;
		public String exammoney;
	}

}
