/*
 * Robolectric tests of the admin's course-slot screens, run against the Backend test data. Each
 * test logs in as admin and starts a screen with the extras its starter would pass. It then drives
 * the screen by typing, tapping and picking drop-down rows, and checks toasts, screen text and the
 * stored rows. schedule fetches a coach's courses for a day through GetCourseManagementControl,
 * and tile renders one grid tile to click. Requests finish asynchronously, so each one is followed
 * by Device.await until the shared inf callback stores a reply.
 */
package com.yc.jpyy.admin;

import static com.yc.jpyy.admin.AdminUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.yc.jpyy.admin.control.GetAppointManagementControl;
import com.yc.jpyy.admin.control.GetCourseManagementControl;
import com.yc.jpyy.admin.view.activity.AddCourseActivity;
import com.yc.jpyy.admin.view.activity.AdminMainActivity;
import com.yc.jpyy.admin.view.activity.AppointManagementDeatialActivity;
import com.yc.jpyy.admin.view.activity.CourserAndAppointActivity;
import com.yc.jpyy.admin.view.activity.ModifiedCourseActivity;
import com.yc.jpyy.admin.view.adapter.CourserAndAppointGridViewAdapter;
import com.yc.jpyy.admin.view.entity.AppointTeacherBean;
import com.yc.jpyy.admin.view.entity.GetCourseManagementBean;
import com.yc.jpyy.admin.view.entity.StudentOrderBean;
import com.yc.jpyy.teacher.App;
import com.yc.jpyy.teacher.Backend;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;

import backend.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adding, modifying and deleting a course slot, and booking or cancelling from a course's detail: the
 * older course management that no screen starts; each screen opens from the intent its starter builds.
 */
@RunWith(RobolectricTestRunner.class)
public class AdminCourseSlotsTest extends Backend {
	/**
	 * Set to null before each request so that await can tell when the new reply has arrived.
	 */
	private BaseBean reply;

	@Before
	public void admin() {
		// Every test starts from the admin main screen.
		assertTrue(App.loginAdmin() instanceof AdminMainActivity);
	}

	private final BasesInf inf = new BasesInf() {
		public void doRequestSuccess(String info, BaseBean bean) {
			reply = bean;
		}

		// A failed request stores its bean as well, so the wait ends either way.
		public void doRequestFall(String info, BaseBean bean) {
			reply = bean;
		}
	};

	/** A coach's courses of a day, as GetCourseManagement.do gives them (the add/modify starter's data). */
	private List<GetCourseManagementBean.ScheduleListData> schedule(String coach, int day) {
		GetCourseManagementControl c = new GetCourseManagementControl(inf);
		c.adminId = "1";
		c.schoolId = "1";
		c.teacherId = coach;
		c.courseDate = AdminCoursesTest.day(day);
		c.pageNum = 1;
		c.pageSize = 10;
		reply = null;
		c.doRequest();
		Device.await(() -> reply != null);
		// Takes the schedule from the first entry of listData.
		return ((GetCourseManagementBean) reply).listData.get(0).ScheduleListData;
	}

	/** Picks a row of the drop-down list just opened. */
	private static void pick(int pos) {
		// The drop-down is the latest PopupWindow; performItemClick passes pos as both the
		// position and the id.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((ListView) popup.getContentView().findViewById(R.id.listview)).performItemClick(null, pos, pos);
	}

	private static void fill(String price, String content, String number, String place) {
		type(R.id.et_price, price);
		type(R.id.et_content, content);
		type(R.id.et_number1, number);
		type(R.id.et_place, place);
		// Submits straight after typing, so each call tests one set of field values.
		tap(R.id.bt_adminPutIn);
	}

