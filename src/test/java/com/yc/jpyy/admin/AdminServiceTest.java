/*
 * Robolectric tests start from a login and drive the admin's feedback tabs, notice publishing,
 * violation lookup, restricted-student list and car lists with track replay. They also cover the
 * admin feedback form and the location recorder, checking both screen texts and rows in
 * Backend.server.db. The work is asynchronous, so each step waits with Device.await on a
 * condition, or with Device.run for a fixed time, before reading. Screens are read by walking view
 * trees. pageList finds a tab's list by its fragment tag, rows renders every adapter item, and
 * collect gathers visible texts, all joined by "|". tapRow clicks the first item row that shows a
 * given text.
 */
package com.yc.jpyy.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yc.jpyy.admin.view.activity.AdminMainActivity;
import com.yc.jpyy.admin.view.activity.CancelViolationActivity;
import com.yc.jpyy.admin.view.activity.FeedBackActivity;
import com.yc.jpyy.admin.view.activity.FeedBackStatisticsActivity;
import com.yc.jpyy.admin.view.activity.HandleFeedBackActivity;
import com.yc.jpyy.admin.view.activity.HandleFeedBackTreadedActivity;
import com.yc.jpyy.admin.view.activity.PublishStsytemNoticeAictivity;
import com.yc.jpyy.admin.view.activity.SystemAnnouncementActivity;
import com.yc.jpyy.admin.view.activity.SystemNoticeActivity;
import com.yc.jpyy.admin.view.activity.ViolationManageActivity;
import com.yc.jpyy.admin.view.activity.location.CarLocationActivity;
import com.yc.jpyy.admin.view.activity.location.CarTrackReplayActivity;
import com.yc.jpyy.admin.view.activity.location.LocationActivity;
import com.yc.jpyy.admin.view.service.LocationService;
import com.yc.jpyy.teacher.App;
import com.yc.jpyy.teacher.Backend;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Device;

/** The admin's feedback, notices, violations and cars, from the app's start; the screens opened from their intents. */
@RunWith(RobolectricTestRunner.class)
public class AdminServiceTest extends Backend {

	@Test
	public void aHandledComplaintMovesToTheHandledTab() {
		App.loginAdmin().findViewById(R.id.Layout_04).performClick();
		// Waits until both tabs have loaded, since tab 0 (untreated) and tab 1 (handled) fill
		// separately.
		Activity host = Device.await(() -> page(Device.current(), 1).contains("训练车空调故障") && page(Device.current(), 0).contains("教练迟到"));
		assertTrue(host instanceof FeedBackStatisticsActivity);
		String untreated = page(host, 0);
		assertTrue(untreated, untreated.contains("教练迟到") && untreated.contains("咨询科目三考试时间"));
		assertFalse(untreated, untreated.contains("训练车空调故障"));

		tapRow(pageList(host, 0), "咨询科目三考试时间");
		// await returns the current activity once the detail screen's content text is non-empty.
		Activity detail = Device.await(() -> text(R.id.tv_contentfind).length() > 0);
		assertTrue(detail instanceof HandleFeedBackActivity);
		assertEquals("黄平", text(R.id.tv_tousuren));
		assertEquals("13912341008", text(R.id.tv_contactfind));
		((EditText) detail.findViewById(R.id.et_place)).setText("考试时间已发短信通知。");
		detail.findViewById(R.id.bt_adminPutIn).performClick();
		assertTrue(Device.await(() -> detail.isFinishing()) instanceof FeedBackStatisticsActivity);
		assertEquals("处理成功", ShadowToast.getTextOfLatestToast());
		// The stored feedback is now handled (HandleState 1), keeps the typed opinion, and records
		// UserId 1 for the logged-in admin.
		JsonObject f = find("feedbacks", "id", "2");
		assertEquals("1", f.get("HandleState").getAsString());
		assertEquals("考试时间已发短信通知。", f.get("HandleIdea").getAsString());
		assertEquals("1", f.get("UserId").getAsString());

		// The tabs refresh after the return: the item leaves tab 0 and appears in tab 1, while the
		// other untreated items stay.
		Device.await(() -> !page(host, 0).contains("咨询科目三考试时间") && page(host, 1).contains("咨询科目三考试时间"));
		assertTrue(page(host, 0).contains("教练迟到"));
		tapRow(pageList(host, 1), "咨询科目三考试时间");
		// A handled item opens the read-only screen, with the handler's name and the handling time
		// filled in.
		Activity handled = Device.await(() -> text(R.id.et_chuliren).length() > 0);
		assertTrue(handled instanceof HandleFeedBackTreadedActivity);
		assertEquals("考试时间已发短信通知。", text(R.id.et_place));
		assertEquals("王管理", text(R.id.et_chuliren));
		assertTrue(text(R.id.tv_chulitime).length() > 0);
	}

