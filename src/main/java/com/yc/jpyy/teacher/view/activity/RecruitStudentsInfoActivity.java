/*
 * Shows a list of recruitment-promotion entries backed by RecruitStudentsAdapter. Tapping any row
 * opens RecruitStudentsInfoDetailActivity and the top-right image opens
 * RecruitStudentsInfoEditActivity. Neither intent carries extras, and onClick, doRequestSuccess
 * and initData do nothing.
 */
package com.yc.jpyy.teacher.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.view.adapter.RecruitStudentsAdapter;
import com.yc.jpyy.teacher.view.base.BaseActivity;

/**
 * 招生推广界面
 * 
 */
public class RecruitStudentsInfoActivity extends BaseActivity {
	ListView sug_list;

	RecruitStudentsAdapter mSugAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_recruitstudents);
		super.onCreate(savedInstanceState);

	}

	@Override
	public void onClick(View v) {
		

	}

	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {

	}

	@Override
	protected void initView() {
		setTopModleText("招生推广");
		sug_list = (ListView) findViewById(R.id.sug_list);
		mSugAdapter = new RecruitStudentsAdapter(this);
		sug_list.setAdapter(mSugAdapter);

	}

	@Override
	protected void initAction() {
		// The position and id are not passed on, so every row opens the same detail screen.
		sug_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			public void onItemClick(AdapterView<?> adapterView, View view, int position,
					long id) {
				Intent in = new Intent(RecruitStudentsInfoActivity.this,RecruitStudentsInfoDetailActivity.class);
				RecruitStudentsInfoActivity.this.startActivity(in);
				
			}
		});
		// The add icon is set on the top bar, and righttext, inherited from BaseActivity, receives
		// the click that opens the edit screen.
		setTopRightIMG(com.yc.jpyy.teacher.R.drawable.addclassicon);
		righttext.setOnClickListener(new View.OnClickListener() {

			
			public void onClick(View v) {
				Intent in = new Intent(RecruitStudentsInfoActivity.this,RecruitStudentsInfoEditActivity.class);
				RecruitStudentsInfoActivity.this.startActivity(in);

			}
		});
		

	}

	@Override
	protected void initData() {

	}

}
