package com.yc.jpyy.teacher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Device;

/** The app as a user meets it: started from its launcher, logged in through the login screen. */
public final class App {
	private App() {
	}

	/** Launches the app and lets the splash route it: the login screen, or the remembered side. */
	public static Activity start() {
		Device.launch();
		return Device.run(3000);
	}

	/** Fills the login screen and taps 登录; side 0 is 教练端, 1 is 管理端 (picked in the top spinner). */
	public static Activity fill(int side, String account, String password) {
		Activity login = start();
		if (side == 1) {
			login.findViewById(R.id.layout_top_leftinfo).performClick();
			PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			ListView rows = (ListView) popup.getContentView().findViewById(R.id.listview);
			rows.performItemClick(null, 1, 1);
		}
		((EditText) login.findViewById(R.id.et_Username)).setText(account);
		((EditText) login.findViewById(R.id.et_passWord)).setText(password);
		login.findViewById(R.id.login_button).performClick();
		return login;
	}

	/** Logs in and waits for the reply: the screen it opened, or the login screen with its message. */
	public static Activity login(int side, String account, String password) {
		Activity login = fill(side, account, password);
		return Device.await(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
	}

	/** A coach (the stand-in's first) logs in: MainActivity. */
	public static Activity loginCoach() {
		JsonObject coach = Backend.coach();
		return login(0, coach.get("idcardno").getAsString(), coach.get("password").getAsString());
	}

	/** The school's admin logs in: AdminMainActivity. */
	public static Activity loginAdmin() {
		JsonObject admin = Backend.server.db.getAsJsonArray("admins").get(0).getAsJsonObject();
		return login(1, admin.get("username").getAsString(), admin.get("password").getAsString());
	}
}
