/*
 * Reuses CustomClipLoading's drawing and only swaps the two colors, setting them after the parent
 * constructor so the first onDraw already uses them.
 */
package com.yc.jpyy.admin.newview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 长学条：蓝色为本地部分，绿色底为外地部分。
 * setData 取 0..10000（同 ClipDrawable 的 level），按比例从左向右填充。
 */
public class LongCustomClipLoading extends CustomClipLoading {

	public LongCustomClipLoading(Context context) {
		super(context);
		backColor = 0xFF4CAF50;
		fillColor = 0xFF1AA9FE;
	}

	public LongCustomClipLoading(Context context, AttributeSet attrs) {
		super(context, attrs);
		backColor = 0xFF4CAF50;
		fillColor = 0xFF1AA9FE;
	}
}
