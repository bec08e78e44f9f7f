/*
 * Drives the summary screens, opened from the admin's menu dialog, from the hub screen, or from an
 * intent, and works out each figure again from the seed in Backend.server.db. The navigation
 * helpers tap through the screens and then settle so that replies can arrive. The reading helpers
 * return texts, private int fields of custom views (found by reflection), and chart datasets from
 * the screen's fragments list. The counting helpers treat school "1" as the admin's school: passes
 * + 1 is a student's subject, and an exam counts only once it has a result. The last test checks
 * the logout and exit paths.
 */
package com.yc.jpyy.amin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yc.jpyy.amin.view.newactivity.CollegeSituationSummaryActivity;
import com.yc.jpyy.amin.view.newactivity.InSummaryActivity;
import com.yc.jpyy.amin.view.newactivity.OtherTestStatisticsActivity;
import com.yc.jpyy.amin.view.newactivity.OtherTurnoutIsStatisticalActivity;
import com.yc.jpyy.amin.view.newactivity.PaymentSituationSummaryActivity;
import com.yc.jpyy.amin.view.newactivity.StatisticsActivity;
import com.yc.jpyy.amin.view.newactivity.TheTestReportActivity;
import com.yc.jpyy.admin.view.widget.MemuButtonDialog;
import com.yc.jpyy.teacher.App;
import com.yc.jpyy.teacher.Backend;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.view.activity.LoginActivity;

import org.achartengine.GraphicalView;
import org.achartengine.chart.XYChart;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.text.DecimalFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.Predicate;

import backend.Device;

