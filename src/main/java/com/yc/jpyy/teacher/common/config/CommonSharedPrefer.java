package com.yc.jpyy.teacher.common.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

/**
 * 数据保存工具类 All values live in the one preferences file "CommonSharedPrefer". Strings go in
 * through put and come out through get (and getIntValue); flags through putboolean and
 * getBooleanValue.
 */
public class CommonSharedPrefer {
	private static final String FILE_NAME = "CommonSharedPrefer";

	// 教练登录信息
	public static final String REALNAME = "REALNAME";// 真实姓名
	public static final String BIRTHDAY = "BIRTHDAY";// 生日
	public static final String TEL = "TEL";// 电话
	public static final String ADDRESS = "ADDRESS";// 地址
	public static final String TEACHVEHICLETYPE = "TEACHVEHICLETYPE";// 教学车型
	public static final String driveschoolid = "driveschoolid";// 驾校id
	public static final String driveyear = "driveyear";// 驾龄
	public static final String STUDYDRIVIINGTYPE = "STUDYDRIVIINGTYPE";// 准驾车型
	public static final String DRIVINGAGE = "DRIVINGAGE";// 教龄
	public static final String USERIMGURL = "USERIMGURL";// 头像地址
	public static final String SCORE = "SCORE";// 评分
	public static final String SCHOOLNAME = "SCHOOLNAME";// 驾校名称
	public static final String EvalClass = "EvalClass";// 评价等级
	public static final String VehicleLevel = "VehicleLevel";// 车辆等级
	public static final String CourseLevel = "CourseLevel";// 课程等级
	// 登录账号
	public static final String IDCard = "IDCard";// 账号(身份证号)
	public static final String PASSWORD = "PASSWORD";// 密码
	public static final String REMBER_PWD = "REMBER_PWD";// 记住登录 true:启动后直接进入
	// 设置
	public static final String BADGE = "BADGE";// 新公告小红点
	public static final String REMINDSTATE = "REMINDSTATE";// 上课提醒开关
	public static final String REMINDTIEM = "REMINDTIEM";// 提前提醒小时数

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * 获取字符串 A key never saved gives "".
	 */
	public static String get(Context context, String key) {
		return getPreferences(context).getString(key, "");
	}

	/**
	 * 保存字符串
	 */
	public static void put(Context context, String key, String value) {
		getPreferences(context).edit().putString(key, value).commit();
	}

	/**
	 * 保存布尔值
	 */
	public static void putboolean(Context context, String key, boolean value) {
		getPreferences(context).edit().putBoolean(key, value).commit();
	}

	/**
	 * 获取布尔值 A key never saved gives false.
	 */
	public static boolean getBooleanValue(Context context, String key) {
		return getPreferences(context).getBoolean(key, false);
	}

	/**
	 * 获取整数 The number is saved as a string through put; a key never saved gives 0.
	 */
	public static int getIntValue(Context context, String key) {
		String value = get(context, key);
		return value.length() == 0 ? 0 : Integer.parseInt(value);
	}

	/**
	 * 系统版本号 (sent as "release" with the login)
	 */
	public static String getSystemVersion() {
		return Build.VERSION.RELEASE;
	}
}
