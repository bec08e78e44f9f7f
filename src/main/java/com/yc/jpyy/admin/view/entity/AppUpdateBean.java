/*
 * Response entity for update checks: data holds one record with update type, package name,
 * version, size, forced-update flag, download location, log and time, all as strings.
 */
package com.yc.jpyy.admin.view.entity;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;

/**
 * 更新实体类
 */
public class AppUpdateBean extends BaseBean  implements Serializable {
	private static final long serialVersionUID = -22634320L;
    public AppUpdateInfoData data;
    
/**
 * A non-static inner class, so each instance is bound to an enclosing AppUpdateBean.
 */
public class AppUpdateInfoData implements Serializable{

	private static final long serialVersionUID = 5251433249737L;
	
	public String Id;
	/** 更新类型（1软件 0系统） */
	public String UpdateType;
	/** 软件名称 */
	public String APKName;
	/** 软件版本 */
	public String APKVersion;
	/** 软件大小 */
	public String APKCode;
	/** 是否强制更新（1是 0否） */
	public String IsCompelUpdate;
    /** 下载地址 */
	public String DownloadUrl;
	/** 版本描述 */
	public String UpdateLog;
	/**更新时间  */
	public String UpdateTime;
	
	
}
	
}
