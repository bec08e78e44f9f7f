/*
 * Draws a ring gauge inside the padded area: a filled circle, a rim ring, an optional outer
 * contour, a progress arc of setProgress degrees starting at the top, and optional centered text.
 * Colors, widths and text come from layout attributes or the field defaults, and they are copied
 * into the paints once, during construction.
 */
package com.yc.jpyy.admin.newview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.yc.jpyy.teacher.R;

/**
 * 圆环进度：底环（rimColor）上按 setProgress 的角度（0..360）从顶部顺时针画进度弧（barColor）。
 * 属性见 R.styleable.ProgressWheel。
 */
public class ProgressWheel extends View {
	private int progress = 0;

	private int barColor = 0xFF1AA9FE;
	private int rimColor = 0xFF4CAF50;
	private int circleColor = 0x00000000;
	private int contourColor = 0xAA000000;
	private int textColor = 0xFF333333;
	private float barWidth = 20;
	private float rimWidth = 20;
	private float contourSize = 0;
	private float textSize = 20;
	/**
	 * Empty by default, so onDraw skips the text unless the text attribute is set.
	 */
	private String text = "";

	private Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint contourPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ProgressWheel(Context context) {
		super(context);
		setupPaints();
	}

	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel);
		barColor = a.getColor(R.styleable.ProgressWheel_barColor, barColor);
		rimColor = a.getColor(R.styleable.ProgressWheel_rimColor, rimColor);
		circleColor = a.getColor(R.styleable.ProgressWheel_circleColor, circleColor);
		contourColor = a.getColor(R.styleable.ProgressWheel_contourColor, contourColor);
		textColor = a.getColor(R.styleable.ProgressWheel_textColor, textColor);
		barWidth = a.getDimension(R.styleable.ProgressWheel_barWidth, barWidth);
		rimWidth = a.getDimension(R.styleable.ProgressWheel_rimWidth, rimWidth);
		contourSize = a.getDimension(R.styleable.ProgressWheel_contourSize, contourSize);
		textSize = a.getDimension(R.styleable.ProgressWheel_textSize, textSize);
		// Read only when present, so a layout without the attribute keeps the empty default.
		if (a.hasValue(R.styleable.ProgressWheel_text)) {
			text = a.getString(R.styleable.ProgressWheel_text);
		}
		a.recycle();
		// Must run after the attributes are read; the paints take the field values only here, so
		// later changes to those fields would not reach the drawing.
		setupPaints();
	}

	private void setupPaints() {
		barPaint.setColor(barColor);
		barPaint.setStyle(Paint.Style.STROKE);
		barPaint.setStrokeWidth(barWidth);

		rimPaint.setColor(rimColor);
		rimPaint.setStyle(Paint.Style.STROKE);
		rimPaint.setStrokeWidth(rimWidth);

		circlePaint.setColor(circleColor);
		circlePaint.setStyle(Paint.Style.FILL);

		contourPaint.setColor(contourColor);
		contourPaint.setStyle(Paint.Style.STROKE);
		contourPaint.setStrokeWidth(contourSize);

		textPaint.setColor(textColor);
		textPaint.setTextSize(textSize);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	/**
	 * 设置进度角度，0 为空，360 为满圈
	 */
	public void setProgress(int i) {
		progress = i;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
				getHeight() - getPaddingTop() - getPaddingBottom());
		float stroke = Math.max(barWidth, rimWidth);
		// A square of side size is centered in the padded area and inset by half the thicker
		// stroke so both strokes stay inside: width 200, height 100, no padding and stroke 20 give
		// bounds from 60,10 to 140,90, and the strokes reach 50..150 by 0..100.
		float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2 + stroke / 2;
		float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2 + stroke / 2;
		RectF bounds = new RectF(left, top, left + size - stroke, top + size - stroke);

		canvas.drawOval(bounds, circlePaint);
		canvas.drawOval(bounds, rimPaint);
		if (contourSize > 0) {
			// The contour follows the outer edge of the thicker stroke.
			RectF outer = new RectF(bounds.left - stroke / 2, bounds.top - stroke / 2, bounds.right + stroke / 2,
					bounds.bottom + stroke / 2);
			canvas.drawOval(outer, contourPaint);
		}
		// Drawn after the rim so it covers it; -90 is the top and positive angles run clockwise.
		canvas.drawArc(bounds, -90, progress, false, barPaint);

		if (text != null && text.length() > 0) {
			float y = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
			canvas.drawText(text, bounds.centerX(), y, textPaint);
		}
	}
}
