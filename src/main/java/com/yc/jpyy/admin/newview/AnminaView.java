/*
 * Static helpers for fill-style views: two scale animations that grow a view from zero around a
 * right-edge pivot, a percent-string formatter, and a mapper that spreads a score across five
 * PersonCustomClipLoading views. None of them keep state between calls, so they may be called in
 * any order.
 */
package com.yc.jpyy.admin.newview;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class AnminaView {
	private static final String TAG = "TAG";

	/**
	 * Width grows from 0 to scale and height from 0 to full size in 20 ms; setFillAfter keeps that
	 * end state instead of snapping back once the animation finishes.
	 */
	public static void scaleAnimation2(float scale, View tv) { // 锚点设置为右下角
		Animation animation = new ScaleAnimation(0.0f, scale, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1f,
				Animation.RELATIVE_TO_SELF, 1f); // 设置放大动画
		animation.setDuration(20);
		animation.setFillAfter(true);
		tv.startAnimation(animation);
	}
	
	/**
	 * Same growth and timing as scaleAnimation2; only the vertical pivot differs, 0 instead of 1.
	 */
	public static void scaleAnimation3(float scale, View tv) { // android:pivotX="100%" android:pivotY="0"
		// 锚点设置为右上角
		Animation animation = new ScaleAnimation(0.0f, scale, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1f,
				Animation.RELATIVE_TO_SELF, 0f); // 设置放大动画
		animation.setDuration(20);
		animation.setFillAfter(true);
		tv.startAnimation(animation);
	}

	public static void formatMath(float num) {
		DecimalFormat decimalFormat = new DecimalFormat("##.##");
		decimalFormat.format(num);// format 返回的是字符串
	}

	/**
	 * Float division gives the share, which is formatted with no fraction digits and suffixed with
	 * %. For example, 1 of 3 gives 33.33 and returns "33%". An all_data of 0 gives infinity or NaN
	 * instead of throwing.
	 */
	public static String initSetPercent(int data, float all_data) {
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(0);
		float percent = data / all_data * 100;
		String string = nf.format(percent) + "%";
		return string;
	}

	/**
	 * Treats data as a 0 to 100 score split into five bands of 20, one band per view, where 10000
	 * means full. A band's partial fill is (data - band start) * 500, so 73 fills one to three,
	 * sets four to 6500 and leaves five at 0. Negative values empty all five, and values above 100
	 * match no branch and leave the views as they were.
	 */
	public static void initSetData(int data, PersonCustomClipLoading one, PersonCustomClipLoading two,
			PersonCustomClipLoading three, PersonCustomClipLoading four, PersonCustomClipLoading five) {
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(0);
		if (data != 0) {
			int parseInt = data;
			System.out.println(parseInt + "---int");
			if (parseInt == 100) {
				one.setData(10000);
				two.setData(10000);
				three.setData(10000);
				four.setData(10000);
				five.setData(10000);
			} else if (parseInt == 80) {
				one.setData(10000);
				two.setData(10000);
				three.setData(10000);
				four.setData(10000);
				five.setData(0);
			} else if (parseInt == 60) {
				one.setData(10000);
				two.setData(10000);
				three.setData(10000);
				four.setData(0);
				five.setData(0);
			} else if (parseInt == 40) {
				one.setData(10000);
				two.setData(10000);
				three.setData(0);
				four.setData(0);
				five.setData(0);
			} else if (parseInt == 20) {
				one.setData(10000);
				two.setData(0);
				three.setData(0);
				four.setData(0);
				five.setData(0);
			} else if (parseInt > 80 & parseInt < 100) {
				one.setData(10000);
				two.setData(10000);
				three.setData(10000);
				four.setData(10000);
				five.setData((parseInt - 80)*500);
			} else if (parseInt > 60 & parseInt < 80) {
				one.setData(10000);
				two.setData(10000);
				three.setData(10000);
				four.setData((parseInt - 60)*500);
				five.setData(0);
			} else if (parseInt > 40 & parseInt < 60) {
				one.setData(10000);
				two.setData(10000);
				three.setData((parseInt - 40)*500);
				four.setData(0);
				five.setData(0);
			} else if (parseInt > 20 & parseInt < 40) {
				one.setData(10000);
				two.setData((parseInt - 20)*500);
				three.setData(0);
				four.setData(0);
				five.setData(0);
			} else if (parseInt > 0 & parseInt < 20) {
				one.setData(parseInt*500);
				two.setData(0);
				three.setData(0);
				four.setData(0);
				five.setData(0);
			} else if (parseInt <= 0) {
				one.setData(0);
				two.setData(0);
				three.setData(0);
				four.setData(0);
				five.setData(0);
			}
		}else{
			one.setData(0);
			two.setData(0);
			three.setData(0);
			four.setData(0);
			five.setData(0);
		}
	}
}
