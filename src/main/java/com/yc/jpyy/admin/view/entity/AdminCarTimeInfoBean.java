/*
 * Response entity whose single data object carries setup, refresh and time-slot values for a car
 * as strings.
 */
package com.yc.jpyy.admin.view.entity;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;

/*
 车辆每段距离时间
 */
public class AdminCarTimeInfoBean extends BaseBean  implements Serializable {
	private static final long serialVersionUID = 521L;
	public AdminCarTimeInfo data;
	public class AdminCarTimeInfo{
		public String setupTime;
		public String refreshTime;
		public String timeSlot;
	}
}
