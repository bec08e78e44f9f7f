/*
 * Opens each statistics tile of the admin home screen and checks its figures against counts that
 * the Stats helpers take from the seed in Backend.server.db. Stats.tile logs the admin in when the
 * app does not already start on the home screen. Each test first waits with await for a figure
 * that shows a reply has arrived, then reads texts and AChartEngine datasets, and taps charts
 * through the local tap helper, which turns a data point into screen coordinates. Native graphics
 * and a fixed screen size give the charts a real layout, and screenshots are written under
 * target/shots.
 */
package com.yc.jpyy.admin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.yc.jpyy.admin.view.activity.EarningsActivity;
import com.yc.jpyy.admin.view.activity.FeedBackStatisticsActivity;
import com.yc.jpyy.teacher.Backend;
import com.yc.jpyy.teacher.R;

import org.achartengine.chart.DoughnutChart;
import org.achartengine.chart.XYChart;
import org.achartengine.model.XYSeries;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import backend.Device;

import static com.yc.jpyy.admin.Stats.*;

/** The statistics tiles of the admin home screen, each from the admin's login, against the stand-in's seed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StatisticsTilesTest extends Backend {

	@Test
	public void studentStatisticsShowSubjectTwo() throws Exception {
		// Layout_07 opens the student statistics; the class total is awaited before the arrow is
		// used, because it counts every non-dropped student of the school.
		Activity a = tile(R.id.Layout_07);
		await(a, R.id.tv_classSwwk, String.valueOf(students(p -> true).size()));
		a.findViewById(R.id.history_right).performClick();
		Device.run(100);
		// Students with exactly one pass are learning subject two; two or more passes counts as
		// through it, and the doughnut holds these two slices in that order.
		int in = students(p -> p == 1).size(), through = students(p -> p >= 2).size();
		assertEquals(in + "人", text(a, R.id.tv_daikaorenshu));
		assertArrayEquals(new double[] {in, through}, ((DoughnutChart) chart(a.findViewById(R.id.pw_college_sitution_online_a))).getDataset().getValues(0), 0);
		// Students are sorted by whole months since lastPass (the last pass, or else the
		// registration): under 3, under 6, under 12, under 24, and 24 or more; for example 14
		// months goes into bucket 3.
		int[] buckets = new int[5];
		for (com.google.gson.JsonObject st : students(p -> p == 1)) {
			long m = ChronoUnit.MONTHS.between(LocalDate.parse(lastPass(st)), LocalDate.now());
			buckets[m < 3 ? 0 : m < 6 ? 1 : m < 12 ? 2 : m < 24 ? 3 : 4]++;
		}
		assertEquals(buckets[3] + "人", text(a, R.id.tv_one_two_years_all));
		// The shares are rounded with Math.round, so 2 students out of 7 is 28.57, shown as "29%".
		assertEquals(Math.round(buckets[3] * 100.0 / in) + "%", text(a, R.id.tv_one_two_years_percent));
		assertEquals(Math.round(buckets[4] * 100.0 / in) + "%", text(a, R.id.tv_morethan_twoyears_percent));
		Device.screenshot(new File("target/shots/student-statistics.png"));
	}

	@Test
	public void examStatisticsShowQueueMonthAndYear() throws Exception {
		Activity a = tile(R.id.Layout_06);
		// Page 0 is the exam queue: students with no pass yet, with the local ones (local equal to
		// "1") shown after the "本地:" prefix.
		View queue = page(a, 0);
		await(queue, R.id.tv_daikaorenshu, students(p -> p == 0).size() + "人");
		assertEquals("本地:" + students(p -> p == 0).stream().filter(st -> s(st, "local").equals("1")).count(), text(queue, R.id.tv_online_libblue_a));
		tab(a, 1);
		View month = page(a, 1);
		// A prefix of "YYYY-MM-" keeps only exams of the current month.
		String thisMonth = LocalDate.now().toString().substring(0, 8);
		await(month, R.id.tv_all_person, exams(e -> e.get("date").getAsString().startsWith(thisMonth)).size() + "人");
		tab(a, 2);
		View year = page(a, 2);
		String thisYear = String.valueOf(LocalDate.now().getYear());
		await(year, R.id.tv_allexam, String.valueOf(exams(e -> e.get("date").getAsString().startsWith(thisYear)).size()));
		// The year page starts on the current year.
		assertEquals(thisYear, text(year, R.id.tv_start_time));
		Device.screenshot(new File("target/shots/exam-statistics.png"));
	}

	@Test
	public void financeShowsTheWeekAndATappedDay() throws Exception {
		Activity a = tile(R.id.Layout_08);
		View week = page(a, 0);
		// The week is today plus the six days before it, so seven daily paid totals are added up.
		long total = 0;
		for (int i = 0; i < 7; i++) {
			total += paidOn(LocalDate.now().minusDays(i));
		}
		await(week, R.id.weekmoney, total + "元");
		XYChart line = (XYChart) chart(week.findViewById(R.id.ll_testnumber));
		// Point index 2 of the line stands for the day two days ago; tapping it puts that day as
		// "MM-DD" (the ISO date without its year) into the caption and the day's paid sum into the
		// amount.
		tap(week.findViewById(R.id.ll_testnumber), line, 2);
		LocalDate day = LocalDate.now().minusDays(2);
		assertEquals(day.toString().substring(5) + "收入:", text(week, R.id.tv_todaymoney));
		assertEquals(paidOn(day) + "元", text(week, R.id.daymoney));
		Device.screenshot(new File("target/shots/finance.png"));
		tab(a, 1);
		View summary = page(a, 1);
		// Tab 1 sums the unpaid payments (paid equal to "0") of the school's students.
		await(summary, R.id.tv_daijiaofei, sum(p -> p.get("paid").getAsString().equals("0")) + "元");
	}

	@Test
	public void registrationsShowEightDaysAndTheYearOfABranch() throws Exception {
		Activity a = tile(R.id.Layout_10);
		View days = page(a, 0);
		// The days page starts on branch "11" and shows today's registrations.
		await(days, R.id.tv_today, registered("11", LocalDate.now().toString()) + "人");
		XYSeries count = ((XYChart) chart(days.findViewById(R.id.ll_testnumber))).getDataset().getSeriesAt(0);
		// Point i of the series counts the registrations of i days ago, so index 0 is today and
		// index 7 is a week back.
		for (int i = 0; i < 8; i++) {
			assertEquals(registered("11", LocalDate.now().minusDays(i).toString()), count.getY(i), 0);
		}
		// Row 1 of the branch list switches the figures to branch "12".
		pick(days, R.id.tv_re_address, 1);
		await(days, R.id.tv_today, registered("12", LocalDate.now().toString()) + "人");
		tab(a, 1);
		View year = page(a, 1);
		String thisYear = String.valueOf(LocalDate.now().getYear());
		await(year, R.id.studentcount, registered("11", thisYear) + "人");
		XYChart bars = (XYChart) chart(year.findViewById(R.id.ll_testnumber));
		// Tapping the bar at index month-1 shows that month as "YYYY年M月" without a leading zero,
		// and shows the bar's height as a whole number of people.
		tap(year.findViewById(R.id.ll_testnumber), bars, LocalDate.now().getMonthValue() - 1);
		assertEquals(thisYear + "年" + LocalDate.now().getMonthValue() + "月", text(year, R.id.tv_today_testnumber));
		assertEquals((long) bars.getDataset().getSeriesAt(0).getY(LocalDate.now().getMonthValue() - 1) + "人", text(year, R.id.tv_testnumber));
		Device.screenshot(new File("target/shots/registrations.png"));
	}

	@Test
	public void earningsShowAllTimeAndThisMonth() throws Exception {
		Activity a = screen(EarningsActivity.class);
		// The total of all paid payments is shown with ".00" appended.
		await(a, R.id.tv_zsr, sum(p -> p.get("paid").getAsString().equals("1")) + ".00");
		String thisMonth = LocalDate.now().toString().substring(0, 7);
		View row = ((android.widget.GridView) a.findViewById(R.id.gv_ea)).getChildAt(0);
		// The first grid row is the current month, as "YYYY-MM", with the paid sum dated in that
		// month.
		assertEquals(thisMonth, text(row, R.id.tv_data));
		assertEquals(sum(p -> p.get("paid").getAsString().equals("1") && p.get("date").getAsString().startsWith(thisMonth)) + ".00",
				text(row, R.id.tv_Totalprofit));
		Device.screenshot(new File("target/shots/earnings.png"));
	}

	@Test
	public void complaintsTileOpensTheFeedbackScreen() {
		// Layout_04 only needs to open the feedback screen, so the class of the activity is all
		// that is checked.
		assertEquals(FeedBackStatisticsActivity.class, tile(R.id.Layout_04).getClass());
	}

	/** Taps the chart's point (bar) number i of its first series. */
	static void tap(View host, XYChart chart, int i) {
		XYSeries s = chart.getDataset().getSeriesAt(0);
		// toScreenPoint turns the point's x and y values into pixel coordinates of the chart, so
		// the touch lands on the drawn point or bar.
		double[] p = chart.toScreenPoint(new double[] {s.getX(i), s.getY(i)});
		// The chart's view sits at child 0 of the host container, and that is where the touches
		// go.
		View v = ((android.view.ViewGroup) host).getChildAt(0);
		// A down and an up at the same spot, 10 ms apart, make a tap; the run afterwards lets the
		// screen handle it.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, (float) p[0], (float) p[1], 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, (float) p[0], (float) p[1], 0));
		Device.run(100);
	}
}
