/*
 * Drives the coach's main screen through Robolectric after App.loginCoach: switching tabs by tap
 * and by a synthetic swipe, a badge dot switched by two broadcasts and stored in
 * CommonSharedPrefer, and leaving with a double back press. Titles are read from the top bar, and
 * each action is followed by Device.run so that queued work and the pager's scroll finish before
 * the checks.
 */
package com.yc.jpyy.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;

import backend.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The coach's main screen: the three tabs, the red dot on 我, back twice to leave. */
@RunWith(RobolectricTestRunner.class)
public class CoachMainTest extends Backend {

	@Test
	public void tabsByTapAndBySwipe() {
		Activity main = App.loginCoach();
		ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager_main);
		assertEquals("课程", title(main));

		// Tapping ll_eval selects page 1 and recolours the tab labels: the selected one takes
		// maintvyes_bg and the others maintvno_bg.
		main.findViewById(R.id.ll_eval).performClick();
		Device.run(500);
		assertEquals(1, pager.getCurrentItem());
		assertEquals("课程记录", title(main));
		assertEquals(main.getResources().getColor(R.color.maintvyes_bg), ((TextView) main.findViewById(R.id.tv_eval)).getCurrentTextColor());
		assertEquals(main.getResources().getColor(R.color.maintvno_bg), ((TextView) main.findViewById(R.id.tv_appoint)).getCurrentTextColor());
		main.findViewById(R.id.ll_me).performClick();
		Device.run(500);
		assertEquals(2, pager.getCurrentItem());
		assertEquals("我", title(main));

		// A swipe from 0.2 to 0.8 of the width moves the finger rightwards, which lowers the page
		// index by one.
		swipe(pager, 0.2f, 0.8f); // to the right: back to 课程记录
		assertEquals(1, pager.getCurrentItem());
		assertEquals("课程记录", title(main));
		swipe(pager, 0.2f, 0.8f);
		assertEquals(0, pager.getCurrentItem());
		assertEquals("课程", title(main));
		swipe(pager, 0.8f, 0.2f);
		assertEquals(1, pager.getCurrentItem());
		assertEquals("课程记录", title(main));
	}

	@Test
	public void theRedDotOnMeFollowsTheBroadcasts() {
		Activity main = App.loginCoach();
		View ll_me = main.findViewById(R.id.ll_me);
		// The dot is taken as the second child of ll_me's parent, so the test depends on that
		// layout order.
		View dot = ((ViewGroup) ll_me.getParent()).getChildAt(1);
		assertEquals(View.GONE, dot.getVisibility());

		main.sendBroadcast(new Intent("com.yc.jpyy.teacher.ADD_THE_PROMPT"));
		Device.run(100);
		assertEquals(View.VISIBLE, dot.getVisibility());
		// The badge state is also saved in the shared preferences, so it is checked there as well
		// as on screen.
		assertTrue(CommonSharedPrefer.getBooleanValue(main, CommonSharedPrefer.BADGE));

		main.sendBroadcast(new Intent("com.yc.jpyy.teacher.CANCEL_THE_PROMPT"));
		Device.run(100);
		assertEquals(View.GONE, dot.getVisibility());
		assertFalse(CommonSharedPrefer.getBooleanValue(main, CommonSharedPrefer.BADGE));
	}

	@Test
	public void backTwiceLeavesTheApp() {
		Activity main = App.loginCoach();
		// the screen's first replies land before the user leaves
		Device.settle(500);
		main.onBackPressed();
		assertEquals("再按一次返回键退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		// The second press finishes the activity, and after the looper runs Device.current()
		// returns null because no activity is left in front.
		assertTrue(main.isFinishing());
		Device.run(100);
		assertEquals(null, Device.current());
	}

	static String title(Activity a) {
		return ((TextView) a.findViewById(R.id.layout_top_modleinfo)).getText().toString();
	}

	/** A finger drawn across the pager from one fraction of its width to another. */
	static void swipe(View pager, float from, float to) {
		// One down, ten moves at 10 ms steps and an up at 110 ms, all at mid-height; on a 360 px
		// pager, 0.2 to 0.8 runs from 72 to 288 in steps of 21.6, and Device.run(1000) then lets
		// the pager settle on its page.
		long down = SystemClock.uptimeMillis();
		float y = pager.getHeight() / 2f, x0 = pager.getWidth() * from, x1 = pager.getWidth() * to;
		pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y, 0));
		for (int i = 1; i <= 10; i++) {
			pager.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y, 0));
		}
		pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x1, y, 0));
		Device.run(1000);
	}
}
