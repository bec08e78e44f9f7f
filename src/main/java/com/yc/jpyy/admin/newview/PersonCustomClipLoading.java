/*
 * Paints the person shape in grey over the whole view, then paints it again in blue with the
 * canvas clipped to a left part whose width is data out of MAX.
 */
package com.yc.jpyy.admin.newview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 小人图标：灰色小人按 setData 的比例从左向右填成蓝色。
 * setData 取 0..10000（同 ClipDrawable 的 level），五个一组由 AnminaView.initSetData 设置。
 */
public class PersonCustomClipLoading extends View {
	private static final int MAX = 10000;
	private int data = 0;
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PersonCustomClipLoading(Context context) {
		super(context);
	}

	public PersonCustomClipLoading(Context context, AttributeSet attrs) {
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
		// 灰色小人
		mPaint.setColor(0xFFAEAEAE);
		drawPerson(canvas);
		// 按比例裁剪后画蓝色小人
		canvas.save();
		// Width 100 with data 5000 clips to x 0..50, so the left half of the figure turns blue.
		canvas.clipRect(0, 0, (float) getWidth() * data / MAX, getHeight());
		mPaint.setColor(0xFF1AA9FE);
		drawPerson(canvas);
		canvas.restore();
	}

	/** 头为圆，身体为圆角矩形 */
	private void drawPerson(Canvas canvas) {
		float width = getWidth();
		float height = getHeight();
		// radius is a fifth of the smaller side; the head touches the top edge, and the body
		// starts at 2.3 × radius, leaving a gap of 0.3 × radius below the head.
		float radius = Math.min(width, height) / 5;
		canvas.drawCircle(width / 2, radius, radius, mPaint);
		canvas.drawRoundRect(new RectF(width / 2 - radius * 1.5f, radius * 2.3f, width / 2 + radius * 1.5f, height),
				radius / 2, radius / 2, mPaint);
	}
}
