/*
 * Collects a feedback title, body and contact and submits them. onClick checks the fields in a
 * fixed order and shows a dialog for the first problem it finds. Only when every check passes does
 * HttpRequest fill a FeedBackControl, show a cancellable progress dialog and send the request.
 * doRequestSuccess closes the progress dialog and shows the server's message, and tapping that
 * dialog's button closes the screen.
 */
package com.yc.jpyy.admin.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lidroid.xutils.BitmapUtils;
import com.yc.animation.lib.ClickAnimationUtils;
import com.yc.common.view.CustomerDialog;
import com.yc.jpyy.admin.control.FeedBackControl;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.common.util.GetEditTextValue;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.view.base.BaseActivity;

public class FeedBackActivity extends BaseActivity {

	private FeedBackControl mComplainAdviceControl;
	private Button bt_putin;
	private int type = 1;
	private int mTypeCount = 0;
	private EditText et_add_title, et_add_content, et_add_QQ;
	/** 用于请求返回的 Code */
	private static final int FILE_SELECT_CODE = 0x0111;
	private BitmapUtils mBitmapUtils;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_feedback);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initView() {

		setTopModleText("内容");

		bt_putin = (Button) findViewById(R.id.bt_putin);

		et_add_title = (EditText) findViewById(R.id.et_add_title);
		et_add_content = (EditText) findViewById(R.id.et_add_content);
		et_add_QQ = (EditText) findViewById(R.id.et_add_QQ);

	}

	@Override
	protected void initAction() {
		ClickAnimationUtils.ClickScaleAnim(bt_putin, 200);
		bt_putin.setOnClickListener(this);
	}

	@Override
	protected void initData() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_putin:
			// Checks run top to bottom and stop at the first failure, so an empty title with a
			// 10-character body reports only the missing title.
			if (et_add_title.getText().toString().length() < 1) {
				showDialog("提示信息", "标题为空！", "确定", "", null, true);
			} else if (et_add_content.getText().toString().length() < 15) {
				showDialog("提示信息", "内容不能少于15个字！","确定", "", null, true);
			} else if (et_add_content.getText().toString().length() > 150) {
				showDialog("提示信息", "内容不能多于150个字！", "确定", "", null, true);
			} else if (et_add_QQ.getText().toString().length() < 1) {
				showDialog("提示信息", "联系方式不能为空", "确定", "", null, true);
			} else {
				HttpRequest();
			}
			break;

		default:
			break;
		}

	}

	public void HttpRequest() {
		mComplainAdviceControl = new FeedBackControl(
				this);
		mComplainAdviceControl.title = GetEditTextValue
				.getEdittextValue(et_add_title);
		mComplainAdviceControl.content = GetEditTextValue
				.getEdittextValue(et_add_content);
		mComplainAdviceControl.contact = GetEditTextValue
				.getEdittextValue(et_add_QQ);
		// The school id is read from shared preferences under the key "organizeid".
		mComplainAdviceControl.driveschoolid = (String) CommonSharedPrefer.get(this,
				"organizeid");
		showForNet("正在提交...");
		mComplainAdviceControl.doRequest();
	}

	public void showForNet(String message) {
		showProgressForNet(this, message, new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				// Cancelling the progress dialog tears down the request in flight.
				mComplainAdviceControl.onDestroy();
			}
		});
	}

	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {
		cancleProgress();
		// A null reply shows nothing, though the progress dialog has already been dismissed above.
		if (mBaseBean != null) {
			showDialog("提示信息", info, null, "确定", new CustomerDialog.OnClickListener() {

				@Override
				public void onButtonClick(CustomerDialog mCustomerDialog,
						CharSequence buttonOk) {
					finish();
				}
			}, true);
		}
	}

	@Override
	protected void onDestroy() {
		// The control exists only once a submit has passed validation.
		if (mComplainAdviceControl != null) {
			mComplainAdviceControl.onDestroy();
		}
		super.onDestroy();
	}

}
