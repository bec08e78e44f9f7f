/*
 * Starts the app with App.start() and checks which activity it lands on before and after a coach
 * login and an admin login. It also checks what each login saves in CommonSharedPrefer. Each test
 * calls App.start() again at the end, to show that a saved login decides the next start's screen
 * and a failed attempt keeps the login screen. Coach values come from Backend.coach() and admin
 * values from the first entry of the "admins" array.
 */
package com.yc.jpyy.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yc.jpyy.admin.view.activity.AdminMainActivity;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.view.activity.LoginActivity;
import com.yc.jpyy.teacher.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The app's start and the two logins. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends Backend {

	@Test
	public void coachLogsInAndTheNextStartOpensHisSide() {
		assertTrue(App.start() instanceof LoginActivity);
		Activity main = App.loginCoach();
		assertTrue(main instanceof MainActivity);
		JsonObject coach = Backend.coach();
		assertEquals(coach.get("id").getAsString(), CommonSharedPrefer.get(main, "userId"));
		assertEquals(coach.get("teachername").getAsString(), CommonSharedPrefer.get(main, CommonSharedPrefer.REALNAME));
		assertEquals(coach.get("mobilephone").getAsString(), CommonSharedPrefer.get(main, CommonSharedPrefer.TEL));
		// A successful login leaves the password preference empty.
		assertEquals("", CommonSharedPrefer.get(main, CommonSharedPrefer.PASSWORD));
		assertTrue(App.start() instanceof MainActivity);
	}

	@Test
	public void adminPicksHisSideLogsInAndTheNextStartOpensIt() {
		Activity home = App.loginAdmin();
		assertTrue(home instanceof AdminMainActivity);
		JsonObject admin = Backend.server.db.getAsJsonArray("admins").get(0).getAsJsonObject();
		assertEquals(admin.get("organizeid").getAsString(), CommonSharedPrefer.get(home, "organizeid"));
		assertEquals(admin.get("name").getAsString(), CommonSharedPrefer.get(home, "name"));
		// The admin login also leaves the password preference empty.
		assertEquals("", CommonSharedPrefer.get(home, CommonSharedPrefer.PASSWORD));
		assertTrue(App.start() instanceof AdminMainActivity);
	}

	@Test
	public void loginMistakesGiveTheirMessagesAndOpenNothing() {
		// An empty account and then an empty password are each refused with a dialog message; the
		// wrong password below is answered with a toast instead.
		App.fill(0, "", "123456");
		assertEquals("请输入账号！", dialogMessage());
		App.fill(0, Backend.coach().get("idcardno").getAsString(), "");
		assertEquals("请输入密码！", dialogMessage());
		// 654321 is not the coach's password, so the app stays on LoginActivity.
		Activity login = App.login(0, Backend.coach().get("idcardno").getAsString(), "654321");
		assertTrue(login instanceof LoginActivity);
		assertEquals("身份证号或密码错误!", ShadowToast.getTextOfLatestToast());
		// A failed login saves nothing, so the next start shows the login screen again.
		assertTrue(App.start() instanceof LoginActivity);
	}

	private static String dialogMessage() {
		// Reads the latest dialog's message without checking whether the dialog is still showing.
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString();
	}
}
