/*
 * Response entity for system announcements: listData holds records with an id, title, content,
 * creation time, source and a type code. The list sits under listData, not data.
 */
package com.yc.jpyy.admin.view.entity;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 系统公告实体类
 */
public class AdminCheckSysAnnounceBean extends BaseBean  implements Serializable {
	private static final long serialVersionUID = -2269293078522634320L;
    public List<AdminListSysAnnounce> listData;

public static class AdminListSysAnnounce implements Serializable{

	private static final long serialVersionUID = -1552388899232765849L;
	public String Id;
	
	public String title;
	/** 公告内容 */
	public String content;
	/** 公告时间 */
	public String createDateTime;
	/** 公告人  */
	public String source;
	/** 0 推送全部学员小程序 1推送全部教练小程序 */
    public String type;

	
}
	
	
}
