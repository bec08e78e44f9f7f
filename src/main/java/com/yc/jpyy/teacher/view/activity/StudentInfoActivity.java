/*
 * Shows a student information screen with name, phone, rating and driving-age text views, a round
 * avatar image and a modify button. initView looks up the views and creates an ImageLoader, and
 * initAction gives the button a click animation and makes this activity its click listener.
 */
package com.yc.jpyy.teacher.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.yc.animation.lib.ClickAnimationUtils;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.util.ImageLoader;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.view.base.BaseActivity;
import com.yc.jpyy.teacher.view.widget.RoundImageView;

/**
 * 学员信息界面
 */

public class StudentInfoActivity extends BaseActivity
{
    private Button bt_infoModification;// 信息修改
    private TextView tv_userName, tv_userTel, tv_evl, tv_drivingAge; //姓名、电话、评价、驾龄
    private RoundImageView image_icon; // 头像
    /**
     * Created in initView with this activity as its context.
     */
    private ImageLoader mImageLoader;



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The layout is set before super.onCreate, so the views already exist if the base class
        // runs initView from there.
        setContentView(R.layout.activity_studentinfo);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView()
    {
        // 顶部的头部
        setTopModleText("学员信息");
        bt_infoModification = (Button) findViewById(R.id.bt_info_modification);
        tv_userName = (TextView) findViewById(R.id.tv_userName);
        tv_userTel = (TextView) findViewById(R.id.tv_tel);
        tv_evl = (TextView) findViewById(R.id.tv_evl);
        image_icon = (RoundImageView) findViewById(R.id.image_icon);
        tv_drivingAge = (TextView) findViewById(R.id.tv_drivingAge);
        image_icon = (RoundImageView) findViewById(R.id.image_icon);
        mImageLoader = new ImageLoader(this);

    }

    @Override
    protected void initAction()
    {
        // Adds the library's click scale effect, with 200 as its timing argument, before the
        // listener is attached, so both apply to the same button.
        ClickAnimationUtils.ClickScaleAnim(bt_infoModification, 200);
        bt_infoModification.setOnClickListener(this);

    }

    @Override
    protected void initData()
    {

    }

    @Override
    public void onClick(View v)
    {
    }

    @Override
    public void doRequestSuccess(String info, BaseBean mBaseBean)
    {


    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();


    }



}
