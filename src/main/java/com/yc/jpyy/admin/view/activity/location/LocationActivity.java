/*
 * Starts LocationService while the screen is open and stops it when the screen is destroyed,
 * passing start and stop times in the same intent; the back image is the only view wired to
 * onClick.
 */
package com.yc.jpyy.admin.view.activity.location;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.yc.common.utils.DateUtils;
import com.yc.jpyy.admin.view.service.LocationService;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.view.base.BaseActivity;

public class LocationActivity extends BaseActivity {
	private ImageView layout_top_leftimg;
	private Intent startIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_loaction);
		super.onCreate(savedInstanceState);
		layout_top_leftimg = (ImageView) findViewById(R.id.layout_top_leftimg);
		layout_top_leftimg.setOnClickListener(this);

		// ----------------------------- 定位服务 --------------------------//
		startIntent = new Intent(LocationActivity.this, LocationService.class);
		// startTime is taken once, when the screen is created.
		startIntent.putExtra("startTime", DateUtils.getDate());
		startService(startIntent);

	}

	@Override
	protected void initView() {

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initAction() {

	}

	@Override
	public void onClick(View v) {
		// 返回: 关闭页面即停止记录
		finish();
	}

	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// stopTime is added to the intent that started the service, and that same intent is passed
		// to stopService.
		startIntent.putExtra("stopTime", DateUtils.getDate());
		stopService(startIntent);
	}
}
