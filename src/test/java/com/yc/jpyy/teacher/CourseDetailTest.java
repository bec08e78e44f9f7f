/*
 * Opens the course detail and student info screens straight from intents and checks their titles.
 * For course detail it also checks how the screen handles two course numbers after a coach login:
 * one it loads and one that ends in a not-found toast. The detail test reuses one intent and
 * changes only its "courseNo" extra, so the second start sees the new number.
 */
package com.yc.jpyy.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.yc.jpyy.teacher.view.activity.CourseDeatialActivityT;
import com.yc.jpyy.teacher.view.activity.StudentInfoActivity;

import backend.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Course detail and student info, which the app starts nowhere: opened from their intents. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest extends Backend {

	@Test
	public void courseDetailLoadsItsCourseAndTellsAnUnknownOne() {
		App.loginCoach();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDeatialActivityT.class);
		intent.putExtra("courseNo", "5029");
		Activity detail = Device.start(intent);
		// The visibility check runs only once the latest dialog has closed, which is when the load
		// has finished.
		Device.await(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals("课程详情", ((TextView) detail.findViewById(R.id.layout_top_modleinfo)).getText().toString());
		assertEquals(View.VISIBLE, detail.findViewById(R.id.productDeatial_scrollview).getVisibility());

		// putExtra replaces the earlier "courseNo" value, so this second start asks for 5041 with
		// everything else unchanged.
		intent.putExtra("courseNo", "5041"); // another coach's course
		Activity other = Device.start(intent);
		Device.await(() -> "未找到该课程信息".equals(ShadowToast.getTextOfLatestToast()));
		// The scroll view holding the details stays hidden when the course is not found.
		assertEquals(View.GONE, other.findViewById(R.id.productDeatial_scrollview).getVisibility());
		// The failure path must also close its dialog rather than leave it open.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void studentInfoOpensFromItsIntent() {
		// No coach login happens first here: the screen is started from a bare intent with no
		// extras.
		Activity info = Device.start(new Intent(RuntimeEnvironment.getApplication(), StudentInfoActivity.class));
		assertEquals("学员信息", ((TextView) info.findViewById(R.id.layout_top_modleinfo)).getText().toString());
	}
}
