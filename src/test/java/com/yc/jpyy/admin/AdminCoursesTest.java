/*
 * Robolectric tests drive the admin's course screens from the home screen: the schedule per coach,
 * a student's appointment history, booking and cancelling. Each test starts logged in as admin and
 * taps through screens with the AdminUi helpers. It then compares list texts, joined by "|", with
 * counts read from the backend's "appointments" rows, so the expected figures follow whatever the
 * data holds. The booking and cancelling tests read those counts before acting and expect a change
 * of one afterwards.
 */
package com.yc.jpyy.admin;

import static com.yc.jpyy.admin.AdminUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.AbsListView;

import com.yc.jpyy.admin.view.activity.AdminMainActivity;
import com.yc.jpyy.admin.view.activity.AppointHistroyRecordActivity;
import com.yc.jpyy.admin.view.activity.CourserAndAppointActivity;
import com.yc.jpyy.admin.view.activity.order.CancelReservationActivity;
import com.yc.jpyy.admin.view.activity.order.ConfirmAppointmentActivity;
import com.yc.jpyy.admin.view.activity.order.OrderRecordActivity;
import com.yc.jpyy.admin.view.widget.BottomMenu;
import com.yc.jpyy.teacher.App;
import com.yc.jpyy.teacher.Backend;
import com.yc.jpyy.teacher.R;

