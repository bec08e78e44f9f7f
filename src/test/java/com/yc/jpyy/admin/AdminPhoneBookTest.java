/*
 * One Robolectric test logs in as the admin of a school with ten coaches and walks the coach phone
 * book. The list is grouped under pinyin letter headers, and a touch on the side bar scrolls to a
 * letter. Typing in the filter narrows the rows by pinyin or by characters, and tapping a row
 * starts the dialer.
 */
package com.yc.jpyy.admin;

import static com.yc.jpyy.admin.AdminUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

import com.yc.jpyy.admin.view.activity.CoachPhonebookActivity;
import com.yc.jpyy.admin.view.widget.SideBar;
import com.yc.jpyy.teacher.App;
import com.yc.jpyy.teacher.Backend;
import com.yc.jpyy.teacher.R;

import backend.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The coach phone book of a school with ten coaches (渭水驾校 in the stand-in's data). */
@RunWith(RobolectricTestRunner.class)
public class AdminPhoneBookTest extends Backend {

	@Test
	public void sortedByPinyinTheSideBarJumpsTypingFiltersATapDials() {
		App.login(1, "weishui", "123456");
		tap(R.id.Layout_03);
		assertTrue(Device.current() instanceof CoachPhonebookActivity);
		AbsListView list = (AbsListView) view(R.id.country_lvcountry);
		assertEquals(10, list.getCount());
		// Headers are rows in the joined text, so the first 17 characters cover three letters with
		// one name under each.
		assertEquals("A|安志军|B|白文斌|D|丁海峰", texts(list).substring(0, 17));

		SideBar bar = (SideBar) view(R.id.sidrbar);
		// Aims at the centre of cell n-2 of the side bar's n letters in b. Each cell is height/n
		// tall, so the centre lies at (n-2+0.5)/n of the height.
		float y = (SideBar.b.length - 2 + 0.5f) / SideBar.b.length * bar.getHeight(); // "Z"
		long now = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, y, 0));
		settle();
		// After the jump the list ends with the Z group and no longer starts at the top.
		assertEquals(true, texts(list).endsWith("Z|周德胜"));
		assertEquals(true, list.getFirstVisiblePosition() > 0);

		type(R.id.filter_edit, "sun");
		settle();
		assertEquals("S|孙立新", texts(list));
		type(R.id.filter_edit, "刘");
		settle();
		assertEquals("L|刘振华", texts(list));

		// Tapping the single filtered row fires an ACTION_DIAL intent carrying that coach's
		// number.
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:13800000105", dial.getDataString());
	}
}
