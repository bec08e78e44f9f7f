/*
 * Response entity for one feedback item: data is a single GetFeedbackDetail. It carries ids, user
 * and student names, title, content, handling state and reply, contact, school and type, all as
 * strings. HandleState and DataType hold their numeric codes as strings, so they are compared as
 * text.
 */
package com.yc.jpyy.admin.view.entity;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;

/**
 * 反馈-----详情
 */
public class GetFeedbackDetailBean extends BaseBean implements Serializable {
    private static final long serialVersionUID =  7132270898L;
    public GetFeedbackDetail data;
    
    public static class  GetFeedbackDetail implements Serializable {
    	
		private static final long serialVersionUID = -19892L;
	
		/** 反馈ID */
		public String Id;
		/** 老师ID */
		public String DriverId;
		/** 用户姓名 */
		public String UserName;
		/** 反馈标题 */
		public String Title;
		/** 反馈内容 */
		public String FContent;
		/** 提交时间 */
		public String CreateTime;
		/** 处理状态（未回复{0}，已回复{1}）*/
		public String HandleState;
		/** 回复处理意见 */
		public String HandleIdea;
		/** 处理时间 */
		public String HandleTime;
		/** 联系方式（备用） */
		public String Contact;
		/**驾校名称  */
		public String SchoolName;
		/** 所属学员ID */
		public String StuId;
		/** 学员姓名 */
		public String StuName;
		/** 类型（投诉{0}，咨询{1}，反馈{2}）*/
		public String DataType;
		/** 用户ID */
		public String UserId;
		
	}

}
