package com.yc.jpyy.admin;

import static com.yc.jpyy.admin.AdminUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.yc.jpyy.admin.view.activity.SetPasswordAdminActivity;
import com.yc.jpyy.teacher.Backend;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;

import backend.Device;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The admin's home, side menu and account jobs, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdminHomeTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		Backend.start();
	}

	@AfterClass
	public static void stopBackend() {
		Backend.stop();
	}

	private static String changePassword(String old, String now, String again) {
		type(R.id.et_old_adminpassword, old);
		type(R.id.et_new_adminpassWord, now);
		type(R.id.et_newtwo_adminpassWord, again);
		tap(R.id.bt_adminModification);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void adminChangesHisPassword() {
		CommonSharedPrefer.put(RuntimeEnvironment.getApplication(), "IDCard", "admin");
		start(SetPasswordAdminActivity.class, null);
		JsonObject admin = row("admins", "username", "admin");
		assertEquals("密码修改成功", changePassword("123456", "654321", "654321"));
		assertEquals("654321", admin.get("password").getAsString());
		assertTrue(Device.current() == null || !(Device.current() instanceof SetPasswordAdminActivity));
		admin.addProperty("password", "123456");
	}

	@Test
	public void eachPasswordCheckGivesItsMessage() {
		CommonSharedPrefer.put(RuntimeEnvironment.getApplication(), "IDCard", "admin");
		start(SetPasswordAdminActivity.class, null);
		assertEquals("请输入旧密码", changePassword("", "654321", "654321"));
		assertEquals("新密码输入错误或长度少于6位！", changePassword("123456", "65432", "65432"));
		assertEquals("再次输入新密码错误或长度少于6位！", changePassword("123456", "654321", ""));
		assertEquals("两次输入的新密码不同！", changePassword("123456", "654321", "654322"));
		assertEquals("旧密码错误!", changePassword("111111", "654321", "654321"));
		assertEquals("123456", row("admins", "username", "admin").get("password").getAsString());
	}
}