	@Test
	public void addACourseSlot() {
		Intent extras = new Intent();
		// Only the slots given in ScheduleList are offered; picking row 1 selects 16:00~18:00, and
		// row 1 of the discount list gives 0.9.
		extras.putStringArrayListExtra("ScheduleList", new ArrayList<>(Arrays.asList("10:00~12:00", "16:00~18:00")));
		extras.putExtra("otherCourseID", "5031");
		extras.putExtra("CourseDate", AdminCoursesTest.day(1));
		extras.putExtra("teacherId", "101");
		start(AddCourseActivity.class, extras);
		tap(R.id.et_tiemSlot);
		pick(1);
		tap(R.id.et_discount);
		pick(1);
		assertTrue(screen(), screen().contains("16:00~18:00|") && screen().contains("|0.9|"));
		fill("120", "科目三 路考", "3", "长安南路训练场");
		assertEquals("添加课程成功！", ShadowToast.getTextOfLatestToast());
		JsonObject added = null;
		// Searches coach 101's stored courses for the one on day 1 at the picked slot.
		for (JsonObject c : rows("courses", "teacherId", "101")) {
			if (AdminCoursesTest.day(1).equals(c.get("courseDate").getAsString())
					&& "16:00~18:00".equals(c.get("courseTimeSlot").getAsString())) {
				added = c;
			}
		}
		assertNotNull(added);
		assertEquals("3", added.get("appointmentCount").getAsString());
		assertEquals("3", added.get("subject").getAsString());
		assertEquals("长安南路训练场", added.get("coursePlace").getAsString());
	}

	@Test
	public void eachAddCourseCheckGivesItsMessage() {
		Intent extras = new Intent();
		extras.putStringArrayListExtra("ScheduleList", new ArrayList<>(Arrays.asList("10:00~12:00")));
		extras.putExtra("otherCourseID", "5031");
		extras.putExtra("CourseDate", AdminCoursesTest.day(1));
		extras.putExtra("teacherId", "101");
		start(AddCourseActivity.class, extras);
		// The course count before the failed submits; the last assert shows that none of them
		// stored a course.
		int before = Backend.server.db.getAsJsonArray("courses").size();
		fill("120", "科目二", "3", "训练场");
		// Checks run in form order, each showing while the fields before it are valid: slot,
		// price, discount, content, a count above 0, then place.
		assertEquals("时间段不能为空！", ShadowToast.getTextOfLatestToast());
		tap(R.id.et_tiemSlot);
		pick(0);
		fill("", "科目二", "3", "训练场");
		assertEquals("价格不能为空！", ShadowToast.getTextOfLatestToast());
		// A valid price is not enough, because the discount has not been picked yet.
		fill("120", "科目二", "3", "训练场");
		assertEquals("折扣不能为空！", ShadowToast.getTextOfLatestToast());
		tap(R.id.et_discount);
		pick(0);
		fill("120", "", "3", "训练场");
		assertEquals("上课内容不能为空！", ShadowToast.getTextOfLatestToast());
		fill("120", "科目二", "0", "训练场");
		assertEquals("预约人数不能小于等于0！", ShadowToast.getTextOfLatestToast());
		fill("120", "科目二", "3", "");
		assertEquals("上课地点不能为空！", ShadowToast.getTextOfLatestToast());
		assertEquals(before, Backend.server.db.getAsJsonArray("courses").size());
	}

