/*
 * Serializable result holder built on BaseBean; its data list carries one row per day, giving day,
 * daycount and daymoney, all as Strings.
 */
package com.yc.jpyy.admin.view.entity.tongji;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

public class EightDayApplyInfoBean extends BaseBean implements Serializable{
	/**
	 * 日期报名
	 */
	private static final long serialVersionUID = 588721L;
	public List<EightDayApplyInfo> data;
	public static class EightDayApplyInfo implements Serializable{
		private static final long serialVersionUID = -631893L;
		public String day;
		public String daycount;
		public String daymoney;
	}

}
