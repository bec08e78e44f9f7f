/*
 * Serializable result holder built on BaseBean; its data list carries day and daymoney pairs as
 * Strings, so any sums need the amounts parsed first.
 */
package com.yc.jpyy.admin.view.entity.tongji;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 七日收入统计
 */
public class SevenDayMoneyInfoBean extends BaseBean implements Serializable{
	private static final long serialVersionUID = 5488786095321L;
	public List<StudentInfo> data;
	public static class StudentInfo implements Serializable{
		private static final long serialVersionUID = -6317668898623L;
		public String day;
		public String daymoney;
	}

}
