/*
 * Custom view that paints a fixed four-slice pie on a white background, each slice 25 percent.
 * onMeasure derives radius from the measured width and onDraw reads it, so drawing depends on a
 * measure pass having run first. The first three slices share one bounding box. The last is drawn
 * in its own box, centred on the point XChartCalc returns for that slice's mid-angle at a tenth of
 * the radius.
 */
package com.yc.jpyy.admin.newview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.yc.jpyy.teacher.R;

public class PanelPieChart2 extends View {

	private final float[] arrPer = { 25f, 25f, 25f, 25f };
	/**
	 * Parallel to arrPer: entry i colors slice i, so both arrays must keep the same length.
	 */
	private final int[] arrColorRgb = { getResources().getColor(R.color.dark_blue), getResources().getColor(R.color.dark_blue),
			getResources().getColor(R.color.dark_blue), getResources().getColor(R.color.rose_red) };

	private final int offsetBlock = 3;
	float radius;

	public PanelPieChart2(Context context, AttributeSet set) {
		super(context, set);
	}

	public PanelPieChart2(Context context) {
		super(context);
	}

	@Override
	public void onDraw(Canvas c) {

		final float cirX = 75;
		final float cirY = 75;
		
		c.drawColor(Color.WHITE);

		float cirR_x = cirX - radius; // left
		float cir_R_y = cirY - radius; // top

		float cirB_x = cirX + radius; // right
		float cirB_y = cirY + radius; // bottom

		RectF cirRF = new RectF(cirR_x - 5f, cir_R_y, cirB_x - 5f, cirB_y);
		Paint PaintArc = new Paint();
		Paint PaintLabel = new Paint();

		PaintLabel.setColor(Color.WHITE);
		// 设置字体大小
		PaintLabel.setTextSize(16);
		XChartCalc xcalc = new XChartCalc();

		float StartAngle = 0;
		float Percentage = 0;
		for (int i = 0; i < arrPer.length; i++) {
			Percentage = (float) 360 * (float) (arrPer[i] / 100f);
			// Rounds the sweep to two decimals via an int round trip; for 25 percent, 360 * 0.25 =
			// 90, and 9000 / 100 gives 90.0.
			Percentage = (float) Math.round(Percentage * 100) / 100;

			PaintArc.setColor(arrColorRgb[i]);
			if (i == arrPer.length - 1) {
				float nowRadius = radius / 10f;
				xcalc.CalcArcEndPointXY(cirX, cirY, nowRadius, StartAngle + Percentage / 2f);
				cirR_x = xcalc.getPosX() - radius;
				cir_R_y = xcalc.getPosY() - radius;

				cirB_x = xcalc.getPosX() + radius;
				cirB_y = xcalc.getPosY() + radius;
				RectF cirRF2 = new RectF(cirR_x - 5f, cir_R_y, cirB_x - 5f, cirB_y);
				c.drawArc(cirRF2, StartAngle, Percentage, true, PaintArc);
				xcalc.CalcArcEndPointXY(xcalc.getPosX(), xcalc.getPosY(), radius - radius / 2f / 2f,
						StartAngle + Percentage / 2f);
			} else {
				c.drawArc(cirRF, StartAngle, Percentage, true, PaintArc);
				xcalc.CalcArcEndPointXY(cirX, cirY, radius - radius / 2f / 2f, StartAngle + Percentage / 2f);
			}

			// Slices follow each other, so the four sweeps of 90 start at 0, 90, 180 and 270
			// degrees.
			StartAngle = StartAngle + Percentage;
		}
	}

	/**
	 * radius is two fifths of the width in int arithmetic before becoming a float: a width of 301
	 * gives 602 / 5 = 120.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// 测量视图
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		// 此处得到的是该自定义饼图组件的宽度值
		radius = width * 2 / 5;
	}
}
