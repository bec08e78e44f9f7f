/*
 * Holds the parsed response of the class-details request: BaseBean's own fields plus a list of
 * DetailsClass entries, each a flat set of strings describing one appointment, its teacher and its
 * evaluation. Both levels are Serializable, and since DetailsClass is static, an entry can be
 * serialized without its outer bean.
 */
package com.yc.jpyy.admin.view.activity.order;

import com.yc.jpyy.teacher.model.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

public class DetailsClassBean extends BaseBean implements Serializable{

	private static final long serialVersionUID = -2269320L;
	public List<DetailsClass> data;
	
	public static class DetailsClass implements Serializable{
		private static final long serialVersionUID = -15589L;
		public String id;//预约id
		public String teacherName;//老师名称
		public String TechPic;//老师图片
		public String TeachYear;//老师带动年限
		public String EvalClass;//老师带动评分
		public String Mobilephone;//老师联系电话
		public String courseDate;//预约日期
		public String courseTimeSlot;//预约时间段
		public String courseType;//预约科目
		public String EvalStatus;//参评人数
		public String VehicleLevel;//车型
		public String CourseLevel;//等级
		public String EvalContent;//评价内容
		public String remark;//处理意见
		public String score;//评分
	}

}
