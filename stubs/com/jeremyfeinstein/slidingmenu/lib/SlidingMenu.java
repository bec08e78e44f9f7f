// Stand-in for SlidingMenu (com.jeremyfeinstein.slidingmenu.lib): the activity's content with a menu
// (the "behind" view) that shows at the left on toggle() or a rightward swipe, and hides again on
// toggle(), a leftward swipe or a tap on the content beside it.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	public static final int LEFT = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;

	private final FrameLayout mContent;
	private final FrameLayout mMenu;
	private int mTouchModeAbove = TOUCHMODE_FULLSCREEN;
	private final int mTouchSlop;
	private float mDownX, mDownY;

	public SlidingMenu(Context context) {
		super(context);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mContent = new FrameLayout(context);
		addView(mContent, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		mMenu = new FrameLayout(context);
		// The menu lies over the content, so it gets the window's background.
		TypedArray a = context.getTheme().obtainStyledAttributes(new int[] { android.R.attr.windowBackground });
		Drawable background = a.getDrawable(0);
		a.recycle();
		mMenu.setBackgroundDrawable(background);
		mMenu.setClickable(true);
		mMenu.setVisibility(View.GONE);
		addView(mMenu, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setContent(View view) {
		mContent.removeAllViews();
		mContent.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setMenu(View view) {
		mMenu.removeAllViews();
		mMenu.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** Only the left menu is made. */
	public void setMode(int mode) {
	}

	/** The offset is the width of content left in sight beside the open menu. */
	public void setBehindOffsetRes(int resID) {
		LayoutParams params = (LayoutParams) mMenu.getLayoutParams();
		params.rightMargin = getContext().getResources().getDimensionPixelSize(resID);
		mMenu.setLayoutParams(params);
	}

	/** The menu shows and hides at once, with no slide, so a shadow, fade or scroll scale has nothing to draw on. */
	public void setShadowWidthRes(int resId) {
	}

	public void setShadowDrawable(Drawable d) {
	}

	public void setFadeDegree(float f) {
	}

	public void setBehindScrollScale(float f) {
	}

	public void setTouchModeAbove(int i) {
		mTouchModeAbove = i;
	}

	public boolean isMenuShowing() {
		return mMenu.getVisibility() == View.VISIBLE;
	}

	public void showMenu() {
		mMenu.setVisibility(View.VISIBLE);
		// The content moves aside by the menu's width.
		int menuWidth = getWidth() - ((LayoutParams) mMenu.getLayoutParams()).rightMargin;
		mContent.setTranslationX(Math.max(menuWidth, 0));
	}

	public void showContent() {
		mMenu.setVisibility(View.GONE);
		mContent.setTranslationX(0);
	}

	public void toggle() {
		if (isMenuShowing()) {
			showContent();
		} else {
			showMenu();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			mDownY = ev.getY();
			// A tap on the content beside the open menu closes it.
			if (isMenuShowing() && mDownX >= mMenu.getRight()) {
				showContent();
				return true;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - mDownX;
			if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
				if (dx > 0 && !isMenuShowing() && mTouchModeAbove == TOUCHMODE_FULLSCREEN) {
					showMenu();
					return true;
				}
				if (dx < 0 && isMenuShowing()) {
					showContent();
					return true;
				}
			}
			break;
		}
		return false;
	}
}
