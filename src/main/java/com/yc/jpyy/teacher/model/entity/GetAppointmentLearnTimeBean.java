/*
 * Response bean whose single data object holds sumHours, restHours, usedHours and absentNum, each
 * kept as a string.
 */
package com.yc.jpyy.teacher.model.entity;

import java.io.Serializable;

public class GetAppointmentLearnTimeBean extends BaseBean implements
		Serializable {
	
	private static final long serialVersionUID = 155L;

	public GetAppointmentLearnTime data;
	
	/**
	 * As a non-static inner class, each instance is tied to an enclosing bean.
	 */
	public class GetAppointmentLearnTime implements Serializable{
		
		private static final long serialVersionUID = -27481116971L;
		public String sumHours;
		public String restHours;
		public String usedHours;
		public String absentNum;
	}
	
}