	/** The schedule grid's tile for a course: a tap opens the modify screen, a long press deletes it. */
	private View tile(List<GetCourseManagementBean.ScheduleListData> list, String slot) {
		// The activity is started first so that Device.current() is an activity the adapter can
		// build views in and start the next screen from.
		start(CourserAndAppointActivity.class, null);
		CourserAndAppointGridViewAdapter grid = new CourserAndAppointGridViewAdapter(Device.current(), list, null, "101", true);
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).courseTimeSlot.equals(slot)) {
				// getView renders the tile for that row, and the click and long-click handlers sit
				// on its linearLayout.
				return grid.getView(i, null, new FrameLayout(Device.current())).findViewById(R.id.linearLayout);
			}
		}
		// Fails the test with the slot's name when the day has no such course.
		throw new AssertionError(slot);
	}

	@Test
	public void modifyACourseSlotFromItsTile() {
		tile(schedule("101", 2), "10:00~12:00").performClick();
		// Lets the started activity come up before it is inspected.
		settle();
		assertTrue(Device.current() instanceof ModifiedCourseActivity);
		// The modify screen comes up filled from the tapped course.
		assertTrue(screen(), screen().contains("|0.9|课程内容|科目三实车训练|预约人数|3|上课地点|训练场|"));
		type(R.id.et_number1, "5");
		// An empty content field is refused before any update is sent.
		type(R.id.et_content, "");
		tap(R.id.bt_adminPutIn);
		assertEquals("上课内容不能为空！", ShadowToast.getTextOfLatestToast());
		type(R.id.et_content, "科目三 夜间灯光");
		tap(R.id.bt_adminPutIn);
		assertEquals("修改课程成功！", ShadowToast.getTextOfLatestToast());
		JsonObject c = row("courses", "id", "5033");
		assertEquals("5", c.get("appointmentCount").getAsString());
		assertEquals("科目三 夜间灯光", c.get("courseContent").getAsString());
		// below the one booked already
		tile(schedule("101", 2), "16:00~18:00").performClick();
		settle();
		type(R.id.et_number1, "0");
		tap(R.id.bt_adminPutIn);
		// Count 0 on a course that already has a booking gets its own message instead of the
		// above-zero one, and the stored count stays 3.
		assertEquals("预约人数不能小于已预约人数！", ShadowToast.getTextOfLatestToast());
		assertEquals("3", row("courses", "id", "5034").get("appointmentCount").getAsString());
	}

	@Test
	public void deleteACourseSlotFromItsTile() {
		// A long press asks for confirmation in a dialog before anything is deleted.
		tile(schedule("101", 5), "08:00~10:00").performLongClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertTrue(texts(confirm.getWindow().getDecorView()).contains("是否删除此课程信息？"));
		tap(confirm.findViewById(R.id.bt_ok));
		// Course 5037 is the 08:00~10:00 course on day 5, and it is gone once the delete is
		// confirmed.
		assertNull(row("courses", "id", "5037"));
		// a course with a booking stays, with the stand-in's message
		tile(schedule("101", 5), "14:00~16:00").performLongClick();
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok));
		// The booked course is refused by the backend, and its message is shown as a toast.
		assertNotNull(row("courses", "id", "5038"));
		assertEquals("该课程已有学员预约,不能删除", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bookAndCancelFromACoursesDetail() {
		// the admin picks the student in 学员预约 first
		tap(R.id.Layout_05);
		// Searching for the student and tapping bt_yy picks them for the booking made on the
		// detail screen.
		type(R.id.et_seccher, "610113199211231222");
		tap(R.id.tv_seacher);
		tap(R.id.bt_yy);
		// Fetches day 6's appointment data to find course 5120, which the detail screen takes as
		// its ClassListData extra.
		GetAppointManagementControl c = new GetAppointManagementControl(inf);
		c.schoolId = "1";
		c.courseDate = AdminCoursesTest.day(6);
		c.pageNum = 1;
		c.pageSize = 10;
		reply = null;
		c.doRequest();
		Device.await(() -> reply != null);
		StudentOrderBean.listData course = null;
		for (AppointTeacherBean.AppointTeacher t : ((AppointTeacherBean) reply).listData) {
			for (StudentOrderBean.listData l : t.ClassListData) {
				if ("5120".equals(l.courseNo)) {
					course = l;
				}
			}
		}
		Intent extras = new Intent();
		extras.putExtra("ClassListData", course);
		extras.putExtra("FLUSHTYPE", 1);
		start(AppointManagementDeatialActivity.class, extras);
		// The detail screen shows the coach, the booked-of-allowed count 1/3 and the student
		// already booked.
		assertTrue(screen(), screen().contains("教    练：王海涛|") && screen().contains("|1/3|") && screen().contains("郑静"));
		tap(R.id.bt_yy);
		// Booking adds exactly one appointment on course 5120 for student 1003, and the count
		// rises to 2/3.
		assertEquals(1, rows("appointments", "stuId", "1003").stream().filter(a -> "5120".equals(a.get("courseId").getAsString())).count());
		assertTrue(screen(), screen().contains("|2/3|") && screen().contains("张涛"));
		// cancel 郑静 from the course
		ListView students = (ListView) view(R.id.lv_studentList);
		// Only the rows the ListView has laid out as children are searched.
		for (int i = 0; i < students.getChildCount(); i++) {
			if (texts(students.getChildAt(i)).contains("郑静")) {
				students.getChildAt(i).findViewById(R.id.bt_classscancel).performClick();
			}
		}
		settle();
		// Confirming with bt_cancle deletes appointment 9100, and the count falls back to 1/3.
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancle));
		assertNull(row("appointments", "id", "9100"));
		assertTrue(screen(), screen().contains("|1/3|") && !screen().contains("郑静"));
	}
}
