package com.yc.jpyy.admin.util;

/**
 * Key strings for values stored through CommonSharedPrefer. Renaming one means values saved under
 * the old key are no longer found.
 */
public class AdminSharedPrefer
{
// 字段	类型	长度	主键	非空	说明
// id	int		√	√	主键
// accountname	Whar	20			帐号名称
// adminname	Nvarchar	50			管理员名称
// password	Nvarchar	50			密码
// gradecode	Char	1			级别            0：启用  1：没用
	
	//SharePrefrence里的数据keys 文件类SharedPrefer<name->value>  
		//---LEFT---
		public static final String ACCOUNTNAME = "ACCOUNTNAME";// 帐号名称
		public static final String ADMINNAME = "ADMINNAME";//  真实姓名
		public static final String ADMINID = "id";//id
		public static final String SCHOOLNAME = "SCHOOLNAME";//机构名称
		public static final String LOGINSETTING = "LOGINSETTING";//登录控制权限
		public static final String CASHMODE = "CASHMODE";//排队模式
		public static final String TRADITIONMODE = "TRADITIONMODE";//普通模式
		public static final String CHARGEMODE = "CHARGEMODE";//充值模式
		public static final String SCHOOLFULLNAME = "SCHOOLFULLNAME";
		public static final String Photo = "Photo"; // 头像路径
		// 机构id 
		public static String SCHOOLID = "organizeid";
//		FUNCTIONCONFIG(TYPE) 
//		->0:排队模式
//		->1：普通模式
//		->2：充值模式
//		GROUPTYPE
//		->0：排队模式
//		->1：普通模式
//		->2：充值模式
//		LOGINSETTING->0：后台登录启用
//		->1：后台登录不启用
		
		public static final String FORCEDEVAL = "FORCEDEVAL";//强制评分
		public static final String FUNCTIONCONFIG = "FUNCTIONCONFIG";//是否开启排队模式：yes    开启  no不开启
		public static final String ICON = "ICON";//权限
		

		//左边text
		//第一层菜单
		public static final String id = "id";//id
		public static final String organizeid = "organizeid";
		public static final String name = "name";//帐号名称
		public static final String drivename = "drivename";
		public static final String gpsid = "gpsid";
		
		
		public static final String setupTime = "setupTime";//加入签到时间
		public static final String refreshTime = "refreshTime";//刷新时间
		public static final String timeslot = "timeslot";//白天或晚上
		
		
		/**
		 * Course progress states run 0, 1, 2 in this order.
		 */
		public static final int NOTSTARTED = 0;//未开始
		public static final int STARTED = 1;//进行中
		public static final int ENDSTARTED = 2;//已结束
		
		/**
		 * Shares the value 0 with NOTSTARTED, so never compare these two groups with each other.
		 */
		public static final int BYVALSTUDENTID= 0;//通过id判断是否是该学生
		
}
