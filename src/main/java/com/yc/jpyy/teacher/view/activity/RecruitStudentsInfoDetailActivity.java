/*
 * Shows the recruitment detail screen: it sets the layout and the title and does nothing more. Its
 * click, request-result, action and data methods have empty bodies, and no intent extras are read.
 */
package com.yc.jpyy.teacher.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.view.base.BaseActivity;

/**
 * 招生信息详情界面
 * 
 */
public class RecruitStudentsInfoDetailActivity extends BaseActivity {
	TextView title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_recruitstudents_detail);
		super.onCreate(savedInstanceState);
	}

	public void onClick(View v) {

	}

	public void doRequestSuccess(String info, BaseBean mBaseBean) {

	}

	@Override
	protected void initView() {
		setTopModleText("招生信息详情");

	}

	@Override
	protected void initAction() {
		

	}

	@Override
	protected void initData() {

	}

}
