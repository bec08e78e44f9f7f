/*
 * Serializable holder of two date strings, appDate and serviceDate, accessed through getters and
 * setters. It does not extend BaseBean, so it has no errorcode or message.
 */
package com.yc.jpyy.teacher.model.entity;

import java.io.Serializable;

public class DateBean implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String appDate;
	
	private String serviceDate;

	public String getAppDate() {
		return appDate;
	}

	public void setAppDate(String appDate) {
		this.appDate = appDate;
	}


	public String getServiceDate() {
		return serviceDate;
	}

	public void setServiceDate(String serviceDate) {
		this.serviceDate = serviceDate;
	}
}
