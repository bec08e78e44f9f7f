package com.yc.jpyy.admin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yc.jpyy.teacher.Backend;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.admin.view.activity.AdminMainActivity;
import com.yc.jpyy.teacher.App;

import org.achartengine.GraphicalView;
import org.achartengine.chart.AbstractChart;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntPredicate;
import java.util.function.Predicate;

import backend.Device;

/** Going through the statistics screens, and counting the seed admin's school in the seed by hand. */
final class Stats {

	private Stats() {
	}

	/**
	 * From the app's start the seed admin logs in (unless the app remembers him from a login before)
	 * and taps a tile of the home screen: the screen it opens.
	 */
	static Activity tile(int id) {
		Activity home = App.start();
		if (!(home instanceof AdminMainActivity)) {
			home = App.loginAdmin();
		}
		home.findViewById(id).performClick();
		return Device.run(500);
	}

	/** The seed admin logs in from the app's start, then a screen opens from its intent. */
	static Activity screen(Class<?> screen) {
		App.loginAdmin();
		return Device.start(new Intent(RuntimeEnvironment.getApplication(), screen));
	}

	/** The view of the tab page at pos (a FragmentPagerAdapter's fragment). */
	static View page(Activity a, int pos) {
		return ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + pos).getView();
	}

	static void tab(Activity a, int pos) {
		((ViewGroup) ((ViewGroup) a.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(pos).performClick();
		Device.run(300);
	}

	/** Taps a drop-down text and picks the row at pos of the list it opens. */
	static void pick(View page, int textId, int pos) {
		page.findViewById(textId).performClick();
		ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
		Device.run(100);
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	/** Waits for a text to read so (a reply landing), and fails showing what it reads instead. */
	static void await(Object where, int id, String expected) {
		View v = where instanceof Activity ? ((Activity) where).getWindow().getDecorView() : (View) where;
		try {
			Device.await(() -> text(v, id).equals(expected));
		} catch (AssertionError e) {
			org.junit.Assert.assertEquals(expected, text(v, id));
			throw e;
		}
	}

	/** The chart drawn into a container. */
	static AbstractChart chart(View container) {
		return ((GraphicalView) ((ViewGroup) container).getChildAt(0)).getChart();
	}

	/** The seed admin's school. */
	static String school() {
		return s(Backend.server.db.getAsJsonArray("admins").get(0).getAsJsonObject(), "organizeid");
	}

	static List<JsonObject> rows(String table, Predicate<JsonObject> keep) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : Backend.server.db.getAsJsonArray(table)) {
			if (keep.test(e.getAsJsonObject())) {
				out.add(e.getAsJsonObject());
			}
		}
		return out;
	}

	static String s(JsonObject o, String field) {
		return o.has(field) ? o.get(field).getAsString() : "";
	}

	static boolean ours(String stuId) {
		return !rows("students", st -> s(st, "id").equals(stuId) && s(st, "schoolId").equals(school())).isEmpty();
	}

	static List<JsonObject> passes(JsonObject st) {
		return rows("exams", e -> s(e, "stuId").equals(s(st, "id")) && s(e, "result").equals("1"));
	}

	/** The school's students not dropped out whose number of passed exams fits. */
	static List<JsonObject> students(IntPredicate passed) {
		return rows("students", st -> s(st, "schoolId").equals(school()) && s(st, "dropDate").isEmpty() && passed.test(passes(st).size()));
	}

	/** The day a student began the subject he learns: his last pass, else his registration. */
	static String lastPass(JsonObject st) {
		String day = s(st, "registerDate");
		for (JsonObject e : passes(st)) {
			day = s(e, "date").compareTo(day) > 0 ? s(e, "date") : day;
		}
		return day;
	}

	/** The school's exams sat (with a result). */
	static List<JsonObject> exams(Predicate<JsonObject> keep) {
		return rows("exams", e -> !s(e, "result").isEmpty() && ours(s(e, "stuId")) && keep.test(e));
	}

	static long sum(Predicate<JsonObject> keep) {
		long sum = 0;
		for (JsonObject p : rows("payments", p -> ours(s(p, "stuId")) && keep.test(p))) {
			sum += Long.parseLong(s(p, "amount"));
		}
		return sum;
	}

	static long paidOn(java.time.LocalDate day) {
		return sum(p -> s(p, "paid").equals("1") && s(p, "date").equals(day.toString()));
	}

	/** Students of a branch registered on days starting so. */
	static int registered(String branch, String day) {
		return rows("students", st -> s(st, "branchId").equals(branch) && s(st, "registerDate").startsWith(day)).size();
	}
}
