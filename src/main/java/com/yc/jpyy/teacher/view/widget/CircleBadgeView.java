/*
 * Puts a small oval badge over a target view. The constructor styles the badge as a white-text
 * oval with a minimum size and starts it hidden. It then swaps the target, in its parent, for a
 * FrameLayout that holds both the target and the badge. applyLayoutParams places the badge inside
 * that frame by gravity and dp margins, and runs again whenever the position or margins change.
 * onMeasure squares the measured size so the oval stays a circle, and show and hide only toggle
 * visibility.
 */
package com.yc.jpyy.teacher.view.widget;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 圆形角标（小红点）：盖在目标控件上，show()显示，hide()隐藏
 */
public class CircleBadgeView extends TextView {

	/** 角标位置：1左上 2右上 3左下 4右下 5居中 */
	private int badgePosition = 2;
	/** 角标离目标边缘的水平、垂直距离（dp） */
	private int horizontalMargin = 5;
	private int verticalMargin = 5;
	private ShapeDrawable badgeBg;

	/**
	 * The target must already sit in a ViewGroup, since applyTo reads its parent, index and layout
	 * params.
	 */
	public CircleBadgeView(Context context, View target) {
		super(context);
		badgeBg = new ShapeDrawable(new OvalShape());
		setBackgroundDrawable(badgeBg);
		setTextColor(0xFFFFFFFF);
		int padding = dip(2);
		setPadding(padding, padding, padding, padding);
		setMinWidth(dip(10));
		setMinHeight(dip(10));
		setVisibility(View.GONE);
		applyTo(target);
	}

	/**
	 * 把目标控件换成一个FrameLayout，里面放目标控件和角标
	 */
	private void applyTo(View target) {
		ViewGroup parent = (ViewGroup) target.getParent();
		int index = parent.indexOfChild(target);
		ViewGroup.LayoutParams lp = target.getLayoutParams();
		parent.removeView(target);

		FrameLayout container = new FrameLayout(getContext());
		// The container goes in at the target's old index with the target's old layout params, so
		// it takes the target's place; the target then fills the container.
		parent.addView(container, index, lp);
		container.addView(target, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		container.addView(this);
		applyLayoutParams();
	}

	private void applyLayoutParams() {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Margins are kept in dp and converted here; for example, the default 5 becomes 10 px at
		// density 2.
		int h = dip(horizontalMargin);
		int v = dip(verticalMargin);
		switch (badgePosition) {
		case 1:
			lp.gravity = Gravity.LEFT | Gravity.TOP;
			lp.setMargins(h, v, 0, 0);
			break;
		case 3:
			lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
			lp.setMargins(h, 0, 0, v);
			break;
		case 4:
			lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
			lp.setMargins(0, 0, h, v);
			break;
		case 5:
			lp.gravity = Gravity.CENTER;
			break;
		// Position 2 and any value not listed above both put the badge at the top right.
		default:
			lp.gravity = Gravity.RIGHT | Gravity.TOP;
			lp.setMargins(0, v, h, 0);
			break;
		}
		setLayoutParams(lp);
	}

	/**
	 * 宽高取大者，保持圆形
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// For example, text measuring 30×24 px becomes 30×30.
		int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
		setMeasuredDimension(size, size);
	}

	@Override
	public void setBackgroundColor(int color) {
		badgeBg.getPaint().setColor(color);
		invalidate();
	}

	/**
	 * Both values are in dp, and the badge is placed again at once.
	 */
	public void setBadgeMargin(int horizontal, int vertical) {
		horizontalMargin = horizontal;
		verticalMargin = vertical;
		applyLayoutParams();
	}

	public void setBadgePosition(int position) {
		badgePosition = position;
		applyLayoutParams();
	}

	public void show() {
		setVisibility(View.VISIBLE);
	}

	public void hide() {
		setVisibility(View.GONE);
	}

	private int dip(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dp, getResources().getDisplayMetrics());
	}
}
