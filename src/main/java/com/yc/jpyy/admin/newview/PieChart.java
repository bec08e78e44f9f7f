/*
 * Draws one wedge per entry in a circle centered in the view, each sized by its value's share of
 * the summed values, starting at the top and going clockwise, with each title written inside its
 * wedge.
 */
package com.yc.jpyy.admin.newview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * 饼图：每块的角度按其数值占总数的比例，颜色取自 TitleValueColorEntity，块上写标题。
 */
public class PieChart extends View {

	private List<TitleValueColorEntity> data;
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PieChart(Context context) {
		super(context);
	}

	public PieChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 设置数据，调用方随后 invalidate() 重画
	 */
	public void setData(List<TitleValueColorEntity> data) {
		this.data = data;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (data == null) {
			return;
		}
		int sum = 0;
		for (TitleValueColorEntity entity : data) {
			sum += entity.getValue();
		}
		// Nothing is drawn for null data or a zero total, which also keeps the division below from
		// running with a zero divisor.
		if (sum == 0) {
			return;
		}
		float radius = Math.min(getWidth(), getHeight()) / 2f;
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
		mTextPaint.setColor(0xFF333333);
		mTextPaint.setTextSize(radius / 6);
		mTextPaint.setTextAlign(Paint.Align.CENTER);

		float startAngle = -90;
		for (TitleValueColorEntity entity : data) {
			// Values 1 and 3 give sweeps of 90 and 270 degrees; the first wedge spans -90 to 0, so
			// its title sits at -45 degrees.
			float sweep = 360f * entity.getValue() / sum;
			mPaint.setColor(entity.getColor());
			canvas.drawArc(oval, startAngle, sweep, true, mPaint);
			if (sweep > 0) {
				// 标题写在这一块的中线上
				double angle = Math.toRadians(startAngle + sweep / 2);
				// Titles sit at 60% of the radius along the wedge's middle angle; a wedge with
				// zero sweep gets no title.
				float x = cx + (float) (radius * 0.6 * Math.cos(angle));
				float y = cy + (float) (radius * 0.6 * Math.sin(angle));
				canvas.drawText(entity.getTitle(), x, y, mTextPaint);
			}
			startAngle += sweep;
		}
	}
}
