package com.yc.jpyy.admin;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yc.jpyy.teacher.Backend;

import backend.Device;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Small helpers for driving the admin screens as a user would: tap, type, read what is shown. */
final class AdminUi {
	private AdminUi() {
	}

	static Activity start(Class<? extends Activity> screen, Intent extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		if (extras != null) {
			intent.putExtras(extras);
		}
		return Device.start(intent);
	}

	static View view(int id) {
		return Device.current().findViewById(id);
	}

	/** Taps a view of the screen on top and lets the app run (and the stand-in answer). */
	static void tap(int id) {
		tap(view(id));
	}

	static void tap(View v) {
		v.performClick();
		settle();
	}

	static void type(int id, String text) {
		((EditText) view(id)).setText(text);
	}

	/** Taps the row of a list that shows the given text. */
	static void tapRow(int listId, String text) {
		AbsListView list = (AbsListView) view(listId);
		for (int i = 0; i < list.getChildCount(); i++) {
			if (texts(list.getChildAt(i)).contains(text)) {
				int pos = list.getFirstVisiblePosition() + i;
				list.performItemClick(list.getChildAt(i), pos, list.getItemIdAtPosition(pos));
				settle();
				return;
			}
		}
		throw new AssertionError("no row shows " + text + ": " + texts(list));
	}

	/** The texts of the shown TextViews under a view, in order, joined by "|". */
	static String texts(View v) {
		List<String> out = new ArrayList<>();
		collect(v, out);
		return String.join("|", out);
	}

	static String screen() {
		return texts(Device.current().getWindow().getDecorView());
	}

	private static void collect(View v, List<String> out) {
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

	/** Runs the app until the stand-in's replies have landed (no request left in flight for a while). */
	static void settle() {
		Device.settle(400);
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		try {
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return (T) f.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Asks the stand-in directly (a form post), for what a screen should show. */
	static JsonObject post(String path, String form) {
		try {
			java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(Backend.server.root() + path).openConnection();
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			c.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
			try (java.io.InputStream in = c.getInputStream()) {
				return com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
			}
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
	}

	static JsonObject row(String table, String key, String value) {
		for (com.google.gson.JsonElement e : Backend.server.db.getAsJsonArray(table)) {
			if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	static List<JsonObject> rows(String table, String key, String value) {
		List<JsonObject> out = new ArrayList<>();
		for (com.google.gson.JsonElement e : Backend.server.db.getAsJsonArray(table)) {
			if (e.getAsJsonObject().has(key) && value.equals(e.getAsJsonObject().get(key).getAsString())) {
				out.add(e.getAsJsonObject());
			}
		}
		return out;
	}
}
