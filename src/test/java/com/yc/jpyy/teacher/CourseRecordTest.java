/*
 * Drives the coach's calendar tab and compares its month and day counters with figures counted
 * directly from Backend.server.db. calendar() logs in, opens the tab and waits until this month's
 * total has arrived. swipe() feeds touch events through the activity's window, and counts()
 * recomputes courses, bookings and absences for a date prefix. Expected labels put five spaces
 * between word and number, and the month title ends with a tab. Replies arrive asynchronously, so
 * each month change is followed by a wait on the displayed total before the other counters are
 * read.
 */
package com.yc.jpyy.teacher;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.YearMonth;

/** The 课程记录 tab: a month's and a day's course statistics on the calendar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class CourseRecordTest extends Backend {

	@Test
	public void theMonthsAndADaysStatisticsAndTheMonthBefore() {
		Activity main = calendar();
		YearMonth month = YearMonth.now();
		int[] m = counts(month.toString());
		assertEquals("学员     " + m[1], text(main, R.id.tv_MonthStuCount));
		assertEquals("缺勤     " + m[2], text(main, R.id.tv_MonthAbsenteeismCount));
		String today = LocalDate.now().toString();
		assertEquals(today, text(main, R.id.tv_DayTime));
		assertEquals("排课     " + counts(today)[0], text(main, R.id.tv_DayAllCount));
		assertEquals("学员     " + counts(today)[1], text(main, R.id.tv_DayStuCount));
		assertEquals(month.getYear() + "年" + month.getMonthValue() + "月\t", text(main, R.id.tv_month));

		// tap the 1st of the month on the calendar
		GridView grid = (GridView) main.findViewById(R.id.gridview);
		// The 1st's grid position is its weekday counted from Sunday as 0: a month starting on a
		// Wednesday (getValue 3) taps child 3, and one starting on a Sunday (7 % 7 = 0) taps child
		// 0.
		int first = month.atDay(1).getDayOfWeek().getValue() % 7;
		grid.performItemClick(grid.getChildAt(first), first, first);
		String day1 = month.atDay(1).toString();
		assertEquals(day1, text(main, R.id.tv_DayTime));
		// Runs of spaces are collapsed to one before comparing, so this check does not depend on
		// how many spaces the day label puts after its word.
		assertEquals("排课 " + counts(day1)[0], text(main, R.id.tv_DayAllCount).replaceAll(" +", " "));

		main.findViewById(R.id.btn_prev_month).performClick();
		YearMonth before = month.minusMonths(1);
		// The month label changes at once but the total only changes when the reply arrives, so
		// the wait is on the total matching the previous month's count.
		Device.await(() -> text(main, R.id.tv_MonthAllCount).equals("排课     " + counts(before.toString())[0]));
		assertEquals(before.toString(), text(main, R.id.tv_MonthTime));
		assertEquals("缺勤     " + counts(before.toString())[2], text(main, R.id.tv_MonthAbsenteeismCount));
		assertEquals(before.getYear() + "年" + before.getMonthValue() + "月\t", text(main, R.id.tv_month));
	}

	@Test
	public void monthsWrapAcrossTheYearAndTodayComesBack() {
		Activity main = calendar();
		YearMonth month = YearMonth.now();
		for (int i = 1; i <= 12; i++) {
			main.findViewById(R.id.btn_next_month).performClick();
			// The short run lets each click update the month label without waiting for that
			// month's reply.
			Device.run(50);
			assertEquals(month.plusMonths(i).toString(), text(main, R.id.tv_MonthTime));
		}
		assertEquals((month.getYear() + 1) + "年" + month.getMonthValue() + "月\t", text(main, R.id.tv_month));
		// the twelve months' replies may land in any order: let them all land before going back
		Device.settle(1000);
		// The month a year ahead is expected to total zero courses in the data.
		assertEquals("排课     0", text(main, R.id.tv_MonthAllCount));

		main.findViewById(R.id.btn_goback_to_today).performClick();
		// Going back to today must restore this month's figures; as above, the total is the value
		// that signals the reply has landed.
		Device.await(() -> text(main, R.id.tv_MonthAllCount).equals("排课     " + counts(month.toString())[0]));
		assertEquals(month.toString(), text(main, R.id.tv_MonthTime));
		for (int i = 1; i <= 12; i++) {
			main.findViewById(R.id.btn_prev_month).performClick();
			Device.run(50);
			assertEquals(month.minusMonths(i).toString(), text(main, R.id.tv_MonthTime));
		}
		assertEquals((month.getYear() - 1) + "年" + month.getMonthValue() + "月\t", text(main, R.id.tv_month));
	}

	@Test
	public void aSwipeOnTheCalendarTurnsTheMonthAndRepliesLandingAfterLeavingAreDropped() {
		Activity main = calendar();
		YearMonth month = YearMonth.now();
		View grid = main.findViewById(R.id.gridview);
		swipe(main, grid, -1);
		YearMonth next = month.plusMonths(1);
		assertEquals(next.getYear() + "年" + next.getMonthValue() + "月\t", text(main, R.id.tv_month));
		assertEquals(next.toString(), text(main, R.id.tv_MonthTime));
		Device.await(() -> text(main, R.id.tv_MonthAllCount).equals("排课     " + counts(next.toString())[0]));

		// two months back, and the app is left before their replies come
		synchronized (Backend.server.db) {
			swipe(main, grid, 1);
			swipe(main, grid, 1);
			YearMonth before = month.minusMonths(1);
			assertEquals(before.getYear() + "年" + before.getMonthValue() + "月\t", text(main, R.id.tv_month));
			main.finish();
			Device.run(100);
		}
		// The replies then arrive after finish(), and the test passes only if handling them raises
		// nothing.
		Device.settle(1000);
	}

	/** The coach logs in and opens 课程记录, once this month's figures have come. */
	static Activity calendar() {
		Activity main = App.loginCoach();
		main.findViewById(R.id.ll_eval).performClick();
		// Comparing the month total with counts() both waits for the first reply and checks its
		// value.
		Device.await(() -> text(main, R.id.tv_MonthAllCount).equals("排课     " + counts(YearMonth.now().toString())[0]));
		return main;
	}

	/** A finger drawn across the calendar through the window, as on a device: -1 to the left, 1 to the right. */
	static void swipe(Activity a, View grid, int direction) {
		// the tabs' slide to the calendar is over, as a device's drawing ends it
		View pager = a.findViewById(R.id.viewPager_main);
		// Two calls settle the pager's scroll, so the grid is in its final place before its window
		// position is read below.
		pager.computeScroll();
		pager.computeScroll();
		int[] at = new int[2];
		grid.getLocationInWindow(at);
		// getLocationInWindow gives the grid's top-left corner, so adding half the width and
		// height starts the finger at the grid's centre.
		float x = at[0] + grid.getWidth() / 2f, y = at[1] + grid.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// There are twenty moves of 12 px, one every 10 ms, so the finger ends 240 px from where
		// it started, at x - 240 for direction -1, and lifts at t + 210.
		for (int i = 1; i <= 20; i++) {
			a.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + direction * i * 12, y, 0));
		}
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + 210, MotionEvent.ACTION_UP, x + direction * 240, y, 0));
	}

	/** Courses, booked students and absences of the coach in a month ("yyyy-MM") or on a day, from the stand-in's data. */
	static int[] counts(String prefix) {
		int[] n = new int[3];
		for (JsonElement e : Backend.server.db.getAsJsonArray("courses")) {
			JsonObject c = e.getAsJsonObject();
			// Only courses of teacher id "101" whose courseDate begins with the prefix count. A
			// "yyyy-MM" prefix matches a whole month and a full "yyyy-MM-dd" date matches one day.
			if ("101".equals(c.get("teacherId").getAsString()) && c.get("courseDate").getAsString().startsWith(prefix)) {
				n[0]++;
				// Each appointment on a matching course adds a booked student. Those with
				// IsAbsenteeism "1" also add an absence, and an appointment without that field
				// counts as present.
				for (JsonElement a : Backend.server.db.getAsJsonArray("appointments")) {
					JsonObject ap = a.getAsJsonObject();
					if (c.get("id").getAsString().equals(ap.get("courseId").getAsString())) {
						n[1]++;
						n[2] += ap.has("IsAbsenteeism") && "1".equals(ap.get("IsAbsenteeism").getAsString()) ? 1 : 0;
					}
				}
			}
		}
		// Index 0 is courses, 1 booked students and 2 absences; all three stay zero when nothing
		// matches the prefix.
		return n;
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}
