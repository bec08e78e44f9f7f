/*
 * Interface with two no-argument callbacks, detail and queqin, that an implementer supplies.
 */
package com.yc.jpyy.teacher.view.widget;

/*
 * 点击详情/缺勤接口
 */

public interface OnClickListenerIn {
	
	public abstract void detail();

	public abstract void queqin();

}
