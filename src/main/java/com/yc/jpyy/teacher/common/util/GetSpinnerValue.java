/*
 * Maps a spinner's selected position to a value. The value comes either from a parallel string
 * array or from the "code" entry of the adapter item, which must be a Map of strings.
 */
package com.yc.jpyy.teacher.common.util;

import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import java.util.Map;

public class GetSpinnerValue {
	public static String getSpinnerValueByPosition(Spinner spinner,String[] kv){
		String strCode="";
		
		// A null array, or a position at or past its end, leaves the empty string.
		if(kv!=null && kv.length >spinner.getSelectedItemPosition()){
			strCode = kv[spinner.getSelectedItemPosition()];	}
		
		return strCode;
		
	}
	
	
	
	@SuppressWarnings("unchecked")
	public static String getSpinnerValueByPosition(Spinner spinner){
		String strCode="";
		
		if(spinner!=null ){

			
		        SpinnerAdapter adapter = spinner.getAdapter();
		        Map<String, String> mapkey = (Map<String, String>) adapter.getItem(spinner.getSelectedItemPosition());
		        strCode = mapkey.get("code");
		    }
		
		
		return strCode;
		
	}
	
	
public static int getSpinnerIntValueByPosition(Spinner spinner,String[] kv){
		
		int iRet=0;
		// An empty entry gives 0 without parsing, while a non-numeric entry throws
		// NumberFormatException.
		if(kv.length >spinner.getSelectedItemPosition() && kv[spinner.getSelectedItemPosition()].length()>0){
			iRet = Integer.valueOf(kv[spinner.getSelectedItemPosition()]);
		}
		
		return iRet;
	}
	
	
}
