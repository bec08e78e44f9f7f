/*
 * Builds a 42-cell month grid for a GridView. The constructor works out the shown year and month,
 * the cells where that month starts and ends and today's cell, then fills every cell with a
 * "day.count" string taken from the course list. getView splits that string to show the day and,
 * when the count is not 0, the count followed by 节. It colours days outside the month lighter and
 * gives the clicked cell priority over today's. Callers read the shown month and the start and end
 * cells to interpret taps, and setSeclection takes effect on the next getView.
 */
package com.yc.jpyy.teacher.view.widget.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.model.entity.GetTeacherReleaseCourseBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * 日历适配器：显示今天所在月份跳转jumpYear年jumpMonth月后的那个月，6行7列（周日开头），
 * 前后补上上月、下月的日期；课程列表中"day"类型的日期标出排课数
 */
public class CalendarAdapter extends BaseAdapter {
	/**
	 * Six weeks of seven days is enough for any month; a 31-day month starting on a Saturday ends
	 * in cell 36.
	 */
	private static final int CELL_COUNT = 42;

	private Context context;
	private Resources res;
	/** 每格 "日.排课数"，如 "5.3" */
	private String[] dayNumber = new String[CELL_COUNT];
	private int showYear;
	private int showMonth;
	/** 本月第一天、最后一天所在的格子 */
	private int startPosition;
	private int endPosition;
	/** 今天所在的格子，不在本页为-1 */
	private int todayPosition = -1;
	/** 点中的格子 */
	private int clickPosition = -1;

	public CalendarAdapter(Context context, Resources res, int jumpMonth,
			int jumpYear, int year_c, int month_c, int day_c,
			List<GetTeacherReleaseCourseBean.Course> data) {
		this.context = context;
		this.res = res;

		// 跳转后的年月，月份超出1~12时进位到年
		int year = year_c + jumpYear;
		int month = month_c + jumpMonth;
		// For example, month 11 with a jump of 3 gives 14, which becomes 2 of the next year; month
		// 1 with a jump of −12 gives −11, which becomes 1 of the year before.
		while (month > 12) {
			month -= 12;
			year++;
		}
		while (month < 1) {
			month += 12;
			year--;
		}
		showYear = year;
		showMonth = month;

		Calendar cal = Calendar.getInstance();
		// clear() drops the current time of day, so the date is set to exactly day 1.
		cal.clear();
		cal.set(year, month - 1, 1);
		// Calendar.SUNDAY is 1, so a month that starts on a Wednesday (value 4) starts at cell 3.
		startPosition = cal.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
		endPosition = startPosition + cal.getActualMaximum(Calendar.DAY_OF_MONTH) - 1;
		if (year == year_c && month == month_c) {
			todayPosition = startPosition + day_c - 1;
		}

		// 从第一格的日期（上月末）开始逐格往后排
		cal.add(Calendar.DAY_OF_MONTH, -startPosition);
		// Dates are formatted as yyyy-MM-dd so they can be compared as strings with each course's
		// times.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		for (int i = 0; i < CELL_COUNT; i++) {
			dayNumber[i] = cal.get(Calendar.DAY_OF_MONTH) + "."
					+ getCourseCount(data, sdf.format(cal.getTime()));
			cal.add(Calendar.DAY_OF_MONTH, 1);
		}
	}

	/**
	 * 课程列表中该日期（"day"类型）的排课数，没有为0
	 */
	private String getCourseCount(List<GetTeacherReleaseCourseBean.Course> data, String date) {
		if (data != null) {
			// The first matching course wins; a null or empty count is skipped and the search goes
			// on.
			for (GetTeacherReleaseCourseBean.Course course : data) {
				if ("day".equals(course.daytype) && date.equals(course.times)
						&& course.MonthAllCount != null && !course.MonthAllCount.equals("")) {
					return course.MonthAllCount;
				}
			}
		}
		return "0";
	}

	@Override
	public int getCount() {
		return CELL_COUNT;
	}

	@Override
	public Object getItem(int position) {
		return dayNumber[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.calendar_item, null);
		}
		TextView tvtext = (TextView) convertView.findViewById(R.id.tvtext);
		TextView tvtexts = (TextView) convertView.findViewById(R.id.tvtexts);
		// The split is on a literal dot; "5.3" gives the day "5" and the count "3".
		String[] day = dayNumber[position].split("\\.");
		tvtext.setText(day[0]);
		tvtexts.setText("0".equals(day[1]) ? "" : day[1] + "节");

		// 本月的日期深色，上月、下月的浅色
		if (position >= startPosition && position <= endPosition) {
			tvtext.setTextColor(res.getColor(R.color.text_calendar));
		} else {
			tvtext.setTextColor(res.getColor(R.color.text_calendar_out_month));
		}
		// 点中的格子和今天加背景
		if (position == clickPosition) {
			convertView.setBackgroundResource(R.drawable.bg_btn_calendar_pressed);
		} else if (position == todayPosition) {
			convertView.setBackgroundResource(R.drawable.bg_btn_calendar_today);
		} else {
			// The background is reset because a reused convertView may still carry another cell's
			// background.
			convertView.setBackgroundResource(0);
		}
		return convertView;
	}

	/**
	 * 点中某格，刷新后该格加背景
	 */
	public void setSeclection(int position) {
		clickPosition = position;
	}

	/**
	 * 该格的 "日.排课数"
	 */
	public String getDateByClickItem(int position) {
		return dayNumber[position];
	}

	public int getStartPositon() {
		return startPosition;
	}

	public int getEndPosition() {
		return endPosition;
	}

	public String getShowYear() {
		return String.valueOf(showYear);
	}

	public String getShowMonth() {
		return String.valueOf(showMonth);
	}
}
