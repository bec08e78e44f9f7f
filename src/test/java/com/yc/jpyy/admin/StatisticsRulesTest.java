/*
 * Checks the branches behind the statistics screens: the subject arrows wrapping round, the zero
 * guard of an exam month with no exams, the year and subject pickers, the branch kept when a year
 * is picked first, an unknown school id, and replies that arrive after a screen has closed. Each
 * test opens a screen through the Stats helpers, waits with await until a figure shows that a
 * reply has arrived, and then compares the shown texts and chart datasets with counts that Stats
 * takes from the seed in Backend.server.db.
 */
package com.yc.jpyy.admin;

import static com.yc.jpyy.admin.Stats.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.yc.jpyy.admin.view.activity.FinancialStatisticsActivity;
import com.yc.jpyy.admin.view.activity.StudentStatisticsActivity;
import com.yc.jpyy.admin.view.activity.TestStatActivity;
import com.yc.jpyy.teacher.Backend;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;

import org.achartengine.chart.DoughnutChart;
import org.achartengine.chart.XYChart;
import org.achartengine.model.XYSeries;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import backend.Device;

/** The choices and checks the statistics screens rest on: subject switches, zero guards, years, branches, a failed reply. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsRulesTest extends Backend {

	@Test
	public void subjectArrowsWrapAndAnEmptySubjectShowsNoShares() {
		// Waiting until the class total equals every non-dropped student of the school makes sure
		// the first reply has arrived before the arrows are tapped.
		Activity a = tile(R.id.Layout_07);
		await(a, R.id.tv_classSwwk, String.valueOf(students(p -> true).size()));
		// Going left from subject one wraps round to subject four, whose waiting count is the
		// students with exactly three passes (passes + 1 is the subject being learned).
		a.findViewById(R.id.history_left).performClick();
		Device.run(100);
		assertTrue(((RadioButton) a.findViewById(R.id.rb_fourteststate)).isChecked());
		assertEquals(students(p -> p == 3).size() + "人", text(a, R.id.tv_daikaorenshu));
		// Going right from subject four wraps back to subject one.
		a.findViewById(R.id.history_right).performClick();
		Device.run(100);
		assertTrue(((RadioButton) a.findViewById(R.id.rb_oneteststate)).isChecked());

		// no subject-one exam this month: the month page's zero guard
		Activity exams = tile(R.id.Layout_06);
		// Tab 1 is the month page; the date prefix is the first eight characters of the ISO date,
		// so "YYYY-MM-DD" becomes "YYYY-MM-" and only matches this month.
		tab(exams, 1);
		View month = page(exams, 1);
		await(month, R.id.tv_all_person, exams(e -> s(e, "date").startsWith(LocalDate.now().toString().substring(0, 8))).size() + "人");
		month.findViewById(R.id.rb_oneteststate).performClick();
		Device.run(100);
		// With nobody sitting the subject, the count, the percentage and all three doughnut slices
		// must read zero.
		assertEquals("0人", text(month, R.id.tv_daikaorenshu));
		assertEquals("0%", text(month, R.id.tv_waidi_libgray_a));
		assertArrayEquals(new double[] {0, 0, 0}, ((DoughnutChart) chart(month.findViewById(R.id.pw_college_sitution_online_a))).getDataset().getValues(0), 0);
	}

	@Test
	public void examYearAndSubjectPicks() {
		Activity a = tile(R.id.Layout_06);
		// Tab 2 is the year page of the exam statistics.
		tab(a, 2);
		View year = page(a, 2);
		String thisYear = String.valueOf(LocalDate.now().getYear()), lastYear = String.valueOf(LocalDate.now().getYear() - 1);
		await(year, R.id.tv_allexam, String.valueOf(exams(e -> s(e, "date").startsWith(thisYear)).size()));
		// Row 0 of this list is ten years ago, so row 9 is last year and row 10 is this year.
		pick(year, R.id.tv_start_time, 9); // the list starts ten years back
		// This waits for last year's subject-two passes, which shows that the reply for the new
		// year has arrived; the total is then checked against the same year.
		await(year, R.id.tv_twopass, String.valueOf(exams(e -> s(e, "date").startsWith(lastYear) && s(e, "subject").equals("2") && s(e, "result").equals("1")).size()));
		assertEquals(String.valueOf(exams(e -> s(e, "date").startsWith(lastYear)).size()), text(year, R.id.tv_allexam));
		// Subject row 2 cuts the bars down to one series; index m-1 holds month m, and the "%02d"
		// prefix matches the zero-padded ISO month, for example "-03-".
		pick(year, R.id.tv_subject_select, 2);
		XYChart bars = (XYChart) chart(year.findViewById(R.id.ll_testnumber));
		assertEquals(1, bars.getDataset().getSeriesCount());
		XYSeries months = bars.getDataset().getSeriesAt(0);
		for (int m = 1; m <= 12; m++) {
			String prefix = String.format("%s-%02d-", lastYear, m);
			assertEquals(exams(e -> s(e, "date").startsWith(prefix) && s(e, "subject").equals("2")).size(), months.getY(m - 1), 0);
		}
	}

	@Test
	public void registrationYearPickedBeforeABranchKeepsTheFirstBranch() {
		// Layout_10 opens the registration statistics, and tab 1 is its year page, which starts on
		// branch "11".
		Activity a = tile(R.id.Layout_10);
		tab(a, 1);
		View year = page(a, 1);
		String lastYear = String.valueOf(LocalDate.now().getYear() - 1);
		await(year, R.id.studentcount, registered("11", String.valueOf(LocalDate.now().getYear())) + "人");
		// Row 0 of this list is twenty years ago, so row 19 is last year.
		pick(year, R.id.tv_start_time, 19); // the list starts twenty years back
		// Once the header shows last year, the count must still belong to branch "11", because the
		// year was picked before any branch.
		await(year, R.id.tv_today_testnumber, lastYear + " 年");
		assertEquals(registered("11", lastYear) + "人", text(year, R.id.studentcount));
		// Branch row 1 switches to branch "12" and keeps last year as the year.
		pick(year, R.id.tv_subject_select, 1);
		await(year, R.id.studentcount, registered("12", lastYear) + "人");
	}

	@Test
	public void anUnknownSchoolLeavesTheFiguresEmptySaysWhyAndAYearCanBeAskedAgain() throws Exception {
		Activity a = screen(FinancialStatisticsActivity.class);
		// Writing an organizeid that the seed does not have and then restarting the same intent
		// makes the finance screen load for an unknown school.
		CommonSharedPrefer.put(RuntimeEnvironment.getApplication(), "organizeid", "99");
		a = Device.start(a.getIntent());
		Device.settle(1000);
		// The weekly total keeps its bare "0" without the currency suffix, and no chart is added
		// to its container.
		assertEquals("0", text(page(a, 0), R.id.weekmoney));
		assertEquals(0, ((android.view.ViewGroup) page(a, 0).findViewById(R.id.ll_testnumber)).getChildCount());

		Device.start(new Intent(RuntimeEnvironment.getApplication(), StudentStatisticsActivity.class));
		// The student statistics screen reports the unknown school with its "school information
		// not found" toast.
		Device.await(() -> "未找到该驾校信息".equals(ShadowToast.getTextOfLatestToast()));

		// the exam year's first load fails; once the school is known again, a year picked loads
		Activity exams = Device.start(new Intent(RuntimeEnvironment.getApplication(), TestStatActivity.class));
		// The year tab loads while the school is still unknown; once the real id is restored,
		// picking row 10 (this year) must fill the figures again.
		tab(exams, 2);
		Device.settle(500);
		CommonSharedPrefer.put(RuntimeEnvironment.getApplication(), "organizeid", school());
		String thisYear = String.valueOf(LocalDate.now().getYear());
		pick(page(exams, 2), R.id.tv_start_time, 10); // the list starts ten years back
		await(page(exams, 2), R.id.tv_allexam, String.valueOf(exams(e -> s(e, "date").startsWith(thisYear)).size()));
	}

	@Test
	public void repliesLandingAfterTheScreenIsLeftAreDropped() {
		Activity a = screen(FinancialStatisticsActivity.class);
		// The screen is started and finished while this thread holds the monitor of the seed
		// object, and only then given time for replies to arrive.
		synchronized (Backend.server.db) {
			a = Device.start(a.getIntent());
			a.finish();
			Device.run(100);
		}
		// Nothing is asserted: the test passes as long as the replies that reach the finished
		// screen raise no error.
		Device.settle(1000);
	}
}
