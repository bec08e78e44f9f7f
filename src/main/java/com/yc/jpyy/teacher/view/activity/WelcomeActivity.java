/*
 * Launcher screen: plays the welcome animation, then waits that animation's duration, starts the
 * next screen and finishes itself.
 */
package com.yc.jpyy.teacher.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.yc.jpyy.admin.view.activity.AdminMainActivity;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;

/**
 * 欢迎页 The launcher: shows the splash, then opens the login screen, or the side that the last
 * remembered login chose (LOGINSETTING "1" = 管理端, otherwise 教练端).
 */
public class WelcomeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome_main);
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.welcome_alpha);
		findViewById(R.id.welcome_image_view).startAnimation(animation);
		// The Handler is made on the main thread, so run() executes there, just as the fade ends.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				Class<?> next;
				// A flag that was never saved reads as false, so a first launch always goes to
				// login, whatever LOGINSETTING holds.
				if (!CommonSharedPrefer.getBooleanValue(WelcomeActivity.this, CommonSharedPrefer.REMBER_PWD)) {
					next = LoginActivity.class;
				} else if ("1".equals(CommonSharedPrefer.get(WelcomeActivity.this, "LOGINSETTING"))) {
					next = AdminMainActivity.class;
				} else {
					next = MainActivity.class;
				}
				startActivity(new Intent(WelcomeActivity.this, next));
				// Finishing removes the splash, so Back does not return to it.
				finish();
			}
		}, animation.getDuration());
	}
}
