/*
 * Drives the coach's 课程 tab through Robolectric against the test backend and checks the screen
 * against the backend's JSON data in Backend.server.db. Each test logs in with App.loginCoach,
 * waits for the course list with courses(), expands every course with shownNames, and finds one
 * student's row with row(). Expected values are computed from the same db through coursesOn,
 * names, student and index. Some tests change db entries before or during the run so that the
 * server's replies change.
 */
package com.yc.jpyy.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yc.jpyy.teacher.view.activity.SchoolQueryActivity;
import com.yc.jpyy.teacher.view.activity.StudentProgressDeatialActivity;

import backend.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The 课程 tab: days with classes, a day's courses and booked students, absence, phone, training hours. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class CoachCoursesTest extends Backend {

	@Test
	public void pickADayShowsItsCoursesWithTheBookedStudents() {
		Activity main = App.loginCoach();
		ExpandableListView courses = courses(main);
		// The date label starts at today's ISO date, and the shown names must equal today's booked
		// names course by course, in the time order that coursesOn sorts by.
		assertEquals(LocalDate.now().toString(), text(main, R.id.tv_date));
		assertEquals(names(coursesOn(0)), shownNames(courses));

		// Tapping the date opens a day list, and Device.run lets it lay out before its count is
		// read; 7 days are expected, and item 1 is tomorrow.
		main.findViewById(R.id.tv_date).performClick();
		ListView days = (ListView) main.findViewById(R.id.lv_date);
		Device.run(200);
		assertEquals(7, days.getAdapter().getCount());
		days.performItemClick(days.getChildAt(1), 1, 1);
		// The course reply arrives asynchronously, so the test waits until tomorrow's names are
		// shown; the count label then reads, for three courses, "3节课".
		Device.await(() -> names(coursesOn(1)).equals(shownNames(courses)));
		assertEquals(LocalDate.now().plusDays(1).toString(), text(main, R.id.tv_date));
		assertEquals(coursesOn(1).size() + "节课", text(main, R.id.tv_haveClass));
	}

	@Test
	public void markAStudentAbsent() {
		// Course 5029 is found by id rather than by position, and index throws AssertionError if
		// it is absent; the slot is changed before login, so the first course list the app fetches
		// already carries it.
		JsonObject course = Backend.server.db.getAsJsonArray("courses").get(index("courses", "5029")).getAsJsonObject();
		course.addProperty("courseTimeSlot", "00:00~01:00"); // started today whatever the hour
		Activity main = App.loginCoach();
		ExpandableListView courses = courses(main);
		// Called only for its side effect of expanding every course, so that the student rows
		// exist as list children.
		shownNames(courses);
		View row = row(courses, "胡雨桐");

		// performClick returns true only when a click listener is set, so true means the button
		// still reacts.
		assertTrue(row.findViewById(R.id.ll_classabsence).performClick());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Confirming the dialog sends the absence request; the test waits for both the db change
		// on appointment 9014 and the success toast, since either may lag.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		JsonObject appointment = Backend.server.db.getAsJsonArray("appointments").get(index("appointments", "9014")).getAsJsonObject();
		Device.await(() -> appointment.has("IsAbsenteeism") && "设置缺勤成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("1", appointment.get("IsAbsenteeism").getAsString());

		// the row stays absent: greyed, and a tap asks nothing any more
		View again = row(courses, "胡雨桐");
		// The icon is checked by the drawable resource it was created from: unclassabsence marks
		// an inactive button, and 王伟's unmarked row keeps classabsence.
		assertEquals(R.drawable.unclassabsence, shadowOf(again.findViewById(R.id.img_classabsence).getBackground()).getCreatedFromResId());
		assertFalse(again.findViewById(R.id.ll_classabsence).performClick());
		assertEquals(R.drawable.classabsence, shadowOf(row(courses, "王伟").findViewById(R.id.img_classabsence).getBackground()).getCreatedFromResId());
	}

	@Test
	public void absenceIsRefusedBeforeTheCourseStartsAndAFailureIsShown() {
		Activity main = App.loginCoach();
		ExpandableListView courses = courses(main);
		main.findViewById(R.id.tv_date).performClick();
		ListView days = (ListView) main.findViewById(R.id.lv_date);
		Device.run(200);
		days.performItemClick(days.getChildAt(1), 1, 1);
		// It waits on both the label and 沈杰's name, since the label can change before the course
		// reply lands.
		Device.await(() -> LocalDate.now().plusDays(1).toString().equals(text(main, R.id.tv_date))
				&& shownNames(courses).contains("沈杰"));
		// tomorrow's course has not started: the button is grey and asks nothing
		View later = row(courses, "沈杰");
		assertEquals(R.drawable.unclassabsence, shadowOf(later.findViewById(R.id.img_classabsence).getBackground()).getCreatedFromResId());
		assertFalse(later.findViewById(R.id.ll_classabsence).performClick());
		// No dialog has been shown earlier in this test, so null proves the grey button opened
		// none.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// the stand-in refuses a booking it no longer has: its message shows and the button is active again
		main.findViewById(R.id.tv_date).performClick();
		Device.run(200);
		// Item 0 returns the list to today.
		days.performItemClick(days.getChildAt(0), 0, 0);
		JsonObject course = Backend.server.db.getAsJsonArray("courses").get(index("courses", "5029")).getAsJsonObject();
		// The midnight start again makes course 5029 already begun today, so 王伟's absence button
		// is active.
		course.addProperty("courseTimeSlot", "00:00~01:00");
		Device.await(() -> LocalDate.now().toString().equals(text(main, R.id.tv_date)) && shownNames(courses).contains("王伟"));
		// The id is restored only on the last line, and the server lives for the whole test class,
		// so a failure in between leaves the id "gone" for later tests in this class.
		Backend.server.db.getAsJsonArray("appointments").get(index("appointments", "9701")).getAsJsonObject().addProperty("id", "gone");
		row(courses, "王伟").findViewById(R.id.ll_classabsence).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Device.await(() -> "未找到该预约记录".equals(ShadowToast.getTextOfLatestToast()));
		// After the refusal the icon is back to classabsence, so the button can be tapped again.
		assertEquals(R.drawable.classabsence, shadowOf(row(courses, "王伟").findViewById(R.id.img_classabsence).getBackground()).getCreatedFromResId());
		Backend.server.db.getAsJsonArray("appointments").get(index("appointments", "gone")).getAsJsonObject().addProperty("id", "9701");
	}

	@Test
	public void phoneABookedStudent() {
		Activity main = App.loginCoach();
		ExpandableListView courses = courses(main);
		shownNames(courses);
		row(courses, "王伟").findViewById(R.id.img_classphone).performClick();
		// getNextStartedActivity returns the intent the phone icon started; its data must be
		// "tel:" followed by student 1001's mobilephone.
		Intent dial = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + student("1001").get("mobilephone").getAsString(), dial.getDataString());
	}

	@Test
	public void aStudentsTrainingHoursThenOneSubjectsRecords() {
		Activity main = App.loginCoach();
		ExpandableListView courses = courses(main);
		shownNames(courses);
		row(courses, "胡雨桐").findViewById(R.id.img_classdetail).performClick();
		// Device.run returns the activity in front after the wait, here the query screen opened by
		// the detail icon.
		Activity query = Device.run(200);
		assertTrue(query instanceof SchoolQueryActivity);
		Device.await(() -> text(query, R.id.tv_yykc).length() > 0 && text(query, R.id.tv_kyllxs).length() > 0);
		assertEquals("胡雨桐", text(query, R.id.tv_userName));
		assertEquals("13912341013", text(query, R.id.tv_tel));
		// The expected booked hours add up the slot lengths of every course that student 1013 has
		// an appointment on; slots "08:00~10:00" and "14:00~15:30" give 120 + 90 = 210 minutes, so
		// 3.5 hours, and the shown text must be within 0.05 of it.
		int minutes = 0; // the booked courses' time
		for (JsonElement e : Backend.server.db.getAsJsonArray("appointments")) {
			if ("1013".equals(e.getAsJsonObject().get("stuId").getAsString())) {
				String[] slot = Backend.server.db.getAsJsonArray("courses").get(index("courses", e.getAsJsonObject().get("courseId").getAsString()))
						.getAsJsonObject().get("courseTimeSlot").getAsString().split("~");
				minutes += (int) java.time.Duration.between(java.time.LocalTime.parse(slot[0]), java.time.LocalTime.parse(slot[1])).toMinutes();
			}
		}
		assertEquals(minutes / 60.0, Double.parseDouble(text(query, R.id.tv_yykc)), 0.05);
		// The two totals are fixed numbers that are compared as text, while tv_ksllxs only has to
		// be non-empty.
		assertEquals("12", text(query, R.id.tv_kydgxs));
		assertEquals("24", text(query, R.id.tv_ksdgxs));
		assertTrue(text(query, R.id.tv_ksllxs).length() > 0);

		query.findViewById(R.id.ll_subject_two).performClick();
		Activity records = Device.run(200);
		assertTrue(records instanceof StudentProgressDeatialActivity);
		ListView list = (ListView) records.findViewById(R.id.pull_down_studentProgressDeatial);
		// Waiting for the adapter and then running 200 ms lets the rows lay out, since getChildAt
		// reads laid-out row views, not adapter items.
		Device.await(() -> list.getAdapter() != null);
		Device.run(200);
		assertTrue(list.getAdapter().getCount() >= 2);
		assertEquals("科目二模拟", ((TextView) list.getChildAt(0).findViewById(R.id.tv_subject)).getText().toString());
		assertEquals("有效学时  90分钟", ((TextView) list.getChildAt(0).findViewById(R.id.tv_availableTime)).getText().toString());
	}

	@Test
	public void aSubjectWithoutRecordsSaysSo() {
		// The records screen is started straight from an intent, without logging in; the second
		// start reuses the same intent with studentId overwritten to an unknown student.
		Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), StudentProgressDeatialActivity.class);
		intent.putExtra("studentId", "1013");
		intent.putExtra("subjectID", "42");
		Activity records = Device.start(intent);
		// shownMessage searches the whole window, since the message view sits outside the list.
		Device.await(() -> "无数据".equals(shownMessage(records.getWindow().getDecorView())));
		intent.putExtra("studentId", "9999");
		Activity unknown = Device.start(intent);
		Device.await(() -> "未找到该学员信息".equals(shownMessage(unknown.getWindow().getDecorView())));
	}

	// ---- helpers ----

	static ExpandableListView courses(Activity main) {
		ExpandableListView list = (ExpandableListView) main.findViewById(R.id.lv_infoShow);
		// The adapter is set only once the course reply has been handled, so waiting for it means
		// the first list has arrived.
		Device.await(() -> list.getExpandableListAdapter() != null);
		return list;
	}

	/** Opens every course (tapping its row) and lists the names of the booked students shown. */
	static List<String> shownNames(ExpandableListView list) {
		// Groups are walked from last to first: expanding group g inserts rows only after it, so
		// getChildAt(g) still finds each earlier group not yet visited.
		for (int g = list.getExpandableListAdapter().getGroupCount() - 1; g >= 0; g--) {
			if (!list.isGroupExpanded(g)) {
				list.performItemClick(list.getChildAt(g), g, g);
			}
		}
		Device.run(200);
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			// Only student rows contain ll_classabsence, so group rows are skipped; getChildCount
			// covers only laid-out rows, so rows below the list's height are not counted.
			if (list.getChildAt(i).findViewById(R.id.ll_classabsence) != null) {
				names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_classStatusClass)).getText().toString());
			}
		}
		return names;
	}

	static View row(ExpandableListView list, String name) {
		for (int i = 0; i < list.getChildCount(); i++) {
			View v = list.getChildAt(i);
			if (v.findViewById(R.id.ll_classabsence) != null
					&& name.equals(((TextView) v.findViewById(R.id.tv_classStatusClass)).getText().toString())) {
				return v;
			}
		}
		// Failing as an assertion names the missing student in the test report.
		throw new AssertionError(name + " is not shown");
	}

	/** The coach's courses of today plus the given days, in the stand-in's data. */
	static List<JsonObject> coursesOn(int plusDays) {
		// LocalDate.toString gives yyyy-MM-dd, which is compared as a string with courseDate.
		String day = LocalDate.now().plusDays(plusDays).toString();
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : Backend.server.db.getAsJsonArray("courses")) {
			JsonObject c = e.getAsJsonObject();
			// Only courses of teacher "101" on that day are kept.
			if ("101".equals(c.get("teacherId").getAsString()) && day.equals(c.get("courseDate").getAsString())) {
				out.add(c);
			}
		}
		// Comparing the slot strings gives time order because zero-padded "HH:mm" strings sort
		// like times, so "08:00~10:00" comes before "14:00~15:00".
		out.sort((a, b) -> a.get("courseTimeSlot").getAsString().compareTo(b.get("courseTimeSlot").getAsString()));
		return out;
	}

	/** The names of the students booked on these courses, course by course. */
	static List<String> names(List<JsonObject> courses) {
		List<String> names = new ArrayList<>();
		for (JsonObject c : courses) {
			// Appointments are taken in db order for each course, and a course with no booking
			// adds no name.
			for (JsonElement e : Backend.server.db.getAsJsonArray("appointments")) {
				if (c.get("id").getAsString().equals(e.getAsJsonObject().get("courseId").getAsString())) {
					names.add(student(e.getAsJsonObject().get("stuId").getAsString()).get("name").getAsString());
				}
			}
		}
		return names;
	}

	static JsonObject student(String id) {
		return Backend.server.db.getAsJsonArray("students").get(index("students", id)).getAsJsonObject();
	}

	/**
	 * Linear scan on the "id" string; it throws AssertionError naming the table and id when
	 * nothing matches, so a test fails at the lookup.
	 */
	static int index(String table, String id) {
		for (int i = 0; i < Backend.server.db.getAsJsonArray(table).size(); i++) {
			if (id.equals(Backend.server.db.getAsJsonArray(table).get(i).getAsJsonObject().get("id").getAsString())) {
				return i;
			}
		}
		throw new AssertionError(table + " " + id);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The message of the empty / error state shown over a list. */
	static String shownMessage(View v) {
		// Depth-first search for the first textViewMessage that is shown; isShown also needs every
		// ancestor to be visible, so a hidden message is skipped, and null is returned when none
		// is found.
		if (v.getId() == R.id.textViewMessage && v.isShown()) {
			return ((TextView) v).getText().toString();
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				String m = shownMessage(((ViewGroup) v).getChildAt(i));
				if (m != null) {
					return m;
				}
			}
		}
		return null;
	}
}
