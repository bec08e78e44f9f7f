/*
 * Changes the signed-in admin's password. initView fills a header from stored preferences:
 * drivename and name are shown only when they are not empty, and the stored Photo value is loaded
 * into the round icon through BitmapUtils. The modify button checks the three inputs in order.
 * Only when all checks pass does HttpRequest send the old and new passwords through
 * AdminSetPasswordControl, behind a cancellable progress dialog. doRequestSuccess closes the
 * dialog, then either reports failure or shows the server's message and finishes.
 */
package com.yc.jpyy.admin.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.yc.animation.lib.ClickAnimationUtils;
import com.yc.jpyy.admin.control.AdminSetPasswordControl;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.view.base.AdminBaseActivity;
import com.yc.jpyy.teacher.view.widget.RoundImageView;

public class SetPasswordAdminActivity extends AdminBaseActivity {
	private EditText et_oldPassWord,et_newPassWord,et_newtwoPassWord;
	private TextView tv_drivingAge,tv_psUName;
	private Button bt_modification;
	private AdminSetPasswordControl mAdminSetPasswordControl;
	/**
	 * Trimmed copies of the three inputs. They are taken on each button click and read later by
	 * HttpRequest.
	 */
	private String mOldPass,mNewPass,mNewTwoPass;
	private BitmapUtils mBitmapUtils;
	private RoundImageView img_myIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_setpasswordadmin);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initView() {
		setTopModleText("修改密码");
		mBitmapUtils=new BitmapUtils(this);
		img_myIcon =(RoundImageView)findViewById(R.id.RoundImageView01);
		et_oldPassWord=(EditText)findViewById(R.id.et_old_adminpassword);
		et_newPassWord=(EditText)findViewById(R.id.et_new_adminpassWord);
		et_newtwoPassWord=(EditText)findViewById(R.id.et_newtwo_adminpassWord);
		tv_psUName=(TextView)findViewById(R.id.tv_psUName);
		tv_drivingAge=(TextView)findViewById(R.id.tv_drivingAge);
		bt_modification=(Button)findViewById(R.id.bt_adminModification);
		// Each header line is hidden when its stored value is empty, instead of being shown blank.
		if(CommonSharedPrefer.get(this,"drivename").equals("")){
			tv_psUName.setVisibility(View.GONE);
		}else{
			tv_psUName.setVisibility(View.VISIBLE);
			tv_psUName.setText(CommonSharedPrefer.get(this,"drivename"));
		}
		if(CommonSharedPrefer.get(this,"name").equals("")){
			tv_drivingAge.setVisibility(View.GONE);
		}else{
			tv_drivingAge.setVisibility(View.VISIBLE);
			tv_drivingAge.setText(CommonSharedPrefer.get(this,"name"));
		}
		mBitmapUtils.display(img_myIcon, CommonSharedPrefer.get(this, "Photo"));


	}

	@Override
	protected void initAction() {
		ClickAnimationUtils.ClickScaleAnim(bt_modification,200);
		bt_modification.setOnClickListener(this);
	}

	@Override
	protected void initData() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bt_adminModification://修改密码
				mOldPass=et_oldPassWord.getText().toString().trim();
				mNewPass=et_newPassWord.getText().toString().trim();
				mNewTwoPass=et_newtwoPassWord.getText().toString().trim();
				// The checks run in order and only the first failure is reported: the old password
				// must not be empty, the new password must be at least 6 characters, the
				// confirmation must be at least 6, and then both must match. Example: new abc123
				// with confirmation abc124 passes both length checks and fails on the match. Input
				// is trimmed, so " abc12 " counts as 5 characters and is rejected.
				if(mOldPass!=null&&mOldPass.length()>=1){
					if(mNewPass!=null&&!mNewPass.equals("")&&mNewPass.length()>=6){
						if(mNewTwoPass!=null&&!mNewTwoPass.equals("")&&mNewTwoPass.length()>=6){
							if(mNewPass.equals(mNewTwoPass)){
								HttpRequest();
							}else{
								showMessage("两次输入的新密码不同！");
							}
						}else{
							showMessage("再次输入新密码错误或长度少于6位！");
						}
					}else{
						showMessage("新密码输入错误或长度少于6位！");
					}
				}else{
					showMessage("请输入旧密码");
				}
				break;
			default:
				break;
		}

	}

	/**
	 * This is called only from HttpRequest, after the control has been assigned, so the cancel
	 * listener always has a control to destroy.
	 */
	public void showForNet(String message) {
		DialogInterface.OnCancelListener call=new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				mAdminSetPasswordControl.onDestroy();
			}

		};
		showProgressForNet(this, message, call);
	}

	private void HttpRequest() {
		// The account is identified by the stored IDCard value. newpassword takes the confirmation
		// entry, which equals mNewPass once the checks have passed. A new control per request, as a
		// cancelled one is destroyed.
		mAdminSetPasswordControl=new AdminSetPasswordControl(this);
		mAdminSetPasswordControl.username= CommonSharedPrefer.get(this, CommonSharedPrefer.IDCard);
		mAdminSetPasswordControl.oldpassword=mOldPass;
		mAdminSetPasswordControl.newpassword=mNewTwoPass;
		showForNet("正在修改...");
		mAdminSetPasswordControl.doRequest();
	}

	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {
		cancleProgress();
		// A null bean counts as failure. Otherwise the server's info text is shown as a toast and
		// the screen closes.
		if(mBaseBean==null){
			showMessage("修改密码失败！", true);
		}else{
				Toast.makeText(this,info, Toast.LENGTH_SHORT).show();
				finish();
		}

	}

	@Override
	protected void onDestroy() {

		// Null if no request was ever sent, for example when the user leaves after a failed check.
		if(mAdminSetPasswordControl!=null){
			mAdminSetPasswordControl.onDestroy();
		}
		super.onDestroy();
	}
}
