/*
 * Compound view that pairs a title TextView with a content TextView, both filled from XML
 * attributes when the view is built; the setters and public fields let callers change either text
 * afterwards.
 */
package com.yc.jpyy.teacher.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yc.jpyy.teacher.R;

/*
 * 标题和标题对应的内容
 */

public class Text_Text extends RelativeLayout{
	private CharSequence text_ttitle;
	private CharSequence text_tcontent;
	public TextView message_title;
	public TextView message_content;
	
	
	public Text_Text(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Values are read by position, so index 0 must stay the title and index 1 the content in
		// the styleable's declared order; an unset attribute gives null text.
		TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.sty_text_text);
		this.text_ttitle = ta.getText(0);
		this.text_tcontent = ta.getText(1);
		ta.recycle();
		// Attaching to this makes the layout's views children of this view, which is why the
		// findViewById calls below can find them.
		LayoutInflater.from(context).inflate(R.layout.custome_text_text, this, true);
		this.message_title=(TextView)findViewById(R.id.custome_text_text_title);
		this.message_content=(TextView)findViewById(R.id.custome_text_text_info);
		this.message_title.setText(this.text_ttitle);
		this.message_content.setText(this.text_tcontent);
	}

	/**
	 * Built in code, it inflates the same layout with no title or content set.
	 */
	public Text_Text(Context context) {
		this(context, null);
	}
	
	public void setTextTitle(String titles){
		this.message_title.setText(titles);
	}
	
	public void setTextContent(String contents){
		this.message_content.setText(contents);
	}
}
