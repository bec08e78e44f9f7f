/*
 * A GridView that, while hasScrollBar is true, measures its height against a huge AT_MOST limit,
 * so it takes the full height of all its rows instead of scrolling.
 */
package com.yc.jpyy.admin.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class CustomerCourserAndAppointGridView extends GridView{

	public CustomerCourserAndAppointGridView(Context context) {
		this(context, null);
	}
	public CustomerCourserAndAppointGridView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}
	
	public CustomerCourserAndAppointGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public boolean hasScrollBar = true;
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if(hasScrollBar){
			// 设置大小
			int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,  
					MeasureSpec.AT_MOST);  
			super.onMeasure(widthMeasureSpec, expandSpec);  
		}else{
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

}