	@Test
	public void aSchoolsAdminSeesHisSchoolsComplaintsAndHandlingTheLastEmptiesTheTab() {
		// The weishui admin sees only his school's complaints, starting with 预约系统建议.
		App.login(1, "weishui", "123456").findViewById(R.id.Layout_04).performClick();
		Activity host = Device.await(() -> page(Device.current(), 0).length() > 0);
		assertEquals("预约系统建议", page(host, 0).split("\\|")[0]);
		assertFalse(page(host, 0).contains("教练迟到"));
		tapRow(pageList(host, 0), "预约系统建议");
		Activity detail = Device.await(() -> text(R.id.tv_contentfind).length() > 0);
		// Submitting with no opinion typed still handles the complaint.
		detail.findViewById(R.id.bt_adminPutIn).performClick();
		Device.await(() -> detail.isFinishing());
		// With the last untreated item gone, tab 0's list is hidden behind the empty message. rows
		// therefore reads it as "", as the next assertion expects.
		Device.await(() -> texts(host).contains("暂无未处理的投诉") && page(host, 1).startsWith("预约系统建议"));
		assertEquals("", page(host, 0));
		// UserId 2 records this school's admin as the handler.
		assertEquals("2", find("feedbacks", "id", "4").get("UserId").getAsString());
	}

	@Test
	public void aPublishedNoticeAppearsInTheListAndBackReturnsHome() {
		App.loginAdmin().findViewById(R.id.ll_mysystem).performClick();
		Activity notices = Device.await(() -> texts(Device.current()).contains("冬季行车安全提示"));
		assertTrue(notices instanceof SystemNoticeActivity);
		// A notice of the weishui school is not shown to this admin.
		assertFalse(texts(notices).contains("渭水驾校年终总结会"));

		notices.findViewById(R.id.layout_top_rightinfo).performClick();
		// Device.run returns the activity that is current after the time passes.
		Activity publish = Device.run(500);
		assertTrue(publish instanceof PublishStsytemNoticeAictivity);
		((EditText) publish.findViewById(R.id.et_notice_title)).setText("春节放假通知");
		((EditText) publish.findViewById(R.id.et_notice_content)).setText("春节期间训练场停训七天。");
		publish.findViewById(R.id.bt_notice_putin).performClick();
		// Publishing finishes the form and returns to the same notice-list instance.
		assertTrue(Device.await(() -> publish.isFinishing()) == notices);
		assertEquals("公告发布成功！", ShadowToast.getTextOfLatestToast());
		Device.await(() -> texts(notices).startsWith("系统公告|春节放假通知"));
		// The sysReports row appended last carries school 1 and user 1, taken from the logged-in
		// admin.
		JsonArray reports = Backend.server.db.getAsJsonArray("sysReports");
		JsonObject added = reports.get(reports.size() - 1).getAsJsonObject();
		assertEquals("1", added.get("schoolId").getAsString());
		assertEquals("1", added.get("userId").getAsString());

		notices.findViewById(R.id.layout_top_leftimg).performClick();
		assertTrue(Device.run(500) instanceof AdminMainActivity);
	}

	@Test
	public void aKnownIdCardOpensTheStudentsRecord() {
		App.loginAdmin().findViewById(R.id.ll_myidea).performClick();
		Activity search = Device.run(500);
		assertTrue(search instanceof ViolationManageActivity);
		((EditText) search.findViewById(R.id.et_UserCardId)).setText(" 410105199401251244 ");
		search.findViewById(R.id.fl_seek).performClick();
		// Both conditions are needed: the record screen becomes current before its name field is
		// filled.
		Activity record = Device.await(() -> Device.current() instanceof CancelViolationActivity && text(R.id.textView1).length() > 0);
		assertEquals("陈欣怡", text(R.id.textView1));
		String shown = texts(record);
		assertTrue(shown, shown.contains("13912341005") && shown.contains("410105199401251244") && shown.contains("科一: "));
	}

	@Test
	public void theSchoolsRestrictedStudentsAreListed() {
		App.loginAdmin().findViewById(R.id.ll_myidea).performClick();
		AbsListView list = (AbsListView) Device.run(500).findViewById(R.id.studentpull_down_view);
		Device.await(() -> rows(list).length() > 0);
		// The restricted students show as name|card|state, one triple per student.
		assertEquals("陈欣怡|410105199401251244|已限制|宋俊杰|610113199906151411|已限制", rows(list));
	}

