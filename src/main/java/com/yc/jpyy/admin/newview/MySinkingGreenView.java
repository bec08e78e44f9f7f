/*
 * Draws a gauge in a circle centered in the view: a light grey disc, a water-colored fill rising
 * from the bottom by percent of the diameter, a ring, and then the rounded percentage as centered
 * text.
 */
package com.yc.jpyy.admin.newview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 总课时预约情况（绿色）。
 * setPercent 取 0..1，圆内从底部往上按比例填充，中间写百分比。
 */
public class MySinkingGreenView extends View {

	private float percent = 0;
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	// 水位颜色
	protected int waterColor = 0xFF4CAF50;

	public MySinkingGreenView(Context context) {
		super(context);
	}

	public MySinkingGreenView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 设置已约比例，0 为空，1 为满
	 */
	public void setPercent(float percent) {
		this.percent = percent;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float radius = Math.min(getWidth(), getHeight()) / 2f;
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;

		// 圆内底色
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(0xFFEEEEEE);
		canvas.drawCircle(cx, cy, radius, mPaint);

		// 水位：圆内从底部起 percent 的高度
		Path circle = new Path();
		circle.addCircle(cx, cy, radius, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(circle);
		mPaint.setColor(waterColor);
		// The rect is clipped to the circle and its top is the bottom minus diameter × percent, so
		// radius 100 and percent 0.25 fill the lowest 50 pixels; values above 1 fill the whole
		// disc.
		canvas.drawRect(cx - radius, cy + radius - 2 * radius * percent, cx + radius, cy + radius, mPaint);
		canvas.restore();

		// 外圈
		mPaint.setStyle(Paint.Style.STROKE);
		// The paint still holds waterColor; a stroke of radius/20 centered on radius - radius/40
		// ends exactly at the disc's edge.
		mPaint.setStrokeWidth(radius / 20);
		canvas.drawCircle(cx, cy, radius - radius / 40, mPaint);

		mTextPaint.setColor(0xFF333333);
		mTextPaint.setTextSize(radius / 3);
		mTextPaint.setTextAlign(Paint.Align.CENTER);
		// ascent is negative, so subtracting half of descent + ascent centers the text vertically
		// on cy.
		float y = cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
		canvas.drawText(Math.round(percent * 100) + "%", cx, y, mTextPaint);
	}
}