import backend.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** The admin's course jobs, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdminCoursesTest extends Backend {

	/**
	 * Runs before every test. Login must land on the admin home, or the taps by id in each test
	 * would reach the wrong screen.
	 */
	@Before
	public void admin() {
		assertTrue(App.loginAdmin() instanceof AdminMainActivity);
	}

	/** How many students the stand-in has booked onto a course. */
	static int booked(String course) {
		// Counts the backend's appointment rows whose courseId equals the given id. For example, a
		// course with 2 such rows shows "2" as its booked figure in a schedule row.
		return rows("appointments", "courseId", course).size();
	}

	/**
	 * Gives a date of the form yyyy-MM-dd, counted from today's clock. Its substring(5) is MM-dd,
	 * which is how the date lists name their rows, so the expectations move with the day the test
	 * runs.
	 */
	static String day(int plus) {
		return LocalDate.now().plusDays(plus).toString();
	}

	/** A day as the appointment list heads it, "MM/dd". */
	static String md(int plus) {
		// substring(5) drops the year and the slash replaces the dash, so yyyy-MM-dd becomes
		// MM/dd.
		return day(plus).substring(5).replace('-', '/');
	}

	@Test
	public void courseScheduleShowsTheCoursesACoachReleasedOnThePickedDay() {
		tap(R.id.Layout_01);
		assertTrue(Device.current() instanceof CourserAndAppointActivity);
		// the first coach of the school, today
		assertTrue(screen(), screen().contains("张建国"));
		// A schedule row joins as time|booked|/|capacity. The booked figure comes from the
		// backend's count for course 5029, not from a fixed number.
		assertTrue(screen(), screen().contains("10:00~12:00|" + booked("5029") + "|/|3"));
		// another coach, tomorrow
		tap(R.id.rl_admin_teacher);
		// each coach with his score
		assertTrue(texts(view(R.id.lv_admin_teacher)), texts(view(R.id.lv_admin_teacher)).contains("李卫东|4.6分"));
		// Picking a coach and then a day from the date list, matched as MM-dd, reloads the info
		// list for that pair.
		tapRow(R.id.lv_admin_teacher, "王海涛");
		tap(R.id.rl_admin_data);
		tapRow(R.id.lv_admin_date, day(1).substring(5));
		String list = texts(view(R.id.lv_admin_infoShow));
		// assertEquals rather than contains: the list must hold exactly these two courses, in time
		// order, and nothing else.
		assertEquals("08:00~10:00|" + booked("5111") + "|/|4|14:00~16:00|" + booked("5112") + "|/|4", list);
	}

	@Test
	public void findAStudentSeeHisAppointmentsAndCancelOne() {
		tap(R.id.Layout_02);
		type(R.id.et_seccher, "410105199906271533");
		tap(R.id.tv_seacher);
		assertTrue(screen(), screen().contains("邓桂英"));
		tap(R.id.bt_yy);
		assertTrue(Device.current() instanceof AppointHistroyRecordActivity);
		assertTrue(screen(), screen().contains("学员：邓桂英"));
		AbsListView list = (AbsListView) view(R.id.lv_historyList);
		int count = list.getCount();
		// History rows join as date|time|coach, earliest first. Only the start is checked, because
		// later rows depend on the data.
		assertTrue(texts(list), texts(list).startsWith(md(1) + "|10:00~12:00|李卫东|" + md(2) + "|08:00~10:00|"));
		// the second row: the day after tomorrow, 08:00
		list.performItemClick(list.getChildAt(1), 1, 1);
		BottomMenu menu = field(Device.current(), "menuWindow");
		tap(menu.btn_cancel);
		// Confirming deletes appointment 9054 from the backend and the list loses one row. The
		// next row then moves up into second place, as the following assertion expects.
		assertNull(row("appointments", "id", "9054"));
		assertEquals(count - 1, list.getCount());
		assertTrue(texts(list), texts(list).startsWith(md(1) + "|10:00~12:00|李卫东|" + md(2) + "|14:00~16:00|李卫东|" + md(4)));
		assertEquals("取消预约成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bookAStudentOntoTwoCoursesOfTheNextDay() {
		tap(R.id.Layout_05);
		type(R.id.et_seccher, "610113199009211200");
		tap(R.id.tv_seacher);
		assertTrue(screen(), screen().contains("王伟"));
		tap(R.id.bt_yy);
		assertTrue(Device.current() instanceof OrderRecordActivity);
		tap(R.id.rl_data);
		tapRow(R.id.lv_date, day(1).substring(5));
		AbsListView list = (AbsListView) view(R.id.lv_infoShow);
		// These counts are read before booking: each course's bookings and the student's own rows
		// (stuId 1001). The later assertions can then expect each of them to grow.
		int first = booked("5031"), second = booked("5032"), mine = rows("appointments", "stuId", "1001").size();
		// Booking rows join as time|subject|booked/4人, so each course here has a capacity of 4.
		assertEquals("08:00~10:00|科目2|" + first + "/4人|14:00~16:00|科目3|" + second + "/4人", texts(list));
		// Ticks the checkbox in each of the two rows shown. getChildAt works here because both
		// rows are laid out.
		list.getChildAt(0).findViewById(R.id.cb_classStatus).performClick();
		list.getChildAt(1).findViewById(R.id.cb_classStatus).performClick();
		tap(R.id.layout_top_righttextinfo);
		assertTrue(Device.current() instanceof ConfirmAppointmentActivity);
		assertTrue(screen(), screen().contains(day(1)));
		assertTrue(screen(), screen().contains("08:00~10:00|14:00~16:00"));
		tap(R.id.bt_putIn);
		BottomMenu menu = field(Device.current(), "menuWindow");
		// On this screen btn_cancel submits the booking. On success the app returns to the order
		// screen.
		tap(menu.btn_cancel);
		assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
		assertTrue(Device.current() instanceof OrderRecordActivity);
		// One new appointment row for the student for each ticked course.
		assertEquals(mine + 2, rows("appointments", "stuId", "1001").size());
		// The list is looked up again from the screen now current. Each booked course shows one
		// more booking and gains the 已预约 mark.
		list = (AbsListView) view(R.id.lv_infoShow);
		assertEquals("08:00~10:00|科目2|" + (first + 1) + "/4人|已预约|14:00~16:00|科目3|" + (second + 1) + "/4人|已预约", texts(list));
	}

	@Test
	public void cancelAReservationFromTheOrderScreen() {
		tap(R.id.Layout_05);
		type(R.id.et_seccher, "610113199009061322");
		tap(R.id.tv_seacher);
		tap(R.id.bt_yy);
		tap(R.id.rl_data);
		tapRow(R.id.lv_date, day(3).substring(5));
		int first = booked("5035"), second = booked("5036");
		// A course the student already holds carries an extra 已预约 text. Here that is only the
		// afternoon course, so only it can be cancelled.
		assertEquals("08:00~10:00|科目3|" + first + "/4人|14:00~16:00|科目2|" + second + "/4人|已预约", texts(view(R.id.lv_infoShow)));
		// a course he has not booked has nothing to cancel
		tapRow(R.id.lv_infoShow, "08:00~10:00");
		assertTrue(Device.current() instanceof OrderRecordActivity);
		// tapRow matches a row by any one of its texts, so 已预约 picks the booked course.
		tapRow(R.id.lv_infoShow, "已预约");
		assertTrue(Device.current() instanceof CancelReservationActivity);
		assertTrue(screen(), screen().contains("教练:张建国"));
		assertTrue(screen(), screen().contains("14:00~16:00"));
		tap(R.id.tv_cancelAppoinment);
		BottomMenu menu = field(Device.current(), "menuWindow");
		tap(menu.btn_cancel);
		assertEquals("取消预约成功", ShadowToast.getTextOfLatestToast());
		// Cancelling removes appointment 9017. Only the afternoon course's count then drops by
		// one; the morning count stays as read before.
		assertNull(row("appointments", "id", "9017"));
		assertTrue(Device.current() instanceof OrderRecordActivity);
		assertEquals("08:00~10:00|科目3|" + first + "/4人|14:00~16:00|科目2|" + (second - 1) + "/4人", texts(view(R.id.lv_infoShow)));
	}

	@Test
	public void lookupAndBookingRules() {
		tap(R.id.Layout_05);
		// With the field empty, searching gives the empty-input toast.
		tap(R.id.tv_seacher);
		assertEquals("输入不能为空！", ShadowToast.getTextOfLatestToast());
		type(R.id.et_seccher, "610113199000000000");
		tap(R.id.tv_seacher);
		assertEquals("未找到该学员信息", ShadowToast.getTextOfLatestToast());
		// a student of another school
		type(R.id.et_seccher, "610113199401071600");
		tap(R.id.tv_seacher);
		assertEquals("未找到该学员信息", ShadowToast.getTextOfLatestToast());
		// a student restricted for breaking the rules cannot book
		type(R.id.et_seccher, "410105199401251244");
		tap(R.id.tv_seacher);
		tap(R.id.bt_yy);
		tap(R.id.rl_data);
		tapRow(R.id.lv_date, day(1).substring(5));
		((AbsListView) view(R.id.lv_infoShow)).getChildAt(0).findViewById(R.id.cb_classStatus).performClick();
		tap(R.id.layout_top_righttextinfo);
		// the top bar's back arrow leads back to the courses
		tap(R.id.layout_top_leftimg);
		assertTrue(Device.current() instanceof OrderRecordActivity);
		// The second tap on the right text reuses the tick made before going back; it is not
		// ticked again.
		tap(R.id.layout_top_righttextinfo);
		tap(R.id.bt_putIn);
		BottomMenu menu = field(Device.current(), "menuWindow");
		tap(menu.btn_cancel);
		// The refusal comes back as a toast, and no appointment for course 5031 is stored for
		// student 1005.
		assertEquals("该学员因违约已被限制预约", ShadowToast.getTextOfLatestToast());
		assertEquals(0, rows("appointments", "stuId", "1005").stream()
				.filter(a -> "5031".equals(a.get("courseId").getAsString())).count());
	}
}
