/*
 * A compound view of a title TextView and a content TextView, inflated into this RelativeLayout.
 * Their starting text comes from the sty_text_text XML attributes, and the setters can change it
 * later.
 */
package com.yc.jpyy.admin.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yc.jpyy.teacher.R;

public class Text_AdminText extends RelativeLayout {
	public TextView message_title;
	public TextView message_content;
	private Context context;
	private CharSequence text_ttitle;
	private CharSequence text_tcontent;

	/**
	 * Built in code, it inflates the same layout with no title or content set.
	 */
	public Text_AdminText(Context context) {
		this(context, null);

	}

	public Text_AdminText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		TypedArray styleable = context.obtainStyledAttributes(attrs, R.styleable.sty_text_text);
		// Indices 0 and 1 are the first two sty_text_text attributes, read as title then content;
		// getText returns null when one is unset, and the TextView then shows nothing.
		text_ttitle = styleable.getText(0);
		text_tcontent = styleable.getText(1);
		styleable.recycle();

		LayoutInflater inflater = LayoutInflater.from(context);
		// attachToRoot true adds the inflated children straight into this layout, which lets
		// findViewById below find them.
		inflater.inflate(R.layout.text_admintextitme, this, true);
		message_title = (TextView) findViewById(R.id.admincustome_text_text_title);
		message_content = (TextView) findViewById(R.id.admincustome_text_text_info);

		// These fixed colours, black title and grey content, override whatever the layout sets;
		// setTextContentColor can still change the content colour afterwards.
		message_title.setTextColor(Color.parseColor("#000000"));
		message_content.setTextColor(Color.parseColor("#808080"));
		message_title.setText(text_ttitle);
		message_content.setText(text_tcontent);
	}
	public void setTextTitle(String ss){
		message_title.setText(ss);
	}
	public void setTextContent(String ss){
		message_content.setText(ss);
	}
	public void setTextContentColor(int color){
		message_content.setTextColor(color);
	}

}
