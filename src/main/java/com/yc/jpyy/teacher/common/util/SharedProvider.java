/*
 * Reads and writes string and boolean values in one private preferences file named "SharedValue".
 * The values are keyed by the static names declared here, and both save methods commit before
 * returning.
 */
package com.yc.jpyy.teacher.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 数据共享公具类
 */
public class SharedProvider {
	public static String FIRST_GET_INFO = "firstGetInfo";
	public static String AUTO_LOGIN = "AUTO_LOGIN"; // 自动登录
	public static String REM_PWD = "REM_PWD"; // 记住密码

	public static String PWD = "PWD"; // 密码
	public static String LOGIN_NO = "LOGIN_NO"; // 账号
	public static String CARD_ID = "CARD_ID"; // 学员卡号
	public static String CODE = "CODE"; // 学员号
	public static String USER_ID = "USER_ID"; // ID

	public static String CAR_PLATE = "CAR_PLATE"; // 车牌

	public static String NAME1 = "NAME1"; // 姓名

	public static String CHARGE_STATUS = "CHARGE_STATUS"; // 车辆状态
	public static String LAST_GET_ALARM_TIME = "lastGetAlarmTime";

	// 保存key - Value
	public static void saveSharedValue(Context context, String shardkey,
									   String sharedvalue) {
		// commit() writes synchronously and blocks the calling thread until the disk write
		// finishes.
		SharedPreferences perference = context.getSharedPreferences(
				"SharedValue", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = perference.edit();
		editor.putString(shardkey, sharedvalue);
		editor.commit();
	}

	// 获取key - Value

	public static String getSharedValue(Context context, String shardkey,
										String defaultValue) {
		// Mode 0 equals Context.MODE_PRIVATE, so this reads the same file the save methods write.
		SharedPreferences perferenceObjInfo = context.getSharedPreferences(
				"SharedValue", 0);
		String strRev = perferenceObjInfo.getString(shardkey, defaultValue);
		// An empty stored string counts as missing, so a saved "" read with the default "x"
		// returns "x".
		if (strRev == null || strRev.equals("")) {
			strRev = defaultValue;
		}
		return strRev;
	}

	// 获取key - Value

	public static boolean getSharedBooleanValue(Context context, String shardkey) {
		SharedPreferences perferenceObjInfo = context.getSharedPreferences(
				"SharedValue", 0);
		// A key never saved returns false, and a key stored as a string makes getBoolean throw
		// ClassCastException.
		boolean bRev = perferenceObjInfo.getBoolean(shardkey, false);
		return bRev;
	}

	// 保存key - Value
	public static void saveSharedValue(Context context, String shardkey,
									   boolean sharedvalue) {
		SharedPreferences perference = context.getSharedPreferences(
				"SharedValue", 0);
		SharedPreferences.Editor editor = perference.edit();
		editor.putBoolean(shardkey, sharedvalue);
		editor.commit();
	}
}
