/*
 * Walks the coach's 我 tab from a fresh coach login, acting only through views, dialogs and toasts,
 * and checks results on screen and in Backend.server.db. meTab() is the entry point for each test.
 * tap() clicks a view on Device.current() and returns the activity that is current afterwards, so
 * calls chain from screen to screen. press() clicks a dialog button by its label and dialogText()
 * reads the open dialog's message. attended(), visits() and find() work out expected values from
 * the data or the view tree. The password test puts the coach's password back in a finally block.
 */
package com.yc.jpyy.teacher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.model.entity.GetThisMonthStudyInfoByTeacherIdCardBean.ListDataEntity;
import com.yc.jpyy.teacher.model.entity.VideoStudyBean;
import com.yc.jpyy.teacher.view.activity.AboutUsActivity;
import com.yc.jpyy.teacher.view.activity.CostManagementActivity;
import com.yc.jpyy.teacher.view.activity.LoginActivity;
import com.yc.jpyy.teacher.view.activity.PersonalInfoActivity;
import com.yc.jpyy.teacher.view.activity.RecruitStudentsInfoActivity;
import com.yc.jpyy.teacher.view.activity.RecruitStudentsInfoDetailActivity;
import com.yc.jpyy.teacher.view.activity.RecruitStudentsInfoEditActivity;
import com.yc.jpyy.teacher.view.activity.SetPasswdActivity;
import com.yc.jpyy.teacher.view.activity.SettingActivity;
import com.yc.jpyy.teacher.view.activity.StudentProgressActivity;
import com.yc.jpyy.teacher.view.activity.StudentProgressDeatialActivity;
import com.yc.jpyy.teacher.view.activity.SystemAnnouncementActivity;
import com.yc.jpyy.teacher.view.widget.CircleBadgeView;

import backend.Device;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.obrovo.app.imagelib.ImagePickerActivity;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.YearMonth;
import java.util.HashSet;
import java.util.Set;

