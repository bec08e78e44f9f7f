/*
 * Holds a fixed title and value; the color is the only field that can change after construction,
 * through setColor.
 */
package com.yc.jpyy.admin.newview;

/**
 * 饼图的一块：标题、数值和颜色
 */
public class TitleValueColorEntity implements IHasColor {

	private String title;
	private int value;
	private int color;

	public TitleValueColorEntity(String title, int value, int color) {
		this.title = title;
		this.value = value;
		this.color = color;
	}

	public String getTitle() {
		return title;
	}

	public int getValue() {
		return value;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

}
