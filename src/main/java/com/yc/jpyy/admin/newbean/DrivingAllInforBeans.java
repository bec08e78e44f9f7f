/*
 * A BaseBean reply whose listData holds AllInforBeans entries, each with two int totals, a car
 * count and a coach count. Both the outer and the inner class are Serializable.
 */
package com.yc.jpyy.admin.newbean;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 驾校基本信息实体类
 */
public class DrivingAllInforBeans extends BaseBean implements Serializable {

	private static final long serialVersionUID = -29293078522634320L;

	public List<AllInforBeans> listData;
	
	
	/**
	 * 车辆总数、教练总数
	 */
	public static class AllInforBeans implements Serializable {

		private static final long serialVersionUID = -158899232765849L;

		public int allCarCount;			// 车辆总数
		public int allCoachCount;		// 教练总数
	}
}