/** The coach's 我 tab: each job from the app's start (coach login, tab 我) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeTabTest extends Backend {
	/**
	 * JUnit makes a fresh folder for each test and deletes it afterwards; the avatar test writes
	 * its images there.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Logs the seed coach in from the start and opens the tab 我. */
	static Activity meTab() {
		App.loginCoach();
		return tap(R.id.ll_me);
	}

	static Activity tap(int id) {
		Device.current().findViewById(id).performClick();
		// Running 500 ms gives the click's screen change time to happen, so the returned activity
		// is normally the one the tap opened.
		return Device.run(500);
	}

	static void type(int id, String text) {
		((EditText) Device.current().findViewById(id)).setText(text);
	}

	static String text(int id) {
		return ((TextView) Device.current().findViewById(id)).getText().toString();
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static String dialogText() {
		Dialog d = ShadowDialog.getLatestDialog();
		// Returns null when there is no dialog or the latest one is closed, so waits on
		// dialogText() keep polling until a dialog with a message is showing.
		TextView message = d == null || !d.isShowing() ? null : (TextView) d.findViewById(R.id.message);
		return message == null ? null : message.getText().toString();
	}

	/** Presses the button with this label on the dialog on top. */
	static void press(String label) {
		Dialog d = ShadowDialog.getLatestDialog();
		// Buttons are tried in the order cancel, else, ok, and only a visible one whose text
		// equals the label is clicked. The 300 ms run then lets the dialog close and its action
		// start.
		for (int id : new int[] { R.id.bt_cancle, R.id.bt_else, R.id.bt_ok }) {
			Button b = (Button) d.findViewById(id);
			if (b.getVisibility() == View.VISIBLE && label.equals(b.getText().toString())) {
				b.performClick();
				Device.run(300);
				return;
			}
		}
		// Reached only when no visible button on the latest dialog carries the label.
		fail("no button " + label);
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static String db(JsonObject o, String key) {
		return o.get(key).getAsString();
	}

	/** Courses a student (by ID card) attended in a month ("yyyy-MM"), booked and not absent, from the stand-in's data. */
	static long attended(String idcard, String month) {
		String stuId = null;
		for (JsonElement st : Backend.server.db.getAsJsonArray("students")) {
			// The loop keeps the id of the last student whose idcardno matches. If none matches,
			// stuId stays null and the count below is zero, because equals(null) is false.
			stuId = idcard.equals(db(st.getAsJsonObject(), "idcardno")) ? db(st.getAsJsonObject(), "id") : stuId;
		}
		Set<String> courses = new HashSet<>();
		for (JsonElement c : Backend.server.db.getAsJsonArray("courses")) {
			// Courses of every teacher in the month are included here, not only the coach's.
			if (db(c.getAsJsonObject(), "courseDate").startsWith(month)) {
				courses.add(db(c.getAsJsonObject(), "id"));
			}
		}
		long n = 0;
		for (JsonElement a : Backend.server.db.getAsJsonArray("appointments")) {
			JsonObject ap = a.getAsJsonObject();
			boolean absent = ap.has("IsAbsenteeism") && "1".equals(db(ap, "IsAbsenteeism"));
			// An appointment counts when it is not absent, belongs to the student and its course
			// is in the month. For example, three such bookings with one marked IsAbsenteeism "1"
			// give 2.
			n += !absent && db(ap, "stuId").equals(stuId) && courses.contains(db(ap, "courseId")) ? 1 : 0;
		}
		return n;
	}

	static <T extends View> T find(View root, Class<T> type) {
		// Searches depth first, testing the root before its children in child order, so the first
		// match in layout order is returned; null means there was no match anywhere.
		if (type.isInstance(root)) {
			return type.cast(root);
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				T found = find(((ViewGroup) root).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void profileShowsTheLoginDataAndThePhoneChangeIsSaved() {
		meTab();
		assertTrue(tap(R.id.ll_myuserinfo) instanceof PersonalInfoActivity);
		JsonObject coach = Backend.coach();
		assertEquals(db(coach, "teachername"), text(R.id.tv_userName));
		assertEquals(db(coach, "teachyear") + "年", text(R.id.tv_drivingAge));
		// The rating texts are fixed expected values and are not read from the coach record.
		assertEquals("4.80分", text(R.id.tv_evl));
		assertEquals("车辆车况:4.70分", text(R.id.tv_evlDeatialGood));
		assertEquals(db(coach, "mobilephone"), text(R.id.et_setcall));

		type(R.id.et_setcall, "13912345678");
		tap(R.id.bt_info_modification);
		// The confirmation dialog appears only after bt_info_modification; the phone is not sent
		// until it is confirmed.
		press("确定修改");
		Device.await(() -> "信息修改成功".equals(dialogText()));
		// The server record changes before the success dialog is dismissed. Pressing 确定 then saves
		// the phone locally and leaves MainActivity as the current screen.
		assertEquals("13912345678", db(coach, "mobilephone"));
		press("确定");
		assertEquals("13912345678", CommonSharedPrefer.get(Device.current(), CommonSharedPrefer.TEL));
		assertTrue(Device.current() instanceof com.yc.jpyy.teacher.view.activity.MainActivity);
	}

	@Test
	public void avatarIsPickedUploadedAndStored() throws Exception {
		File images = tmp.newFolder("images");
		// Two solid 32×32 images in different colours, so the picker lists exactly two entries and
		// the uploaded bytes can only match one of them.
		png(new File(images, "a.png"), 0xFF3366CC);
		png(new File(images, "b.png"), 0xFFCC3333);
		byte[] chosen = Files.readAllBytes(new File(images, "b.png").toPath());
		// The picker is pointed at the temporary folder through this system property, which is
		// cleared once the upload has been checked.
		System.setProperty("imagepicker.dir", images.getPath());
		meTab();
		Activity info = tap(R.id.ll_myuserinfo);

		Activity picker = tap(R.id.image_icon);
		assertTrue(picker instanceof ImagePickerActivity);
		ListView list = find(picker.getWindow().getDecorView(), ListView.class);
		assertEquals(2, list.getCount());
		// Item 1 must be b.png, because the bytes downloaded below have to equal chosen.
		shadowOf(list).performItemClick(1);
		// the device hands the picker's result back to the screen that asked for it
		shadowOf(info).receiveResult(new Intent(info, ImagePickerActivity.class),
				shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		Device.await(() -> "头像上传成功".equals(toast()));

		String url = CommonSharedPrefer.get(info, CommonSharedPrefer.USERIMGURL);
		// The URL must lie under the server's /upload/avatar- path; the message argument reports
		// the actual URL if it does not.
		assertTrue(url, url.startsWith(Backend.server.root() + "/upload/avatar-"));
		try (InputStream in = new java.net.URL(url).openStream()) {
			// Downloading from the URL shows the server kept exactly the bytes of the picked file.
			assertArrayEquals(chosen, in.readAllBytes());
		}
		System.clearProperty("imagepicker.dir");
		// The upload leaves the picked file in place.
		assertTrue(new File(images, "b.png").exists());
		// the server keeps it as the coach's picture: the next login brings it back
		info.finish();
		Device.run(500);
		tap(R.id.bt_myoutbutton);
		press("注销用户");
		Device.run(3000);
		App.loginCoach();
		assertEquals(url, CommonSharedPrefer.get(Device.current(), CommonSharedPrefer.USERIMGURL));
	}

	static void png(File file, int color) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
		// eraseColor fills every pixel with the colour. PNG is lossless, so the quality value of
		// 100 does not affect the bytes.
		bitmap.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void passwordChangeChecksTheOldOneOnTheServer() {
		JsonObject coach = Backend.coach();
		// The finally block restores the seed password "123456" even when an assertion fails
		// partway.
		try {
			meTab();
			assertTrue(tap(R.id.ll_mysetpassword) instanceof SetPasswdActivity);
			assertEquals(db(coach, "teachername"), text(R.id.tv_psUName));
			// A seven-character old password gets past the screen's length check, so the mismatch
			// is caught by the server and the stored password stays "123456".
			type(R.id.et_old_password, "1234567");
			type(R.id.et_new_passWord, "654321");
			type(R.id.et_newtwo_passWord, "654321");
			tap(R.id.bt_modification);
			Device.await(() -> "旧密码错误!".equals(toast()));
			assertEquals("123456", db(coach, "password"));

			// Only the old-password field is retyped; both new-password fields still hold 654321.
			type(R.id.et_old_password, "123456");
			tap(R.id.bt_modification);
			Device.await(() -> "密码修改成功".equals(dialogText()));
			assertEquals("654321", db(coach, "password"));
			// After a successful change, the saved password preference is left empty.
			assertEquals("", CommonSharedPrefer.get(Device.current(), CommonSharedPrefer.PASSWORD));
		} finally {
			coach.addProperty("password", "123456");
		}
	}

	@Test
	public void studyProgressGoesFromTheMonthToTheStudentToHisRecords() {
		meTab();
		Activity months = tap(R.id.ll_learn);
		ExpandableListView list = (ExpandableListView) months.findViewById(R.id.list_month);
		// Six month groups are expected; group 4 is checked against the month before the current
		// one.
		assertEquals(6, list.getExpandableListAdapter().getGroupCount());
		// the month before is asked for itself: what a student attended in it
		list.performItemClick(null, 4, 4);
		// The group gets its single child once the reply for that month fills it in.
		Device.await(() -> list.getExpandableListAdapter().getChildrenCount(4) == 1);
		ListAdapter before = find(list, GridView.class).getAdapter();
		for (int i = 0; i < before.getCount(); i++) {
			ListDataEntity st = (ListDataEntity) before.getItem(i);
			// Each entry's times field is used as the ID card, and its caursecount must equal
			// attended() for the month before. weekdays only labels the failure message.
			assertEquals(st.weekdays, String.valueOf(attended(st.times, YearMonth.now().minusMonths(1).toString())), st.caursecount);
		}
		list.performItemClick(null, 4, 4);
		list.performItemClick(null, 5, 5);
		Device.await(() -> list.getExpandableListAdapter().getChildrenCount(5) == 1);
		GridView grid = find(list, GridView.class);
		assertEquals(10, grid.getCount());
		int pos = 0;
		// Scans the laid-out grid children for the name label; if the name is missing, getChildAt
		// eventually returns null and the test fails with an exception.
		while (!"胡雨桐".equals(((TextView) grid.getChildAt(pos).findViewById(R.id.tv_item_goods_type)).getText().toString())) {
			pos++;
		}
		grid.performItemClick(grid.getChildAt(pos), pos, pos);
		// The wait needs both the new screen and its content layout to be visible before the hour
		// labels are read.
		Device.await(() -> Device.current() instanceof StudentProgressActivity
				&& Device.current().findViewById(R.id.ll_LinearLayout).getVisibility() == View.VISIBLE);
		assertEquals("理论学时：1.7小时", text(R.id.tv_SubjectOne));
		assertEquals("模拟学时：1.5小时", text(R.id.tv_SubjectTwoMN));

		tap(R.id.rl_calss02);
		Device.await(() -> Device.current() instanceof StudentProgressDeatialActivity
				&& ((ListView) Device.current().findViewById(R.id.pull_down_studentProgressDeatial)).getAdapter() != null);
		ListView records = (ListView) Device.current().findViewById(R.id.pull_down_studentProgressDeatial);
		// At least five records are expected, and the first row's subject label is checked.
		assertTrue(records.getCount() >= 5);
		assertEquals("科目二模拟", ((TextView) records.getChildAt(0).findViewById(R.id.tv_subject)).getText().toString());
	}

	@Test
	public void announcementsAreListedAndOpeningThemClearsTheRedDot() {
		Activity main = meTab();
		// This broadcast action raises the red badge on the announcements row; the 200 ms run lets
		// it be received.
		main.sendBroadcast(new Intent("com.yc.jpyy.teacher.ADD_THE_PROMPT"));
		Device.run(200);
		View dot = find(main.findViewById(R.id.ll_mysystem), CircleBadgeView.class);
		assertEquals(View.VISIBLE, dot.getVisibility());

		Activity notices = tap(R.id.ll_mysystem);
		assertTrue(notices instanceof SystemAnnouncementActivity);
		ExpandableListView list = (ExpandableListView) notices.findViewById(R.id.myexpandableListView);
		// The list holds three announcements once loaded, and the first group's title is checked.
		Device.await(() -> list.getExpandableListAdapter().getGroupCount() == 3);
		assertEquals("关于元旦假期训练安排的通知", text(list.getChildAt(0), R.id.group_name));
		// The screen asks again on resume; a later reply resets the list, so let both land first.
		Device.settle(1000);
		list.expandGroup(0);
		Device.run(200);
		assertTrue(list.isGroupExpanded(0));
		// The child row is built directly from the adapter rather than taken from the list's
		// laid-out children.
		View child = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
		assertEquals("元旦期间训练场照常开放，请各位教练提前安排好课程，学员按预约时间到场。", text(child, R.id.child_info).trim());
		// Opening an announcement hides the badge and also turns off the BADGE preference.
		assertEquals(View.GONE, dot.getVisibility());
		assertTrue(!CommonSharedPrefer.getBooleanValue(notices, CommonSharedPrefer.BADGE));
	}

	@Test
	public void feedbackIsStored() {
		meTab();
		tap(R.id.ll_myidea);
		type(R.id.et_add_title, "训练场");
		type(R.id.et_add_content, "训练场晚上的照明不够，希望能加装几盏路灯，方便夜间训练。");
		type(R.id.et_add_QQ, "13800000101");
		tap(R.id.bt_putin);
		Device.await(() -> dialogText() != null && dialogText().startsWith("提交成功"));
		JsonArray all = Backend.server.db.getAsJsonArray("feedbacks");
		// The newest feedback is the last element of the array; its title and schoolId "1" are
		// checked.
		JsonObject last = all.get(all.size() - 1).getAsJsonObject();
		assertEquals("训练场", db(last, "Title"));
		assertEquals("1", db(last, "schoolId"));
	}

	@Test
	public void classReminderIsSetFromTheMeTab() {
		meTab();
		assertTrue(tap(R.id.ll_mysettings) instanceof SettingActivity);
		tap(R.id.set_phot);
		tap(R.id.sp_time);
		ListView hours = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
		// Position 2 in the hours list is expected to read 3小时.
		shadowOf(hours).performItemClick(2);
		assertEquals("3小时", text(R.id.sp_time));
		tap(R.id.bt_setOk);
		Device.await(() -> "设置成功".equals(dialogText()));
		// Confirming the reminder saves remindType "1" and remindHours "3" on the coach record.
		assertEquals("1", db(Backend.coach(), "remindType"));
		assertEquals("3", db(Backend.coach(), "remindHours"));
		// opened again, the screen shows the stored time
		Device.current().finish();
		Device.run(100);
		assertTrue(tap(R.id.ll_mysettings) instanceof SettingActivity);
		// Reopening the screen shows the stored time read back, not the value just picked.
		assertEquals("3小时", text(R.id.sp_time));
	}

	@Test
	public void promotionsAreListedOpenedAndAdded() {
		meTab();
		ListView rows = (ListView) tap(R.id.ll_zstg).findViewById(R.id.sug_list);
		assertEquals(3, rows.getCount());
		shadowOf(rows).performItemClick(0);
		// The item click opens the detail screen; the run returns whatever activity is current
		// afterwards.
		Activity detail = Device.run(500);
		assertTrue(detail instanceof RecruitStudentsInfoDetailActivity);
		detail.finish();
		Device.run(300);
		// The top-right view on the list opens the editor. After a successful submit, the current
		// screen is the list again.
		assertTrue(tap(R.id.layout_top_rightinfo) instanceof RecruitStudentsInfoEditActivity);
		type(R.id.sug_title_text, "暑期学车优惠");
		type(R.id.sug_content_text, "七月报名立减三百元");
		tap(R.id.bt_tijiao);
		Device.await(() -> "提交成功！".equals(toast()));
		assertTrue(Device.current() instanceof RecruitStudentsInfoActivity);
	}

	@Test
	public void feeManagementAndAboutUsOpen() {
		meTab();
		assertTrue(tap(R.id.ll_sfgl) instanceof CostManagementActivity);
		Device.current().finish();
		Device.run(300);
		assertTrue(tap(R.id.ll_myaboutus) instanceof AboutUsActivity);
		// Opening about-us must record exactly one visit with function code JP_JL_006; the wait
		// polls until the server has stored it.
		Device.await(() -> visits("JP_JL_006") == 1);
	}

	static long visits(String code) {
		JsonArray all = Backend.server.db.getAsJsonArray("functionVisits");
		long n = 0;
		for (int i = 0; i < all.size(); i++) {
			// Counts every visit whose functionNum equals the code, so a duplicate visit would
			// make the total 2.
			n += code.equals(db(all.get(i).getAsJsonObject(), "functionNum")) ? 1 : 0;
		}
		return n;
	}

	@Test
	public void videosAreListedOnTwoTabsAndOneIsDeleted() {
		meTab();
		Activity videos = tap(R.id.ll_spgl);
		ListView list = (ListView) videos.findViewById(R.id.listView);
		// Fifteen videos are expected on the first tab. A long press on row 0 followed by 删除 must
		// leave 14, with the former second title now first.
		assertEquals(15, list.getCount());
		String second = ((VideoStudyBean) list.getAdapter().getItem(1)).title;
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
		assertEquals("是否删除该视频？", dialogText());
		press("删除");
		assertEquals(14, list.getCount());
		assertEquals(second, ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

		ViewPager pager = (ViewPager) videos.findViewById(R.id.pager);
		pager.setCurrentItem(1);
		Device.run(500);
		// The second page's list is taken from the pager's second child and must also hold fifteen
		// videos.
		ListView road = (ListView) pager.getChildAt(1).findViewById(R.id.listView);
		assertEquals(15, road.getCount());
	}

	@Test
	public void callCustomerServiceDialsTheNumber() {
		Activity main = meTab();
		main.findViewById(R.id.ll_mycallservice).performClick();
		// The call button starts a dial intent rather than placing a call, and
		// getNextStartedActivity reads that intent without launching anything.
		Intent dial = shadowOf(main.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals(Uri.parse("tel:" + main.getString(R.string.tell)), dial.getData());
	}

	@Test
	public void logoutGoesBackToTheLoginScreen() {
		meTab();
		tap(R.id.bt_myoutbutton);
		press("注销用户");
		// Logout needs a longer run before the login screen is current.
		Device.run(3000);
		assertTrue(String.valueOf(Device.current()), Device.current() instanceof LoginActivity);
		// Logging out also turns off the remember-password flag.
		assertTrue(!CommonSharedPrefer.getBooleanValue(Device.current(), CommonSharedPrefer.REMBER_PWD));
	}

	@Test
	public void phoneAndPasswordChecksGiveTheirMessages() {
		String phone = db(Backend.coach(), "mobilephone");
		meTab();
		tap(R.id.ll_myuserinfo);
		// An empty phone and a seven-digit number each give their own toast, and the server's
		// phone stays as it was.
		type(R.id.et_setcall, "");
		tap(R.id.bt_info_modification);
		assertEquals("电话不能为空!", toast());
		type(R.id.et_setcall, "1381234");
		tap(R.id.bt_info_modification);
		assertEquals("电话号码格式不正确，请重新输入！", toast());
		assertEquals(phone, db(Backend.coach(), "mobilephone"));
		Device.current().finish();
		Device.run(300);

		tap(R.id.ll_mysetpassword);
		// Each row holds the old password, the new one, the repeat and the expected toast. The
		// rows cover a short old password, an empty new one, a short repeat and a mismatch, and
		// all three fields are retyped each time.
		String[][] cases = { { "12345", "654321", "654321", "旧密码输入错误或长度少于6位！" },
				{ "123456", "", "654321", "新密码输入错误或长度少于6位！" },
				{ "123456", "654321", "65432", "再次输入新密码错误或长度少于6位！" },
				{ "123456", "654321", "654322", "两次输入的新密码不同！" } };
		for (String[] c : cases) {
			type(R.id.et_old_password, c[0]);
			type(R.id.et_new_passWord, c[1]);
			type(R.id.et_newtwo_passWord, c[2]);
			tap(R.id.bt_modification);
			assertEquals(c[3], toast());
		}
		// None of the cases reaches the server, so the password is unchanged.
		assertEquals("123456", db(Backend.coach(), "password"));
	}

	@Test
	public void feedbackAndPromotionChecksGiveTheirMessages() {
		int before = Backend.server.db.getAsJsonArray("feedbacks").size();
		meTab();
		tap(R.id.ll_myidea);
		// This builds 151 NUL characters and replaces each one, giving a text one character over
		// the 150 limit.
		String longText = new String(new char[151]).replace('\0', '字');
		String[][] cases = { { "", "训练场晚上的照明不够，希望加装路灯。", "13800000101", "标题为空！" },
				{ "照明", "照明不够", "13800000101", "内容不能少于15个字！" },
				{ "照明", longText, "13800000101", "内容不能多于150个字！" },
				{ "照明", "训练场晚上的照明不够，希望加装路灯。", "", "联系方式不能为空" } };
		for (String[] c : cases) {
			type(R.id.et_add_title, c[0]);
			type(R.id.et_add_content, c[1]);
			type(R.id.et_add_QQ, c[2]);
			tap(R.id.bt_putin);
			// Here the messages come in a dialog, not a toast, and each one is dismissed with 确定
			// before the next case.
			assertEquals(c[3], dialogText());
			press("确定");
		}
		// The latest message dialog keeps bt_ok hidden, so press() found 确定 on one of the other
		// two buttons.
		assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).getVisibility());
		// None of the rejected attempts added a feedback.
		assertEquals(before, Backend.server.db.getAsJsonArray("feedbacks").size());
		Device.current().finish();
		Device.run(300);

		tap(R.id.ll_zstg);
		tap(R.id.layout_top_rightinfo);
		tap(R.id.bt_tijiao);
		assertEquals("标题不能为空！", toast());
		type(R.id.sug_title_text, "暑期学车优惠");
		tap(R.id.bt_tijiao);
		assertEquals("内容不能为空！", toast());
	}

	@Test
	public void exitClosesTheApp() {
		meTab();
		tap(R.id.bt_myoutbutton);
		press("退出程序");
		// A null result means no activity is current any more after 退出程序.
		assertNull(Device.run(500));
	}
}