	@Test
	public void carListsAndACarsTrackOnTheMapFromTheMenu() {
		// Set in the backend before login. The app then stores it in preferences, alongside a
		// refreshTime of 30.
		Backend.server.db.getAsJsonObject("vehicleTimeInfo").addProperty("setupTime", "1");
		App.loginAdmin().findViewById(R.id.ll_mytrackreplay).performClick();
		Activity cars = Device.await(() -> page(Device.current(), 1).contains("陕A10301学"));
		assertTrue(cars instanceof CarLocationActivity);
		assertEquals("陕A10200学|在线|陕A10201学|在线", rows(pageList(cars, 0)));
		assertEquals("陕A10300学|离线|陕A10301学|离线", rows(pageList(cars, 1)));
		assertEquals("1", CommonSharedPrefer.get(cars, "setupTime"));
		assertEquals("30", CommonSharedPrefer.get(cars, "refreshTime"));
		// a car comes online; pulling the list down asks again
		find("cars", "id", "303").addProperty("online", "1");
		pullDown(pageList(cars, 0));
		Device.await(() -> page(cars, 0).contains("陕A10300学"));
		assertEquals("陕A10200学|在线|陕A10201学|在线|陕A10300学|在线", page(cars, 0));

		JsonObject car = find("cars", "id", "302");
		// at is the car's starting index into its traces, or 0 when missing. The first three
		// markers must match traces at, at+1 and at+2, wrapping round; for example, with 5 traces
		// and at = 4 they are indexes 4, 0 and 1.
		int at = Integer.parseInt(car.get("at") == null ? "0" : car.get("at").getAsString());
		tapRow(pageList(cars, 0), "陕A10201学");
		Activity track = Device.current();
		assertTrue(track instanceof CarTrackReplayActivity);
		BaiduMap map = ((MapView) track.findViewById(R.id.bmapView)).getMap();
		Device.await(() -> map.getOverlays().size() >= 3);
		// Copied, so the first three overlays are compared as they were while the screen was open.
		List<Overlay> markers = new ArrayList<>(map.getOverlays());
		track.finish();
		cars.finish();
		Device.run(100);
		JsonArray traces = car.getAsJsonArray("traces");
		for (int i = 0; i < 3; i++) {
			JsonObject p = traces.get((at + i) % traces.size()).getAsJsonObject();
			Marker m = (Marker) markers.get(i);
			// Trace coordinates are stored scaled by a million, so dividing by 1e6 gives degrees.
			assertEquals(Double.parseDouble(p.get("latitude").getAsString()) / 1e6, m.getPosition().latitude, 1e-9);
			assertEquals(Double.parseDouble(p.get("longitude").getAsString()) / 1e6, m.getPosition().longitude, 1e-9);
		}
		List<Overlay> all = map.getOverlays();
		// The map centres on the last overlay's latitude at zoom 18.
		assertEquals(((Marker) all.get(all.size() - 1)).getPosition().latitude, map.getMapStatus().target.latitude, 1e-9);
		assertEquals(18f, map.getMapStatus().zoom, 0f);
	}

	@Test
	public void theAdminFeedbackFormAndAnnouncementsOpenFromTheirIntents() {
		// Logs in first, so the screens started straight from intents have an admin to act for.
		App.loginAdmin();
		Activity form = Device.start(new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class));
		((EditText) form.findViewById(R.id.et_add_title)).setText("希望增加考场预约功能");
		((EditText) form.findViewById(R.id.et_add_content)).setText("希望平台能提供考场预约的接口，方便驾校统一安排学员考试。");
		((EditText) form.findViewById(R.id.et_add_QQ)).setText("029-88886666");
		form.findViewById(R.id.bt_putin).performClick();
		// The form reports success in a dialog rather than a toast, so the wait polls
		// dialogMessage.
		Device.await(() -> "提交成功,感谢您的反馈!".equals(dialogMessage()));
		JsonArray all = Backend.server.db.getAsJsonArray("feedbacks");
		JsonObject added = all.get(all.size() - 1).getAsJsonObject();
		assertEquals("希望增加考场预约功能", added.get("Title").getAsString());
		// The stored row takes school 1 from the admin, and takes the third field as its Contact.
		assertEquals("1", added.get("schoolId").getAsString());
		assertEquals("029-88886666", added.get("Contact").getAsString());

