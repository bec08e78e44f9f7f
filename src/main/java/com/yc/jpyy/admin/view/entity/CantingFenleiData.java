/*
 * Immutable value filled only through the constructor; id is stored but has no getter, so callers
 * can read time, content, week and data.
 */
package com.yc.jpyy.admin.view.entity;

/**
 * 日期导航的一项：time 为数据库时间格式 yyyy-MM-dd，data 为显示格式 MM-dd，week 为星期。
 */
public class CantingFenleiData {
	private int id;
	private String time;
	private String content;
	private String week;
	private String data;

	public CantingFenleiData(int id, String time, String content, String week, String data) {
		this.id = id;
		this.time = time;
		this.content = content;
		this.week = week;
		this.data = data;
	}

	public String getTime() {
		return time;
	}

	public String getContent() {
		return content;
	}

	public String getWeek() {
		return week;
	}

	public String getData() {
		return data;
	}
}
