/*
 * Formats a number with a DecimalFormat built anew from the pattern on each call; for example
 * "0.00" turns 2.5 into "2.50".
 */
package com.yc.jpyy.admin.util;

import java.text.DecimalFormat;

/**
 * 字符串工具类
 */
public class StringUtils {

	/**
	 * 按给定格式格式化数字
	 */
	public static String format(String pattern, double number) {
		DecimalFormat df = new DecimalFormat(pattern); // 格式化类型

		return df.format(number);
	}

}
