/*
 * Collects feedback with a title, a body and a contact field, checks them when the submit button
 * is pressed, and sends them through FeedBackControl together with the stored drive school id. A
 * cancelable progress dialog covers the request, and cancelling it or destroying the screen
 * destroys the control. On success the server's info text is shown in a dialog whose button closes
 * the screen.
 */
package com.yc.jpyy.teacher.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lidroid.xutils.BitmapUtils;
import com.yc.animation.lib.ClickAnimationUtils;
import com.yc.common.view.CustomerDialog;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.common.util.GetEditTextValue;
import com.yc.jpyy.teacher.control.FeedBackControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.view.base.BaseActivity;

public class FeedBackActivity extends BaseActivity {
    private BitmapUtils mBitmapUtils;

    /**
     * HttpRequest assigns a new control on every valid submit and it is null until then, which is
     * why onDestroy checks for null.
     */
    private FeedBackControl mComplainAdviceControl;// 投诉建议控制器
    private EditText et_add_title, et_add_content, et_add_QQ;
    private Button bt_putin;
    /**
     * 投诉类型选择的数量
     */
    private int mTypeCount = 0;
    /**
     * 类型ID
     */
    private int type = 1;
    private final static int FILE_SELECT_CODE = 0x111;
    private Button bt_sumbit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_feedback);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTopModleText("内容");
        bt_putin = (Button) findViewById(R.id.bt_putin);
        et_add_title = (EditText) findViewById(R.id.et_add_title);//标题
        et_add_content = (EditText) findViewById(R.id.et_add_content);//内容
        et_add_QQ = (EditText) findViewById(R.id.et_add_QQ);//联系方式


    }

    @Override
    protected void initAction() {
        ClickAnimationUtils.ClickScaleAnim(bt_putin, 200);
        // The activity itself is the listener, so the click goes to onClick and is matched there
        // by view id.
        bt_putin.setOnClickListener(this);


    }

    @Override
    protected void initData() {


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_putin://提交
                // The checks run in order and stop at the first failure. Example: with a title "a"
                // and 14 characters of content, the 15-character dialog shows; content of 15 to
                // 150 characters passes, and 151 fails. Lengths count Java chars.
                if (et_add_title.getText().toString().length() < 1) {
                    showDialog("提示信息", "标题为空！", "确定", "", null, true);
                } else if (et_add_content.getText().toString().length() < 15) {
                    showDialog("提示信息", "内容不能少于15个字！", "确定", "", null, true);
                } else if (et_add_content.getText().toString().length() > 150) {
                    showDialog("提示信息", "内容不能多于150个字！", "确定", "", null, true);
                } else if (et_add_QQ.getText().toString().length() < 1) {
                    showDialog("提示信息", "联系方式不能为空", "确定", "", null, true);
                } else {
                    HttpRequest();
                }
                break;
        }

    }

    public void HttpRequest() {

        // A new control is built for each submit, so no fields carry over from an earlier attempt.
        mComplainAdviceControl = new FeedBackControl(FeedBackActivity.this);
        mComplainAdviceControl.title = GetEditTextValue.getEdittextValue(et_add_title);
        mComplainAdviceControl.content = GetEditTextValue.getEdittextValue(et_add_content);
        mComplainAdviceControl.contact = GetEditTextValue.getEdittextValue(et_add_QQ);
        // organizationId comes from the driveschoolid entry in CommonSharedPrefer, not from the
        // form.
        mComplainAdviceControl.organizationId = CommonSharedPrefer.get(this, CommonSharedPrefer.driveschoolid);
        // The progress dialog is shown after the fields are set and before doRequest, so the
        // cancel listener already has a control to destroy.
        showForNet("正在提交...");
        mComplainAdviceControl.doRequest();

    }

    public void showForNet(String message) {
        showProgressForNet(this, message, new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface arg0) {
                mComplainAdviceControl.onDestroy();
            }
        });
    }

    @Override
    public void doRequestSuccess(String info, BaseBean mBaseBean) {
        cancleProgress();
        // With a null bean, only the progress dialog closes and no dialog appears.
        if (mBaseBean != null) {
            showDialog("提示信息", info, null, "确定", new CustomerDialog.OnClickListener() {

                @Override
                public void onButtonClick(CustomerDialog mCustomerDialog, CharSequence buttonOk) {
                    finish();
                }
            }, true);
        }

    }

    @Override
    protected void onDestroy() {
        // The control is destroyed before super.onDestroy, and only if a submit ever created it.
        if (mComplainAdviceControl != null)
            mComplainAdviceControl.onDestroy();
        super.onDestroy();
    }


}
