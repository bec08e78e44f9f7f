package com.yc.jpyy.admin.newview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 长学条：蓝色为本地部分，绿色底为外地部分。
 * setData 取 0..10000（同 ClipDrawable 的 level），按比例从左向右填充。
 */
public class LongCustomClipLoading extends View {
	private static final int MAX = 10000;
	private int data = 0;
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LongCustomClipLoading(Context context) {
		super(context);
	}

	public LongCustomClipLoading(Context context, AttributeSet attrs) {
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
		mPaint.setColor(0xFF4CAF50);
		canvas.drawRect(0, 0, width, height, mPaint);
		// 已填充部分
		mPaint.setColor(0xFF1AA9FE);
		canvas.drawRect(0, 0, (float) width * data / MAX, height, mPaint);
	}
}
