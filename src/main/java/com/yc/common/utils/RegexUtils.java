package com.yc.common.utils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexUtils {

	/**
	 * A mainland mobile number: 11 digits starting with 1[3-9].
	 */
	public static boolean checkMobile(String mobile) {
		return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile);
	}
}
