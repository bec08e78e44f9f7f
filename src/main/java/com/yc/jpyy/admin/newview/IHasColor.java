/*
 * Contract for objects whose int color value can be read and replaced.
 */
package com.yc.jpyy.admin.newview;

public interface IHasColor {
	
	public int getColor();

	public void setColor(int color);

}
