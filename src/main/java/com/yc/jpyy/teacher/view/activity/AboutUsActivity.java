/*
 * Shows the activity_aboutus layout under the title "关于我们". It makes no requests and reacts to no
 * clicks, so every BaseActivity hook except initView is empty.
 */
package com.yc.jpyy.teacher.view.activity;

import android.os.Bundle;
import android.view.View;

import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.view.base.BaseActivity;

public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate runs, the same order the other screens
        // here use.
        this.setContentView(R.layout.activity_aboutus);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTopModleText("关于我们");


    }

    @Override
    protected void initAction() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * This screen never starts a request, so neither request callback has any work to do.
     */
    @Override
    public void doRequestSuccess(String info, BaseBean mBaseBean) {

    }

    @Override
    public void doRequestFall(String info, BaseBean mBaseBean) {
    }
}