		Activity news = Device.start(new Intent(RuntimeEnvironment.getApplication(), SystemAnnouncementActivity.class));
		Device.await(() -> texts(news).contains("关于元旦假期训练安排的通知"));
		assertTrue(texts(news).contains("冬季行车安全提示"));
		assertFalse(texts(news).contains("渭水驾校年终总结会"));
	}

	@Test
	public void thePhoneRecordsItsPositionsWhileTheScreenIsOpen() {
		// With the baidu.location property set, keeping the screen open for 1.5 s leaves two
		// readings in the Latitude and Longitude prefs, each followed by a comma.
		System.setProperty("baidu.location", "34.2231,108.9480");
		try {
			assertEquals("34.2231,34.2231,", record(1500, "Latitude"));
			assertEquals("108.948,108.948,", CommonSharedPrefer.get(RuntimeEnvironment.getApplication(), "Longitude"));
		} finally {
			// Cleared in finally, so the run after it has no position and the pref comes back
			// empty.
			System.clearProperty("baidu.location");
		}
		assertEquals("", record(1500, "Latitude"));
	}

	@Test
	public void mistakesTheScreensCheck() {
		// the notice form: an empty title, then an empty content, sends nothing
		App.loginAdmin().findViewById(R.id.ll_mysystem).performClick();
		Device.run(500).findViewById(R.id.layout_top_rightinfo).performClick();
		Activity publish = Device.run(500);
		// Counted beforehand, to show that neither rejected attempt adds a notice.
		int reports = Backend.server.db.getAsJsonArray("sysReports").size();
		((EditText) publish.findViewById(R.id.et_notice_content)).setText("内容");
		publish.findViewById(R.id.bt_notice_putin).performClick();
		assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
		((EditText) publish.findViewById(R.id.et_notice_title)).setText("标题");
		((EditText) publish.findViewById(R.id.et_notice_content)).setText("   ");
		publish.findViewById(R.id.bt_notice_putin).performClick();
		assertEquals("请输入公告内容", ShadowToast.getTextOfLatestToast());
		// The extra half second gives any late send time to reach the backend before the count is
		// compared.
		Device.run(500);
		assertEquals(reports, Backend.server.db.getAsJsonArray("sysReports").size());

		// the ID card: a wrong length, an unknown card, a student of another school
		Activity search = Device.start(new Intent(RuntimeEnvironment.getApplication(), ViolationManageActivity.class));
		EditText card = (EditText) search.findViewById(R.id.et_UserCardId);
		// Fourteen digits fail the length check at once, with a toast.
		card.setText("41010519940125");
		search.findViewById(R.id.fl_seek).performClick();
		assertEquals("请输入正确的身份证", ShadowToast.getTextOfLatestToast());
		// the list of restricted students hides the empty view, so the failed lookup is a message
		Device.await(() -> rows((AbsListView) search.findViewById(R.id.studentpull_down_view)).length() > 0);
		card.setText("410105199401259999");
		search.findViewById(R.id.fl_seek).performClick();
		Device.await(() -> "未找到该学员信息".equals(ShadowToast.getTextOfLatestToast()));
		card.setText("610113199401071600");
		// The toast count is read first, because this card's message is not checked. Any new toast
		// plus the search screen staying current shows that no record opened.
		int toasts = ShadowToast.shownToastCount();
		search.findViewById(R.id.fl_seek).performClick();
		Device.await(() -> ShadowToast.shownToastCount() > toasts);
		assertTrue(Device.current() == search);

		// the admin feedback form: title, content length, contact
		Activity form = Device.start(new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class));
		EditText title = (EditText) form.findViewById(R.id.et_add_title);
		EditText content = (EditText) form.findViewById(R.id.et_add_content);
		form.findViewById(R.id.bt_putin).performClick();
		assertEquals("标题为空！", dialogMessage());
		title.setText("建议");
		// Fourteen characters is one short of the 15 minimum, and 151 is one over the 150 maximum.
		// Fifteen passes both length checks and stops at the empty contact.
		content.setText("十四个字的内容十四个字的内容");
		form.findViewById(R.id.bt_putin).performClick();
		assertEquals("内容不能少于15个字！", dialogMessage());
		// new char[151] holds 151 zero chars, and replacing each with 字 gives 151 characters of
		// content.
		content.setText(new String(new char[151]).replace('\0', '字'));
		form.findViewById(R.id.bt_putin).performClick();
		assertEquals("内容不能多于150个字！", dialogMessage());
		content.setText("十五个字的内容十五个字的内容。");
		form.findViewById(R.id.bt_putin).performClick();
		assertEquals("联系方式不能为空", dialogMessage());
	}

	/** A finger drags the list down from its top and lets go. */
	private static void pullDown(View list) {
		// The finger goes down at y 150 and moves in 20-pixel steps from 170 to 690, with each
		// event's time offset by its y. It lifts at 700, so the whole drag is 550 pixels downward.
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 150, 0));
		for (int y = 170; y <= 700; y += 20) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, 100, 700, 0));
	}

	/** Opens LocationActivity for a while, plays the service it starts, closes it; the pref it left. */
	private static String record(long millis, String pref) {
		// Robolectric only records a service start, so the service is built and run by hand with
		// create and startCommand. After the back arrow, the method checks that a stop was
		// requested, destroys the service, and reads the pref.
		Activity screen = Device.start(new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class));
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(LocationService.class.getName(), started.getComponent().getClassName());
		ServiceController<LocationService> service = Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);
		Device.run(millis);
		screen.findViewById(R.id.layout_top_leftimg).performClick();
		Device.run(100);
		assertEquals(LocationService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
		service.destroy();
		return CommonSharedPrefer.get(RuntimeEnvironment.getApplication(), pref);
	}

	/**
	 * Returns the row object itself, so addProperty on the result changes the backend's data.
	 * Throws AssertionError when no row matches.
	 */
	private static JsonObject find(String table, String key, String value) {
		for (com.google.gson.JsonElement e : Backend.server.db.getAsJsonArray(table)) {
			if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
				return e.getAsJsonObject();
			}
		}
		throw new AssertionError("no " + table + " " + value);
	}

	/** The list of one page of a two-tab screen (each page holds one list). */
	private static AbsListView pageList(Activity host, int position) {
		// FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>". A host
		// that is not a FragmentActivity, or a page not yet added, yields null.
		Fragment page = !(host instanceof FragmentActivity) ? null : ((FragmentActivity) host).getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
		return page == null ? null : (AbsListView) first(page.getView(), AbsListView.class);
	}

	private static String page(Activity host, int position) {
		return rows(pageList(host, position));
	}

	/**
	 * Depth-first search, children in order; a matching view returns itself.
	 */
	private static View first(View v, Class<?> type) {
		if (type.isInstance(v)) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = first(((ViewGroup) v).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The texts of a list's item rows (not its header and footer) as its adapter draws them, joined by "|". */
	private static String rows(AbsListView list) {
		List<String> out = new ArrayList<>();
		// A null, hidden or adapterless list gives "", which is how an emptied tab reads.
		if (list != null && list.getVisibility() == View.VISIBLE && list.getAdapter() != null) {
			for (int pos = 0; pos < list.getAdapter().getCount(); pos++) {
				// Header and footer positions report a negative view type
				// (ITEM_VIEW_TYPE_HEADER_OR_FOOTER), so they are skipped.
				if (list.getAdapter().getItemViewType(pos) >= 0) {
					// getView is given no recycled view, so each row is built afresh and rows off
					// screen are read too.
					collect(list.getAdapter().getView(pos, null, list), out);
				}
			}
		}
		return String.join("|", out);
	}

	private static void tapRow(AbsListView list, String shown) {
		for (int pos = 0; pos < list.getAdapter().getCount(); pos++) {
			View row = list.getAdapter().getView(pos, null, list);
			List<String> t = new ArrayList<>();
			collect(row, t);
			// Builds each row the same way rows does, and clicks the first item row with an exact
			// text match. It then runs 300 ms so the click's effects happen.
			if (list.getAdapter().getItemViewType(pos) >= 0 && t.contains(shown)) {
				list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
				Device.run(300);
				return;
			}
		}
		throw new AssertionError("no row shows " + shown);
	}

	private static String text(int id) {
		// Looks the id up on whichever activity is current, not on a given one.
		return ((TextView) Device.current().findViewById(id)).getText().toString();
	}

	private static String texts(Activity a) {
		List<String> out = new ArrayList<>();
		collect(a.getWindow().getDecorView(), out);
		return String.join("|", out);
	}

	private static void collect(View v, List<String> out) {
		// A hidden view skips its whole subtree. Empty texts are dropped, so "|" joins only shown
		// words.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.add(((TextView) v).getText().toString());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	private static String dialogMessage() {
		// Null when no dialog has been shown or the dialog has no R.id.message view.
		TextView message = ShadowDialog.getLatestDialog() == null ? null
				: (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message);
		return message == null ? null : message.getText().toString();
	}
}
