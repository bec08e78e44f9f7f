/*
 * Response entity for training-car locations: data holds records that pair a registration number
 * with longitude, latitude and GPS time. All of these are kept as strings, so callers parse the
 * coordinates themselves.
 */
package com.yc.jpyy.admin.view.entity;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 教练车定位记录返回信息实体类
 */
public class AdminCarLocationListBean extends BaseBean implements Serializable {
	
	private static final long serialVersionUID = 5488321L;
	public List<CarLocationListBean> data;
	public static class CarLocationListBean implements Serializable{
		private static final long serialVersionUID = -155232765849L;
		/** 位置id*/
		public String ID;
		/** 注册号 */
		public String RegistrationNO;
		/** 经度*/
		public String longitude;
		/** 纬度*/
		public String latitude;
		/** gps时间 */
		public String gps_time;
	}
}
