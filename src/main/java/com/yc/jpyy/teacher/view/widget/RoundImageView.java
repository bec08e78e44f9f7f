/*
 * Clips an ImageView's drawing to a circle centred in the padded content area, with a radius of
 * half the shorter side.
 */
package com.yc.jpyy.teacher.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/*
 * 圆形头像
 */

/**
 * An ImageView whose content is clipped to the largest circle that fits in its padded area.
 */
public class RoundImageView extends ImageView {

	private final Path mClipPath = new Path();

	public RoundImageView(Context context) {
		super(context);
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		int height = getHeight() - getPaddingTop() - getPaddingBottom();
		// Nothing is drawn before layout, or when the padding takes up the whole size.
		if (width <= 0 || height <= 0) {
			return;
		}
		// For example, a 100×80 content area gives a radius of 40.
		float radius = Math.min(width, height) / 2f;
		mClipPath.reset();
		mClipPath.addCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f, radius,
				Path.Direction.CW);
		// save and restore limit the clip to the image, so anything drawn later is not clipped.
		canvas.save();
		canvas.clipPath(mClipPath);
		super.onDraw(canvas);
		canvas.restore();
	}
}
