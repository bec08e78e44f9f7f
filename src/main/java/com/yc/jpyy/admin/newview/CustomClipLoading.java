/*
 * Draws a horizontal bar: backColor fills the whole view, then fillColor covers a left part whose
 * width is data out of MAX.
 */
package com.yc.jpyy.admin.newview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 考试情况条：玫红为本省部分，橘色底为外省部分。
 * setData 取 0..10000（同 ClipDrawable 的 level），按比例从左向右填充。
 */
public class CustomClipLoading extends View {
	private static final int MAX = 10000;
	private int data = 0;
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	// 底色与填充色
	protected int backColor = 0xFFFF9800;
	/**
	 * Protected so subclasses can set both colors in their constructors, before the first draw.
	 */
	protected int fillColor = 0xFFE91E63;

	public CustomClipLoading(Context context) {
		super(context);
	}

	public CustomClipLoading(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 设置填充比例，0 为空，10000 为满
	 */
	public void setData(int data) {
		this.data = data;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		int height = getHeight();
		// 底色
		mPaint.setColor(backColor);
		canvas.drawRect(0, 0, width, height, mPaint);
		// 已填充部分
		mPaint.setColor(fillColor);
		// Computed in float, so width 300 with data 2500 puts the filled part's right edge at 75.
		canvas.drawRect(0, 0, (float) width * data / MAX, height, mPaint);
	}
}
