/*
 * Changes only waterColor, after the parent constructor runs; since the outer ring reuses the
 * water paint, the ring is blue too.
 */
package com.yc.jpyy.admin.newview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 今日课时预约情况（蓝色），画法同 MySinkingGreenView。
 * setPercent 取 0..1，圆内从底部往上按比例填充，中间写百分比。
 */
public class MySinkingBlueView extends MySinkingGreenView {

	public MySinkingBlueView(Context context) {
		super(context);
		waterColor = 0xFF1AA9FE;
	}

	public MySinkingBlueView(Context context, AttributeSet attrs) {
		super(context, attrs);
		waterColor = 0xFF1AA9FE;
	}
}
