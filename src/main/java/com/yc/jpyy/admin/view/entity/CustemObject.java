/*
 * Wraps one string, empty by default, that toString returns unchanged.
 */
package com.yc.jpyy.admin.view.entity;

public class CustemObject {
	public String data = "";

	@Override
	public String toString() {
		return data;
	}
}