/** The summary screens (统计汇总) against the backend stand-in: each figure is counted here from its data. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SummaryScreensTest extends Backend {
	/**
	 * The trailing dash means that startsWith matches only ISO dates of the current month.
	 */
	private static final String MONTH = LocalDate.now().toString().substring(0, 8);

	// ---- the screens ----

	/** From the app's start: the admin logs in and opens one entry of the menu dialog (the top bar's right button). */
	private static Activity fromMenu(int entry) {
		// The menu dialog opens from the top bar's right button; its entry is tapped on the latest
		// dialog, and the activity left on top after settling is returned.
		Activity home = App.loginAdmin();
		home.findViewById(R.id.layout_top_rightinfo).performClick();
		Device.run(100);
		ShadowDialog.getLatestDialog().findViewById(entry).performClick();
		return settle();
	}

	/** The admin logs in; the hub (统计汇总, started by nothing in the app) opens from its intent and one tile is tapped. */
	private static Activity fromHub(int tile) {
		App.loginAdmin();
		// No screen of the app starts the hub, so it is started directly, and the tile is tapped
		// on whatever activity is on top.
		Device.start(new Intent(RuntimeEnvironment.getApplication(), StatisticsActivity.class));
		Device.current().findViewById(tile).performClick();
		return settle();
	}

	/** A screen from its intent, for the school id given. */
	private static Activity open(Class<? extends Activity> screen, String school) {
		// The school id is written before the start, so the screen finds that id when it loads.
		CommonSharedPrefer.put(RuntimeEnvironment.getApplication(), "organizeid", school);
		Device.start(new Intent(RuntimeEnvironment.getApplication(), screen));
		return settle();
	}

	/** Lets the stand-in's replies (real time) land and the screen take them (device time). */
	private static Activity settle() {
		// Settles for 1500 ms and returns the activity that is then on top.
		return Device.settle(1500);
	}

	private static String text(int id) {
		return ((TextView) Device.current().findViewById(id)).getText().toString();
	}

	private static int data(int id, String field) {
		// Reads a private int field of a custom view, such as a wheel's "progress" or a bar's
		// "data" fill, by reflection.
		return ReflectionHelpers.getField(Device.current().findViewById(id), field);
	}

	/** Taps a drop-down (a SpinerPopWindow) open and picks one of its rows. */
	private static void pick(int id, int row) {
		Device.current().findViewById(id).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((ListView) popup.getContentView().findViewById(R.id.listview)).performItemClick(null, row, row);
		settle();
	}

	private static void shot(String name) throws Exception {
		Device.screenshot(new File("target/screens/" + name + ".png"));
	}

	// ---- the stand-in's data, counted here ----

	private static List<JsonObject> rows(String table, Predicate<JsonObject> keep) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : Backend.server.db.getAsJsonArray(table)) {
			if (keep.test(e.getAsJsonObject())) {
				out.add(e.getAsJsonObject());
			}
		}
		return out;
	}

	private static String s(JsonObject o, String name) {
		return o.has(name) ? o.get(name).getAsString() : "";
	}

	private static JsonObject student(String id) {
		// get(0) throws if no student has that id, so every row counted must point to an existing
		// student.
		return rows("students", st -> id.equals(s(st, "id"))).get(0);
	}

	private static boolean ours(JsonObject row) {
		// A payment or exam belongs to the school when its student's schoolId is "1".
		return "1".equals(s(student(s(row, "stuId")), "schoolId"));
	}

	/** The subject a student is in: one more than his exams passed. */
	private static int subject(JsonObject st) {
		// For example, two passes mean subject 3, and four passes give 5, which learners() leaves
		// out.
		return 1 + rows("exams", e -> s(st, "id").equals(s(e, "stuId")) && "1".equals(s(e, "result"))).size();
	}

	/** Students of school 1 still learning (not dropped, not through subject 4). */
	private static List<JsonObject> learners() {
		return rows("students", st -> "1".equals(s(st, "schoolId")) && s(st, "dropDate").isEmpty() && subject(st) <= 4);
	}

	private static List<JsonObject> exams(Predicate<JsonObject> keep) {
		// Exams without a result are bookings; they are counted apart in the test report.
		return rows("exams", e -> ours(e) && !s(e, "result").isEmpty() && keep.test(e));
	}

	private static long count(List<JsonObject> list, Predicate<JsonObject> keep) {
		return list.stream().filter(keep).count();
	}

	// ---- the jobs ----

	@Test
	public void schoolSituationCountsTheLearnersOfTheSchool() throws Exception {
		assertTrue(fromMenu(R.id.ib_carluxian) instanceof CollegeSituationSummaryActivity);
		List<JsonObject> all = learners();
		List<JsonObject> online = all.stream().filter(st -> "1".equals(s(st, "online"))).toList();
		Predicate<JsonObject> local = st -> "1".equals(s(st, "local"));
		// The full-width "（" is part of the shown text, which is followed by the share.
		assertEquals(all.size() + "人（", text(R.id.tv_college_sitution_all));
		assertEquals(count(all, local.negate()) + "人", text(R.id.tv_college_sitution_all_other_provinces));
		assertEquals(count(all, local) + "人", text(R.id.tv_college_sitution_all_in_provinces));
		assertEquals(online.size() + "人（", text(R.id.tv_college_sitution_online));
		assertEquals(count(online, local.negate()) + "人", text(R.id.tv_college_sitution_online_other_provinces));
		assertEquals(count(online, local) + "人", text(R.id.tv_college_sitution_online_in_provinces));
		// subject 2: the local (blue) / other (green) split and the wheel's green share in degrees
		List<JsonObject> two = all.stream().filter(st -> subject(st) == 2).toList();
		assertEquals("总" + two.size() + "人", text(R.id.tv_college_sitution_online_person_b));
		assertEquals(count(two, local) + "", text(R.id.tv_online_libblue_b));
		assertEquals(count(two, local.negate()) + "", text(R.id.tv_online_libgreen_b));
		// The wheel turns the green share into degrees as a float and truncates it, so 3 out of 8
		// gives 135.
		assertEquals((int) (count(two, local.negate()) / (float) two.size() * 360), data(R.id.pw_college_sitution_online_b, "progress"));
		// learners yet to start their subject (长学): the new ones of the seed are among them
		int waiting = Integer.parseInt(text(R.id.tv_college_sitution_longlearn).replace("人（", ""));
		assertTrue(waiting >= 2);
		shot("college-situation");
	}

	@Test
	public void incomeSummaryShowsThisMonthsStudentsAndExams() throws Exception {
		assertTrue(fromMenu(R.id.IB_MyLocation) instanceof InSummaryActivity);
		List<JsonObject> students = rows("students", st -> "1".equals(s(st, "schoolId")));
		// New students and dropouts are matched on the registration and drop dates of the current
		// month; dropped students stay in this list.
		assertEquals(count(students, st -> s(st, "registerDate").startsWith(MONTH)) + "人", text(R.id.tv_new_students));
		assertEquals(count(students, st -> s(st, "dropDate").startsWith(MONTH)) + "人", text(R.id.tv_dropout_students));
		int[] ids = {R.id.tv_subject_a_all, R.id.tv_subject_b_all, R.id.tv_subject_c_all, R.id.tv_subject_d_all};
		int[] rates = {R.id.tv_subject_a_percent, R.id.tv_subject_b_percent, R.id.tv_subject_c_percent, R.id.tv_subject_d_percent};
		int[] passed = {R.id.tv_libblue_subject_a, R.id.tv_libblue_subject_b, R.id.tv_libblue_subject_c, R.id.tv_libblue_subject_d};
		for (int n = 1; n <= 4; n++) {
			String subject = n + "";
			List<JsonObject> sat = exams(e -> subject.equals(s(e, "subject")) && s(e, "date").startsWith(MONTH));
			long pass = count(sat, e -> "1".equals(s(e, "result")));
			assertEquals(sat.size() + "人", text(ids[n - 1]));
			assertEquals(pass + "", text(passed[n - 1]));
			if (!sat.isEmpty()) {
				// The rate is only checked when someone sat the subject; "#.##" keeps up to two
				// decimals, so 2 passes out of 3 gives "66.67%".
				assertEquals(new DecimalFormat("#.##").format((float) pass / sat.size() * 100) + "%", text(rates[n - 1]));
			}
		}
		shot("in-summary");
	}

	@Test
	public void paymentSituationSumsThisMonthsFeesAndTheArrears() throws Exception {
		assertTrue(fromMenu(R.id.IB_CoachCar) instanceof PaymentSituationSummaryActivity);
		List<JsonObject> pays = rows("payments", p -> ours(p));
		// Income counts only payments of this month that are paid, while arrears add up every
		// unpaid payment, whatever its date.
		double income = pays.stream().filter(p -> "1".equals(s(p, "paid")) && s(p, "date").startsWith(MONTH))
				.mapToDouble(p -> Double.parseDouble(s(p, "amount"))).sum();
		List<JsonObject> owed = pays.stream().filter(p -> "0".equals(s(p, "paid"))).toList();
		double arrears = owed.stream().mapToDouble(p -> Double.parseDouble(s(p, "amount"))).sum();
		// A "##,##.##" pattern groups digits in twos, so 12345 becomes "1,23,45", and it keeps up
		// to two decimals.
		DecimalFormat money = new DecimalFormat("##,##.##");
		assertEquals(money.format(income) + "元", text(R.id.tv_general_income));
		assertEquals(money.format(arrears) + "元", text(R.id.tv_arrearage));
		// A student who owes several payments is counted once.
		assertEquals(owed.stream().map(p -> s(p, "stuId")).distinct().count() + "人", text(R.id.tv_number_people));
		shot("payment-situation");
	}

	@Test
	public void testReportCountsThisMonthsExamsAndTheBookings() throws Exception {
		assertTrue(fromMenu(R.id.IB_Course_Time) instanceof TheTestReportActivity);
		List<JsonObject> sat = exams(e -> s(e, "date").startsWith(MONTH));
		// Bookings are all the school's exams without a result, whatever their date.
		List<JsonObject> booked = rows("exams", e -> ours(e) && s(e, "result").isEmpty());
		Predicate<JsonObject> local = e -> "1".equals(s(student(s(e, "stuId")), "local"));
		// Only the digits of these texts are compared, so any label around the number is ignored.
		assertEquals(sat.size() + "", text(R.id.tv_total_need_checking_person).replaceAll("\\D", ""));
		assertEquals(booked.size() + "", text(R.id.tv_subscribe_person).replaceAll("\\D", ""));
		// subject 3: sat and booked, the local share as the bar's 0..10000 fill
		List<JsonObject> three = sat.stream().filter(e -> "3".equals(s(e, "subject"))).toList();
		List<JsonObject> threeBooked = booked.stream().filter(e -> "3".equals(s(e, "subject"))).toList();
		assertEquals("总" + three.size() + "人", text(R.id.tv_total_need_checking_c));
		assertEquals("总" + threeBooked.size() + "人", text(R.id.tv_subscribe_c));
		// The bar fills from 0 to 10000 with the local share, so 1 local student out of 4 gives
		// 2500; with nobody sitting, 0 is expected.
		assertEquals(three.isEmpty() ? 0 : (int) (count(three, local) / (float) three.size() * 10000), data(R.id.ccl_total_need_checking_c, "data"));
		shot("test-report");
	}

	/** Row of a year in the screens' year lists (this year -20 ... +19). */
	private static int yearRow(int year) {
		// Row 20 is this year, so last year is row 19 and next year is row 21.
		return year - Calendar.getInstance().get(Calendar.YEAR) + 20;
	}

	/** The year most of the rows' dates (field) fall in. */
	private static int busiestYear(List<JsonObject> list, String field) {
		// The reduce keeps whichever year has more rows, and on a tie the one met first; on an
		// empty list get() throws.
		return list.stream().map(o -> Integer.parseInt(s(o, field).substring(0, 4)))
				.reduce((a, b) -> list.stream().filter(o -> s(o, field).startsWith(a + "")).count()
						>= list.stream().filter(o -> s(o, field).startsWith(b + "")).count() ? a : b).get();
	}

	/** The data kept by the line chart on one tab (its fragment's ll_testnumber). */
	private static XYMultipleSeriesDataset tabChart(int tab) {
		return tabXY(tab).getDataset();
	}

	private static XYChart tabXY(int tab) {
		// The activity's private fragments list is indexed by tab, and each tab's ll_testnumber
		// holds the GraphicalView at child 0.
		List<android.support.v4.app.Fragment> tabs = ReflectionHelpers.getField(Device.current(), "fragments");
		View page = tabs.get(tab).getView();
		ViewGroup box = (ViewGroup) page.findViewById(R.id.ll_testnumber);
		return (XYChart) ((GraphicalView) box.getChildAt(0)).getChart();
	}

	@Test
	public void otherTestStatisticsShowsStudyTimesAndMonthlyExamsAndPassRates() throws Exception {
		assertTrue(fromHub(R.id.ll_driverschool1) instanceof OtherTestStatisticsActivity);
		List<JsonObject> all = learners();
		// ChronoUnit.MONTHS counts whole months, so anyone registered two months and some days ago
		// is still fresh.
		long fresh = count(all, st -> java.time.temporal.ChronoUnit.MONTHS.between(LocalDate.parse(s(st, "registerDate")), LocalDate.now()) < 3);
		// For example, 5 fresh out of 12 is 41.67, which rounds to 42.
		int percent = Math.round(fresh * 100f / all.size());
		assertEquals("总人数：" + all.size() + "人", text(R.id.tv_all_month));
		assertEquals(fresh + "人", text(R.id.tv_three_months_all));
		assertEquals(percent + "%", text(R.id.tv_three_months_percent));
		// five figures of 20 % each, filled 0..10000
		int[] bars = {R.id.pcc1, R.id.pcc2, R.id.pcc3, R.id.pcc4, R.id.pcc5};
		for (int k = 0; k < 5; k++) {
			// Bar k holds the part of the percentage between 20k and 20k+20, times 500, so 42
			// fills 10000, 10000, 1000, 0, 0.
			assertEquals(Math.max(0, Math.min(20, percent - 20 * k)) * 500, data(bars[k], "data"));
		}

		// the year with most exams, all subjects: exams sat (tab 0) and pass rate (tab 1) per subject and month
		int year = busiestYear(exams(e -> true), "date");
		// Picking the start year sets the end year to the year after it; the img_address tap and
		// the settle that follows load the charts for that window.
		pick(R.id.tv_start_time, yearRow(year));
		assertEquals((year + 1) + "", text(R.id.tv_end_time));
		Device.current().findViewById(R.id.img_address).performClick();
		settle();
		XYMultipleSeriesDataset sat = tabChart(0), rate = tabChart(1);
		// Each chart has one series per subject at index n-1, and index m-1 holds month m.
		assertEquals(4, sat.getSeriesCount());
		assertEquals(4, rate.getSeriesCount());
		for (int n = 1; n <= 4; n++) {
			for (int m = 1; m <= 12; m++) {
				String subject = n + "", month = String.format("%d-%02d-", year, m);
				List<JsonObject> ex = exams(e -> subject.equals(s(e, "subject")) && s(e, "date").startsWith(month));
				long pass = count(ex, e -> "1".equals(s(e, "result")));
				assertEquals(ex.size(), sat.getSeriesAt(n - 1).getY(m - 1), 0);
				// The pass rate is rounded to a whole percent and is 0 for a month with no exams.
				assertEquals(ex.isEmpty() ? 0 : Math.round(pass * 100.0 / ex.size()), rate.getSeriesAt(n - 1).getY(m - 1), 0);
			}
		}
		shot("other-test-statistics");
	}

	@Test
	public void otherTurnoutShowsTheSchoolAndMonthlyRegistrationsAndPayments() throws Exception {
		assertTrue(fromHub(R.id.ll_driverschool2) instanceof OtherTurnoutIsStatisticalActivity);
		List<JsonObject> students = rows("students", st -> "1".equals(s(st, "schoolId")));
		List<JsonObject> paid = rows("payments", p -> ours(p) && "1".equals(s(p, "paid")));
		// The total leaves out dropouts, while the money adds up every paid payment ever made,
		// rounded, and grouped in twos by "##,##".
		assertEquals("总人数:" + count(students, st -> s(st, "dropDate").isEmpty()) + "人", text(R.id.tv_all_person));
		long money = Math.round(paid.stream().mapToDouble(p -> Double.parseDouble(s(p, "amount"))).sum());
		assertEquals("总金额:" + new DecimalFormat("##,##").format(money) + "元", text(R.id.tv_all_money));
		assertEquals("在职教练" + rows("coaches", c -> "1".equals(s(c, "driveschoolid"))).size() + "人", text(R.id.tv_coach));

		int year = busiestYear(students, "registerDate");
		// Picking an end year moves the start to the year before it.
		pick(R.id.tv_end_time, yearRow(year + 1));
		assertEquals(year + "", text(R.id.tv_start_time));
		// Tapping tv_payment_amount and settling loads both monthly charts.
		Device.current().findViewById(R.id.tv_payment_amount).performClick();
		settle();
		XYMultipleSeriesDataset count = tabChart(0), amount = tabChart(1);
		double most = 0;
		for (int m = 1; m <= 12; m++) {
			String month = String.format("%d-%02d-", year, m);
			assertEquals(count(students, st -> s(st, "registerDate").startsWith(month)), count.getSeriesAt(0).getY(m - 1), 0);
			assertEquals(Math.round(paid.stream().filter(p -> s(p, "date").startsWith(month)).mapToDouble(p -> Double.parseDouble(s(p, "amount"))).sum()),
					amount.getSeriesAt(0).getY(m - 1), 0);
			most = Math.max(most, amount.getSeriesAt(0).getY(m - 1));
		}
		// the money axis reaches the month with the most paid
		assertTrue(most > 500);
		assertTrue(tabXY(1).getRenderer().getYAxisMax() >= most);
		shot("other-turnout");
	}

	@Test
	public void yearWindowSubjectFilterAndAnUnknownSchool() {
		// picking the end year moves the start to the year before it, which is the year asked for
		fromHub(R.id.ll_driverschool1);
		int year = busiestYear(exams(e -> true), "date");
		pick(R.id.tv_end_time, yearRow(year + 1));
		assertEquals(year + "", text(R.id.tv_start_time));
		// one subject: one line, that subject's exams only
		pick(R.id.tv_subject_select, 2);
		assertEquals("科目二", text(R.id.tv_subject_select));
		XYMultipleSeriesDataset sat = tabChart(0);
		assertEquals(1, sat.getSeriesCount());
		for (int m = 1; m <= 12; m++) {
			String month = String.format("%d-%02d-", year, m);
			assertEquals(exams(e -> "2".equals(s(e, "subject")) && s(e, "date").startsWith(month)).size(), sat.getSeriesAt(0).getY(m - 1), 0);
		}

		// back to the hub and in again: the closed screen's tabs no longer answer the new screen's year
		Device.current().onBackPressed();
		Device.run(500);
		Device.current().findViewById(R.id.ll_driverschool1).performClick();
		Device.run(500);
		pick(R.id.tv_start_time, yearRow(year));
		assertEquals(4, tabChart(1).getSeriesCount());

		// a school the stand-in does not know: its message shows and the figures stay at their defaults
		open(CollegeSituationSummaryActivity.class, "99");
		assertEquals("未找到该驾校信息", ShadowToast.getTextOfLatestToast());
		assertEquals("0人（", text(R.id.tv_college_sitution_all));
	}

	@Test
	public void menuDialogAndHubLogOutAndExit() throws Exception {
		// the menu dialog's 退出 -> 注销用户: every screen closes, the remembered login is dropped, the login screen shows
		Activity home = App.loginAdmin();
		home.findViewById(R.id.layout_top_rightinfo).performClick();
		Device.run(100);
		Dialog menu = ShadowDialog.getLatestDialog();
		assertTrue(menu instanceof MemuButtonDialog && menu.isShowing());
		// Exit closes the menu and opens a confirmation; its bt_cancle button is the one that logs
		// out.
		menu.findViewById(R.id.IB_Exit).performClick();
		Device.run(100);
		assertFalse(menu.isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancle).performClick();
		// After the 3000 ms run, the home screen is finishing, the remembered password flag is
		// cleared, and the login screen is on top.
		Activity next = Device.run(3000);
		assertTrue(home.isFinishing());
		assertFalse(CommonSharedPrefer.getBooleanValue(home, CommonSharedPrefer.REMBER_PWD));
		assertTrue(next instanceof LoginActivity);

		// the hub's 退出程序: every screen closes and nothing opens
		App.loginAdmin();
		Device.start(new Intent(RuntimeEnvironment.getApplication(), StatisticsActivity.class));
		Device.current().findViewById(R.id.ll_exit).performClick();
		Device.run(100);
		// Confirming the hub's exit with bt_ok leaves no activity on top, so Device.run returns
		// null.
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
		assertNull(Device.run(500));
	}
}
