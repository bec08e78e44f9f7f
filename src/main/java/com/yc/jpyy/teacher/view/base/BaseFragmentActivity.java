package com.yc.jpyy.teacher.view.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.model.inf.BasesInf;

/**
 * 基础FragmentActivity Subclasses call setContentView before super.onCreate. onCreate then binds
 * the top bar (include_top) and runs initView, initParams, initDate and addListener in that order.
 * 
 */
public abstract class BaseFragmentActivity extends FragmentActivity implements
		BasesInf, View.OnClickListener {
	private ImageView lefttextImg;
	private TextView modletext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initTop();
		initView();
		initParams();
		initDate();
		addListener();
	}

	/**
	 * 标题栏 The back button closes the screen until a subclass sets its own listener.
	 */
	private void initTop() {
		lefttextImg = (ImageView) findViewById(R.id.layout_top_leftimg);
		modletext = (TextView) findViewById(R.id.layout_top_modleinfo);
		if (lefttextImg != null) {
			lefttextImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
	}

	protected abstract void initView();

	protected abstract void initParams();

	protected abstract void initDate();

	protected abstract void addListener();

	/**
	 * 设置标题
	 */
	public void setTopModleText(String text) {
		modletext.setText(text);
	}

	/**
	 * 隐藏返回按钮
	 */
	public void cancelTopleftImg() {
		lefttextImg.setVisibility(View.GONE);
	}
}
