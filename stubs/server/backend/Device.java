// Part of the start runner: plays the device's part under Robolectric (no phone here). It launches
// activities, runs the main looper as a device would, follows each activity the app starts, and
// takes a screenshot of the screen on top.
package backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public final class Device {
	private static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

	private Device() {
	}

	/** Starts the launcher activity that the manifest names and follows the app from there. */
	public static Activity launch() {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return start(intent);
	}

	/** Starts one activity from its intent and follows what it starts. */
	public static Activity start(Intent intent) {
		stack.clear();
		open(intent);
		return run(500);
	}

	@SuppressWarnings("unchecked")
	private static void open(Intent intent) {
		try {
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			// The screen it covers goes to the background, as on a device.
			if (!stack.isEmpty() && !current().isFinishing()) {
				stack.get(stack.size() - 1).pause().stop();
			}
			stack.add(Robolectric.buildActivity(type, intent).setup());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Runs the main looper for the given time of the device's clock, opening what the app starts. */
	public static Activity run(long millis) {
		for (long t = 0; t < millis; t += 50) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			follow();
		}
		return current();
	}

	/** Waits, in real time, for a condition (such as a reply of the backend); the device's clock runs along. */
	public static Activity await(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("nothing came within 10 s");
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			follow();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		return run(100);
	}

	/** Lets the replies still on their way land: runs the device for that much real time. */
	public static Activity settle(long millis) {
		long end = System.currentTimeMillis() + millis;
		return await(() -> System.currentTimeMillis() > end);
	}

	private static void follow() {
		Application app = RuntimeEnvironment.getApplication();
		Intent next;
		while ((next = shadowOf(app).getNextStartedActivity()) != null) {
			open(next);
		}
		boolean uncovered = false;
		for (int i = stack.size() - 1; i >= 0; i--) {
			if (stack.get(i).get().isFinishing()) {
				uncovered |= i == stack.size() - 1;
				stack.get(i).pause().stop().destroy();
				stack.remove(i);
			}
		}
		// The screen a closed one uncovers comes back to the foreground.
		if (uncovered && !stack.isEmpty()) {
			stack.get(stack.size() - 1).restart().resume();
		}
	}

	/** The activity on top, or null once the app has closed all of them. */
	public static Activity current() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	/** Draws the window of the activity on top into a PNG file. */
	public static void screenshot(File file) throws Exception {
		View root = current().getWindow().getDecorView();
		int w = 720, h = 1280;
		root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, w, h);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
