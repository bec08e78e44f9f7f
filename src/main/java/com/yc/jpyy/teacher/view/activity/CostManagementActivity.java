package com.yc.jpyy.teacher.view.activity;

import android.os.Bundle;
import android.view.View;

import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.view.base.BaseActivity;

/**
 * Shows the activity_management layout under the title "收费管理"; its click, request and data hooks
 * are all empty.
 */
public class CostManagementActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, as in the other screens.
        setContentView(R.layout.activity_management);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Empty because this screen sends no requests.
     */
    @Override
    public void doRequestSuccess(String info, BaseBean object) {
    }


    @Override
    protected void initView() {
        setTopModleText("收费管理");


    }

    @Override
    protected void initAction() {

    }

    @Override
    protected void initData() {

    }

}
