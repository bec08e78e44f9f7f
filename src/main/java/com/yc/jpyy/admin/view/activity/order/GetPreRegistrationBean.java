/*
 * Holds the parsed pre-registration response: a list of InfoData rows with class, car type, price,
 * creation time, school names, address and remark, all as strings. InfoData is a non-static inner
 * class, so serializing a row also serializes its enclosing bean.
 */
package com.yc.jpyy.admin.view.activity.order;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：预报名
 */
public class GetPreRegistrationBean extends BaseBean implements Serializable{

	private static final long serialVersionUID = -22622220L;

	public List<InfoData> data;
	
	public class InfoData implements Serializable{

		private static final long serialVersionUID = 59676222403737L;

		public String ClassName;
		
		public String CreateTime;
		
		public String carTypeName;
		
		public String standardprice;
		
		public String Name;
		
		public String bname;
		
		public String Address;
		
		public String Remark;
	}
}
