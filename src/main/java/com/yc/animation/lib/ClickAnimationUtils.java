package com.yc.animation.lib;

import android.view.MotionEvent;
import android.view.View;

/**
 * 点击缩放效果
 */
public class ClickAnimationUtils {

	private static final float PRESSED_SCALE = 0.9f;

	/**
	 * The view shrinks a little while pressed and grows back on release, each over duration ms.
	 * The touch listener returns false, so the view's own click listener still runs.
	 */
	public static void ClickScaleAnim(View view, final int duration) {
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					v.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(duration).start();
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					v.animate().scaleX(1f).scaleY(1f).setDuration(duration).start();
					break;
				default:
					break;
				}
				return false;
			}
		});
	}
}
