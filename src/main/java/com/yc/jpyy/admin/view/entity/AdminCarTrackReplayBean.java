/*
 * Response entity for car track replay: data is a list of longitude and latitude string pairs,
 * kept in list order.
 */
package com.yc.jpyy.admin.view.entity;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

/*
 车辆轨迹回放
 */
public class AdminCarTrackReplayBean extends BaseBean  implements Serializable {
	private static final long serialVersionUID = 54885321L;
	public List<AdminCarTrackReplay> data;
	public class AdminCarTrackReplay{
		public String longitude;//经度
		public String latitude;//纬度
	}

}
