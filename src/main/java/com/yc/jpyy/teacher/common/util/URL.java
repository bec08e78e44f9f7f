/*
 * Mutable static strings: the base request address, plus values named KEY_64 and IV_64.
 */
package com.yc.jpyy.teacher.common.util;

public class URL {
	public static String requestUrl = "http://203.0.113.10:82/InterfaceForApp/";
	public static String KEY_64 = "YOUR_KEY";

	public static String IV_64 = "YOUR_IV_";
}
