/*
 * Holds the preference file and guide key names, plus distinct int codes from 0x0001 to 0x0011
 * that callers compare to tell events apart.
 */
package com.yc.jpyy.teacher.common.util;

public class Constant {
	
	/**defined --> shared preferences database tables name **/
	public static final String SHAREDPREFERENCES_NAME = "my_pref";

	/**defined --> shared preferences database tables value **/
	public static final String KEY_GUIDE_ACTIVITY = "guide_activity";
	
	
	
	/**
	 * The codes run in hex one after another, so a new code should take 0x0012 to stay distinct
	 * from every existing one.
	 */
	public static final int  COUNTTIME_START=0X0001;
	public static final int  COUNTTIME_STARTING=0X0002;
	public static final int  COUNTTIME_END =0X0003;
	public static final int  COUNTTIME_END_MINUTE=0X0004;
	
	public static final int  COUNTTIME_END_RECEIVCE=0X0005;
	public static final int  COURSEDEATIAL_RECEIVCE =0X0006;
	public static final int  SWITCH_MAINACTIVITY =0X0007;
	public static final int  SWITCH_GUIDACTIVITY =0X0008;
	
	public static final int  LOADING =0X0009;
	public static final int  SUCCEED =0X000A;
	public static final int  FAILURE =0X000B;

	public static final int  QINGQIU =0X000C;
	/**
	 * 异地登录标记
	 */
	public static final int AUTOLLOGIN_EXCEPION =0X000D;


	/**
	 * 拍照成功
	 */
	public static final int TAKE_PICTURE=0X000E;

	/**
	 * 选择照片
	 */
	public static final int CHOOSE_PICTURE=0X000F;

	/**
	 * 请求启动计时服务成功
	 */
	public static final int COUNTTIME_TIME=0X0010;
	/**
	 * 请求关闭计时服务成功
	 */
	public static final int COUNTTIME_HTTP_END=0X0011;

}
