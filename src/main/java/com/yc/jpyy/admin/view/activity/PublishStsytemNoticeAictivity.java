/*
 * Publishes a system notice from a title field and a content field. onClick runs checkData, and
 * only if it passes does httpRequest fill AdminPublishStsytemNoticeAictivityControl with the
 * stored user and organization ids plus the text, then start the request and show a progress
 * dialog. Cancelling that dialog destroys the control. doRequestSuccess closes the dialog and
 * finishes the screen only when it receives a non-null bean.
 */
package com.yc.jpyy.admin.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.yc.animation.lib.ClickAnimationUtils;
import com.yc.jpyy.admin.control.AdminPublishStsytemNoticeAictivityControl;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.application.NewYCApplication;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.view.base.AdminBaseActivity;

/**
 * 系统公告管理-->发布公告 Activity
 * 
 * @ClassName: PublishStsytemNoticeAictivity
 */
public class PublishStsytemNoticeAictivity extends AdminBaseActivity {

	private Button bt_notice_putin;
	private EditText mTitle;
	private EditText mContent;
	private AdminPublishStsytemNoticeAictivityControl mAdminPublishStsytemNoticeAictivityControl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.activity_publishstsytemnotice);
		super.onCreate(savedInstanceState);
		// A single control is created here and reused by every submit; the dialog's cancel handler
		// and onDestroy both release it.
		mAdminPublishStsytemNoticeAictivityControl = new AdminPublishStsytemNoticeAictivityControl(
				this);
		NewYCApplication.addActivity(this);
	}

	@Override
	protected void initView() {
		setTopModleText("公发布告");
		bt_notice_putin = (Button) this.findViewById(R.id.bt_notice_putin);

		mTitle = (EditText) this.findViewById(R.id.et_notice_title);
		mContent = (EditText) this.findViewById(R.id.et_notice_content);
	}

	@Override
	protected void initAction() {
		ClickAnimationUtils.ClickScaleAnim(bt_notice_putin, 200);
		bt_notice_putin.setOnClickListener(this);
	}

	@Override
	protected void initData() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_notice_putin:
			if (checkData()) {
				httpRequest();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 验证是否可以提交
	 */
	private boolean checkData() {
		String sTitle = mTitle.getText().toString().trim();
		String sContent = mContent.getText().toString().trim();
		boolean result = true;
		// The title is checked first, so when both fields are blank only the title prompt appears.
		// Whitespace-only input counts as blank because of the trim.
		if (sTitle == null || sTitle.length() < 1) {
			Toast.makeText(this, "请输入标题", Toast.LENGTH_LONG).show();
			result = false;
		} else if (sContent == null || sContent.length() < 1) {
			Toast.makeText(this, "请输入公告内容", Toast.LENGTH_LONG).show();
			result = false;
		}
		return result;
	}

	private void httpRequest() {
		// The ids come from shared preferences under the keys "id" and "organizeid".
		mAdminPublishStsytemNoticeAictivityControl.userId = CommonSharedPrefer
				.get(this, "id");
		mAdminPublishStsytemNoticeAictivityControl.organizationId = CommonSharedPrefer
				.get(this, "organizeid");
		// Title and content are sent untrimmed even though checkData tested the trimmed text, so
		// surrounding spaces reach the request.
		mAdminPublishStsytemNoticeAictivityControl.title = mTitle.getText()
				.toString();
		mAdminPublishStsytemNoticeAictivityControl.content = mContent.getText()
				.toString();
		mAdminPublishStsytemNoticeAictivityControl.doRequest();
		showForNet("提交中");
	}

	public void showForNet(String message) {
		showProgressForNet(PublishStsytemNoticeAictivity.this, message,
				new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface arg0) {
						if (mAdminPublishStsytemNoticeAictivityControl != null) {
							mAdminPublishStsytemNoticeAictivityControl
									.onDestroy();
						}
					}
				});
	}

	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {
		cancleProgress();
		// A null bean is reported as a failure and the screen stays open, so the user can submit
		// again.
		if (mBaseBean == null) {
			showMessage("公告发布失败！", true);
		} else {
			showMessage("公告发布成功！", true);
			this.finish();
		}
	}

	@Override
	protected void onDestroy() {
		if (mAdminPublishStsytemNoticeAictivityControl != null) {
			mAdminPublishStsytemNoticeAictivityControl.onDestroy();
		}
		super.onDestroy();
	}

}
