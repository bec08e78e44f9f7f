/*
 * Reads a text field as a string, or as an int that falls back to 0 when the text is empty or not
 * a number.
 */
package com.yc.jpyy.teacher.common.util;

import android.widget.EditText;
import android.widget.TextView;

public class GetEditTextValue {

	public static String getEdittextValue(TextView edit) {
		if( edit.getText()!=null){
			return edit.getText().toString();
		}
		return "";
	}
	
	public static int getEdittextIntegerValue(EditText edit) {
		int iRet =0 ;
		try {
			if( edit.getText()!=null){
				iRet = Integer.valueOf(edit.getText().toString());
			}		
		} catch (Exception e) {
		}
		return iRet;
		
	}
	
}
