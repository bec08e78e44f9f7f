/*
 * Serializable result holder built on BaseBean; its data list carries one row per mon with
 * monthcount and monthmoney, all as Strings, so totals need parsing first.
 */
package com.yc.jpyy.admin.view.entity.tongji;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

public class YearApplyInfoBean extends BaseBean implements Serializable{
	/**
	 * 月份报名统计
	 */
	private static final long serialVersionUID = 58821L;
	public List<YearApplyInfo> data;
	public static class YearApplyInfo implements Serializable{
		private static final long serialVersionUID = -6393L;
		public String mon;
		public String monthcount;
		public String monthmoney;
	}

}
