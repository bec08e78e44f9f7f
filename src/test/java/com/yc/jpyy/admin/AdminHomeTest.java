/*
 * Robolectric tests log in as admin and let pending work settle first. They check the home
 * screen's figures against the backend and open each side-menu entry. They also run a password
 * change through its checks and leave the app by logging out, by exiting, or by pressing back
 * twice. The home activity is kept in a field, so tests can query its sliding menu and back
 * handling directly; other screens are reached by taps and read through Device.current(). The
 * password test writes the old password back onto the admin row afterwards.
 */
package com.yc.jpyy.admin;

import static com.yc.jpyy.admin.AdminUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yc.jpyy.admin.view.activity.AdminMainActivity;
import com.yc.jpyy.admin.view.activity.SetPasswordAdminActivity;
import com.yc.jpyy.admin.view.activity.SystemNoticeActivity;
import com.yc.jpyy.admin.view.activity.ViolationManageActivity;
import com.yc.jpyy.teacher.App;
import com.yc.jpyy.teacher.Backend;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.view.activity.AboutUsActivity;
import com.yc.jpyy.teacher.view.activity.LoginActivity;

import backend.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The admin's home, side menu and account jobs, from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdminHomeTest extends Backend {
	/**
	 * Set in login() before each test, and replaced when a test logs in again.
	 */
	private AdminMainActivity home;

	@Before
	public void login() {
		home = (AdminMainActivity) App.loginAdmin();
		settle();
	}

	private static String text(int id) {
		// Casts whatever view() finds to TextView, so an id of a non-text view throws
		// ClassCastException.
		return ((TextView) view(id)).getText().toString();
	}

	@Test
	public void homeShowsTheSchoolsCountsNameAndPhoto() {
		// Asks the backend's counts endpoint for school 1 directly. Each home figure must equal
		// its field plus a unit; for example, a stucount of 12 shows as "12人".
		JsonObject counts = post("/jpyyServiceTeacher/userinfo/SystemBaseCount.do", "driveschoolid=1").getAsJsonObject("data");
		assertEquals(counts.get("stucount").getAsString() + "人", text(R.id.tv_student_count));
		assertEquals(counts.get("percents").getAsString() + "%", text(R.id.btn_percent));
		assertEquals(counts.get("hasAppointmentCount").getAsString() + "人", text(R.id.tv_yiyue_count));
		assertEquals(counts.get("appointmentCount").getAsString() + "人", text(R.id.tv_keyue_count));
		// The car figure is instead the number of "cars" rows with schoolId 1, followed by 辆.
		assertEquals(rows("cars", "schoolId", "1").size() + "辆", text(R.id.tv_car_count));
		// tv_adminname is expected to hold the school's name, and tv_schoolname the admin's.
		assertEquals("长安驾校", text(R.id.tv_adminname));
		assertEquals("王管理", text(R.id.tv_schoolname));
		assertNotNull(((ImageView) view(R.id.ll_imag)).getDrawable());
	}

	/** Taps an entry of the side menu (it stays open) and returns the screen it opened, then closes that. */
	private Activity entry(int id) {
		// The menu must still be open from the step before, because entries are tapped one after
		// another without reopening it.
		assertTrue(home.getSlidingMenu().isMenuShowing());
		tap(id);
		Activity opened = Device.current();
		// Finishing the opened screen and settling makes the home current again, so the next tap
		// by id reaches the menu.
		opened.finish();
		settle();
		return opened;
	}

	@Test
	public void sideMenuOpensClosesAndEachEntryOpensItsScreen() {
		// The same top-bar control opens the menu and closes it again.
		tap(R.id.layout_top_with_buttom_tmp);
		assertTrue(home.getSlidingMenu().isMenuShowing());
		assertEquals("长安驾校", text(R.id.tv_myName));
		assertNotNull(((ImageView) view(R.id.img_myIcon)).getDrawable());
		tap(R.id.layout_top_with_buttom_tmp);
		assertFalse(home.getSlidingMenu().isMenuShowing());
		tap(R.id.layout_top_with_buttom_tmp);
		assertTrue(entry(R.id.ll_mysetpassword) instanceof SetPasswordAdminActivity);
		assertTrue(entry(R.id.ll_mysystem) instanceof SystemNoticeActivity);
		assertTrue(entry(R.id.ll_myidea) instanceof ViolationManageActivity);
		assertTrue(entry(R.id.ll_myaboutus) instanceof AboutUsActivity);
	}

	/**
	 * Fills the three fields, submits, and returns the latest toast. That toast is the outcome
	 * message for success and for each failed check.
	 */
	private static String changePassword(String old, String now, String again) {
		type(R.id.et_old_adminpassword, old);
		type(R.id.et_new_adminpassWord, now);
		type(R.id.et_newtwo_adminpassWord, again);
		tap(R.id.bt_adminModification);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void adminChangesHisPassword() {
		tap(R.id.layout_top_with_buttom_tmp);
		tap(R.id.ll_mysetpassword);
		// The password is read back from this same object, so the test relies on the backend
		// changing the row in place.
		JsonObject admin = row("admins", "username", "admin");
		assertEquals("密码修改成功", changePassword("123456", "654321", "654321"));
		assertEquals("654321", admin.get("password").getAsString());
		assertTrue(Device.current() instanceof AdminMainActivity);
		// Puts the old password back on the row, since later logins use 123456.
		admin.addProperty("password", "123456");
	}

	@Test
	public void eachPasswordCheckGivesItsMessage() {
		tap(R.id.layout_top_with_buttom_tmp);
		tap(R.id.ll_mysetpassword);
		// Each call breaks one check, in this order: empty old password, new one shorter than six,
		// empty repeat, mismatch, wrong old password.
		assertEquals("请输入旧密码", changePassword("", "654321", "654321"));
		assertEquals("新密码输入错误或长度少于6位！", changePassword("123456", "65432", "65432"));
		assertEquals("再次输入新密码错误或长度少于6位！", changePassword("123456", "654321", ""));
		assertEquals("两次输入的新密码不同！", changePassword("123456", "654321", "654322"));
		assertEquals("旧密码错误!", changePassword("111111", "654321", "654321"));
		// After all these failures the screen stays open and the stored password is unchanged.
		assertTrue(Device.current() instanceof SetPasswordAdminActivity);
		assertEquals("123456", row("admins", "username", "admin").get("password").getAsString());
	}

	@Test
	public void logOutLeadsToTheLoginScreenAndExitClosesTheApp() {
		tap(R.id.layout_top_with_buttom_tmp);
		tap(R.id.bt_myoutbutton);
		// bt_cancle is the dialog's log-out button. Device.run(3000) lets three seconds pass
		// before checking that the login screen is current.
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancle)); // 注销用户
		Device.run(3000);
		assertTrue(Device.current() instanceof LoginActivity);
		// Logging out clears the remember-password flag.
		assertFalse(CommonSharedPrefer.getBooleanValue(RuntimeEnvironment.getApplication(), CommonSharedPrefer.REMBER_PWD));

		// Logs in again to try the dialog's other button, bt_ok. That button exits, so no activity
		// remains current.
		home = (AdminMainActivity) App.loginAdmin();
		settle();
		tap(R.id.layout_top_with_buttom_tmp);
		tap(R.id.bt_myoutbutton);
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok)); // 退出程序
		assertNull(Device.current());
	}

	@Test
	public void backTwiceLeavesTheApp() {
		// The first back press only warns with a toast. The second finishes the home and, unlike
		// logging out, leaves the remember-password flag set.
		home.onBackPressed();
		assertEquals("再按一次返回键退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());
		home.onBackPressed();
		assertTrue(home.isFinishing());
		assertTrue(CommonSharedPrefer.getBooleanValue(home, CommonSharedPrefer.REMBER_PWD));
	}
}
