package com.yc.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 */
public class DateUtils {

	private static final String[] WEEK_DAYS = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };

	/**
	 * The current date and time as "yyyy-MM-dd HH:mm:ss".
	 */
	public static String getDate() {
		return format(new Date(), "yyyy-MM-dd HH:mm:ss");
	}

	/**
	 * Epoch milliseconds to the date only, "yyyy-MM-dd".
	 */
	public static String getDateToString(long time) {
		return format(new Date(time), "yyyy-MM-dd");
	}

	/**
	 * "yyyy-MM-dd HH:mm" to epoch milliseconds, as a digit string. Text that does not parse gives
	 * "0".
	 */
	public static String getTime(String time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
		try {
			return String.valueOf(sdf.parse(time).getTime());
		} catch (ParseException e) {
			e.printStackTrace();
			return "0";
		}
	}

	/**
	 * A copy of c moved n days on (n may be negative). c itself is left unchanged.
	 */
	public static Calendar afterNDays(Calendar c, int n) {
		Calendar after = (Calendar) c.clone();
		after.add(Calendar.DAY_OF_MONTH, n);
		return after;
	}

	public static String format(Calendar c, String pattern) {
		return format(c.getTime(), pattern);
	}

	public static String format(Date date, String pattern) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}

	/**
	 * The weekday of c, "周一" … "周日".
	 */
	public static String getWeekDay(Calendar c) {
		return WEEK_DAYS[c.get(Calendar.DAY_OF_WEEK) - 1];
	}
}
