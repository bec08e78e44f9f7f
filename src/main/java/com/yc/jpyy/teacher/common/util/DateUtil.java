package com.yc.jpyy.teacher.common.util;

import java.text.DecimalFormat;

public class DateUtil {

	/**
	 * Study time in minutes shown as hours with at most one decimal: 90 gives "1.5小时", 120 gives
	 * "2小时".
	 */
	public static String getHour(float minutes) {
		DecimalFormat decimalFormat = new DecimalFormat("0.#");
		return decimalFormat.format(minutes / 60) + "小时";
	}
}
