package com.yc.jpyy.admin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.yc.jpyy.admin.view.activity.*;
import com.yc.jpyy.admin.view.activity.order.*;
import com.yc.jpyy.admin.view.entity.GetCourseManagementBean;
import com.yc.jpyy.admin.view.entity.StudentOrderBean;
import com.yc.jpyy.teacher.Backend;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Throwaway: each admin-courses screen opens from its intent. */
@RunWith(RobolectricTestRunner.class)
public class AdminCoursesSmokeCheck {
	@BeforeClass public static void up() throws Exception { Backend.start(); }
	@AfterClass public static void down() { Backend.stop(); }

	private static void idle() {
		for (int k = 0; k < 30; k++) {
			shadowOf(Looper.getMainLooper()).idle();
			try { Thread.sleep(50); } catch (InterruptedException e) { }
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private <T extends Activity> T open(Class<T> c, Intent i) {
		com.yc.jpyy.teacher.common.config.CommonSharedPrefer.put(RuntimeEnvironment.getApplication(), "organizeid", "1");
		com.yc.jpyy.teacher.common.config.CommonSharedPrefer.put(RuntimeEnvironment.getApplication(), "drivename", "王管理");
		com.yc.jpyy.teacher.common.config.CommonSharedPrefer.put(RuntimeEnvironment.getApplication(), "IDCard", "admin");
		if (i == null) i = new Intent();
		i.setClass(RuntimeEnvironment.getApplication(), c);
		T a = Robolectric.buildActivity(c, i).setup().get();
		for (int k = 0; k < 30; k++) {
			shadowOf(Looper.getMainLooper()).idle();
			try { Thread.sleep(50); } catch (InterruptedException e) { }
		}
		shadowOf(Looper.getMainLooper()).idle();
		View root = a.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		System.out.println("OPENED " + c.getSimpleName());
		return a;
	}

	@Test public void setPassword() { open(SetPasswordAdminActivity.class, null); }
	@Test public void coachPhonebook() {
		CoachPhonebookActivity a = open(CoachPhonebookActivity.class, null);
		android.widget.ListView lv = (android.widget.ListView) a.findViewById(com.yc.jpyy.teacher.R.id.country_lvcountry);
		int n = lv.getAdapter().getCount();
		System.out.println("PHONEBOOK rows " + n);
		for (int k = 0; k < n; k++) {
			com.yc.jpyy.admin.view.entity.GetTeacherListInfoBean.GetTeacherListInfo t = (com.yc.jpyy.admin.view.entity.GetTeacherListInfoBean.GetTeacherListInfo) lv.getAdapter().getItem(k);
			System.out.println("  " + t.SortLetters + " " + t.TeacherName + " " + com.yc.jpyy.admin.view.widget.CharacterParser.getInstance().getSelling(t.TeacherName));
		}
		((android.widget.EditText) a.findViewById(com.yc.jpyy.teacher.R.id.filter_edit)).setText("li");
		System.out.println("PHONEBOOK filtered li " + lv.getAdapter().getCount());
	}
	@Test public void courserAndAppoint() { open(CourserAndAppointActivity.class, null); }
	@Test public void seekStudent() {
		SeekStudentInfoActivity a = open(SeekStudentInfoActivity.class, null);
		((android.widget.EditText) a.findViewById(com.yc.jpyy.teacher.R.id.et_seccher)).setText("610113199009211200");
		a.findViewById(com.yc.jpyy.teacher.R.id.tv_seacher).performClick();
		idle();
		a.findViewById(com.yc.jpyy.teacher.R.id.bt_yy).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		System.out.println("SEEK next " + next.getComponent().getShortClassName() + " " + next.getExtras());
		OrderRecordActivity o = open(OrderRecordActivity.class, next);
		android.widget.ListView lv = (android.widget.ListView) o.findViewById(com.yc.jpyy.teacher.R.id.lv_infoShow);
		System.out.println("ORDER rows " + (lv.getAdapter() == null ? -1 : lv.getAdapter().getCount()));
	}
	@Test public void searchAppoint() { open(SearchAppointCourseActivity.class, null); }
	@Test public void history() {
		Intent i = new Intent(); i.putExtra("studentIdcard", "110101199001011234");
		open(AppointHistroyRecordActivity.class, i);
	}
	@Test public void orderRecord() {
		Intent i = new Intent(); i.putExtra("studentId", "1");
		open(OrderRecordActivity.class, i);
	}
	@Test public void confirm() {
		Intent i = new Intent();
		i.putExtra("stuId", "1"); i.putExtra("teaId", "1"); i.putExtra("CourseID", "1,2,");
		i.putExtra("courseTimeSlot", "08:00-09:00,09:00-10:00,"); i.putExtra("teacherName", "张三");
		i.putExtra("TeachYear", "5"); i.putExtra("score", "4.5"); i.putExtra("Mobilephone", "13800000000");
		i.putExtra("TechPic", ""); i.putExtra("subject", "全部"); i.putExtra("courseDate", "12-20");
		i.putExtra("subjectID", "0"); i.putExtra("subjectid", "科目2,科目2,");
		ConfirmAppointmentActivity a = open(ConfirmAppointmentActivity.class, i);
		a.findViewById(com.yc.jpyy.teacher.R.id.bt_putIn).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
	@Test public void cancel() {
		Intent i = new Intent();
		i.putExtra("AppointmentId", "1"); i.putExtra("CourseID", "1"); i.putExtra("courseDate", "12-20");
		i.putExtra("subjectID", "0"); i.putExtra("teaId", "1"); i.putExtra("stuId", "1"); i.putExtra("subjectid", "科目2");
		CancelReservationActivity a = open(CancelReservationActivity.class, i);
		a.findViewById(com.yc.jpyy.teacher.R.id.tv_cancelAppoinment).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
	@Test public void addCourse() {
		Intent i = new Intent();
		ArrayList<String> slots = new ArrayList<String>(); slots.add("08:00-09:00");
		i.putStringArrayListExtra("ScheduleList", slots); i.putExtra("otherCourseID", "1");
		i.putExtra("CourseDate", "2026-12-20"); i.putExtra("teacherId", "1");
		open(AddCourseActivity.class, i);
	}
	@Test public void modifiedCourse() {
		Intent i = new Intent();
		GetCourseManagementBean.ScheduleListData d = new GetCourseManagementBean.ScheduleListData();
		d.courseContent = "倒车入库"; d.coursePlace = "训练场";
		i.putExtra("ScheduleListDataList", d); i.putExtra("teacherId", "1");
		open(ModifiedCourseActivity.class, i);
	}
	@Test public void appointDetail() {
		Intent i = new Intent();
		StudentOrderBean.listData d = new StudentOrderBean.listData();
		d.teacherName = "张三"; d.teacherClass = "4"; d.courseType = "22"; d.appointmentCount = 4; d.haveAppointmentCount = 1;
		d.studentlist = new ArrayList<StudentOrderBean.studentlist>();
		i.putExtra("ClassListData", d); i.putExtra("FLUSHTYPE", 1);
		open(AppointManagementDeatialActivity.class, i);
	}
}
