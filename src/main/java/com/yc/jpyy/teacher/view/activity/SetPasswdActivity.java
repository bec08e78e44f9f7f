/*
 * Lets the logged-in teacher change their password. initData fills a profile header from shared
 * preferences and the stored login bean. The button checks three fields and, if they pass, sends
 * the old and new values through SetPasswdControl behind a cancellable progress dialog. A success
 * callback shows the server's message, and its button closes the screen.
 */
package com.yc.jpyy.teacher.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.yc.animation.lib.ClickAnimationUtils;
import com.yc.common.view.CustomerDialog;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.common.util.GetEditTextValue;
import com.yc.jpyy.teacher.control.SetPasswdControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.entity.LoginBean;
import com.yc.jpyy.teacher.model.fileutil.LoginMessageUtil;
import com.yc.jpyy.teacher.view.base.BaseActivity;

/**
 *修改密码
 */
public class SetPasswdActivity extends BaseActivity {

	private TextView tv_psUName,tv_drivingAge,tv_evl,tv_teacherTel;
	private EditText et_oldPassWord;
	private EditText et_newPassWord;
	private EditText et_newtwoPassWord;
	private String mOldPass;
	private String mNewPass;
	private String mNewTwoPass;
	private Button bt_modification;
	private SetPasswdControl mSetPasswdControl;
	private LoginBean mLoginBean;
	private ImageView  image_icon;
	private BitmapUtils mImageLoader;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_setpasswd);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initView() {
		setTopModleText("修改密码");
		mImageLoader = new BitmapUtils(this);
		et_oldPassWord = (EditText) findViewById(R.id.et_old_password);
		et_newPassWord = (EditText) findViewById(R.id.et_new_passWord);
		et_newtwoPassWord = (EditText) findViewById(R.id.et_newtwo_passWord);
		bt_modification = (Button) findViewById(R.id.bt_modification);
		image_icon = (ImageView) findViewById(R.id.image_icon);
		
		tv_psUName = (TextView) findViewById(R.id.tv_psUName);
		tv_drivingAge = (TextView) findViewById(R.id.tv_drivingAge);
		tv_evl = (TextView) findViewById(R.id.tv_evl);
		tv_teacherTel = (TextView) findViewById(R.id.tv_teacherTel);
		// image_icon is looked up twice; this second lookup replaces the first, so the avatar is
		// loaded into RoundImageView01.
		image_icon = (ImageView) findViewById(R.id.RoundImageView01);
	}

	@Override
	protected void initAction() {
		// Adds a 200 ms press-scale effect to the button before the click listener is attached.
		ClickAnimationUtils.ClickScaleAnim(bt_modification,200);
		bt_modification.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		String Age=CommonSharedPrefer.get(this, CommonSharedPrefer.DRIVINGAGE);
		String tel=CommonSharedPrefer.get(this, CommonSharedPrefer.TEL);
		
		mLoginBean = LoginMessageUtil.getWeatherAllInfo(this);
		// Name and score come from the first entry of the stored login data, so a saved login bean
		// with a non-empty data list must exist.
		tv_psUName.setText(mLoginBean.data.get(0).teachername);
		tv_drivingAge.setText(Age+"年");
		tv_evl.setText(mLoginBean.data.get(0).Score+"分");
		tv_teacherTel.setText(tel);
		
		String url=CommonSharedPrefer.get(this, CommonSharedPrefer.USERIMGURL);
		mImageLoader.display(image_icon, url);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_modification:
			mOldPass=et_oldPassWord.getText().toString().trim();
			mNewPass=et_newPassWord.getText().toString().trim();
			mNewTwoPass=et_newtwoPassWord.getText().toString().trim();
			
			// Checks run in order, and the first failure shows a toast and stops. The old password
			// must be at least 6 characters after trimming, so "abc12" (5) fails here. Both new
			// entries must also be at least 6, and they must match.
			if(mOldPass==null||mOldPass.length()<6){
				Toast.makeText(this, "旧密码输入错误或长度少于6位！", Toast.LENGTH_LONG).show();
				return;
			}
			if(mNewPass==null||mNewPass.equals("")||mNewPass.length()<6){
				Toast.makeText(this, "新密码输入错误或长度少于6位！", Toast.LENGTH_LONG).show();
				return;
			}
			if(mNewTwoPass==null||mNewTwoPass.equals("")||mNewTwoPass.length()<6){
				Toast.makeText(this, "再次输入新密码错误或长度少于6位！", Toast.LENGTH_LONG).show();
				return;
			}
			// The match test uses the trimmed strings, so "abcdef " and "abcdef" count as equal.
			if(!mNewPass.equals(mNewTwoPass)){
				Toast.makeText(this, "两次输入的新密码不同！", Toast.LENGTH_LONG).show();
				return;
			}
			HttpRequest();
			break;		
		}
	}
	private String newpassMd5;
	/**
	 * A new control is built for each submit, and the values sent are read again through
	 * GetEditTextValue rather than taken from the trimmed strings checked in onClick.
	 */
	public void HttpRequest() {
		mSetPasswdControl = new SetPasswdControl(this);
		mSetPasswdControl.Id = CommonSharedPrefer.get(this,
				"userId");
		String oldpassMd5 = GetEditTextValue
				.getEdittextValue(et_oldPassWord);
		newpassMd5 = GetEditTextValue.getEdittextValue(et_newPassWord);
		mSetPasswdControl.oldpassword = oldpassMd5;
		mSetPasswdControl.newpassword = newpassMd5;
		showForNet("正在修改...");
		mSetPasswdControl.doRequest();
	}
	
	public void showForNet(String message) {
		// Cancelling the progress dialog destroys the control, so its result is dropped.
		showProgressForNet(this, message, new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				// 取消网络时调用代码
				mSetPasswdControl.onDestroy();
			}
		});
	}
	
	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {
		// Any non-null bean shows the server's info text, whatever its error code, and pressing OK
		// finishes the activity.
		cancleProgress();
		if (mBaseBean != null) {
			showDialog("提示信息", info, null, "确定",
					new CustomerDialog.OnClickListener() {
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
		if (mSetPasswdControl != null) {
			mSetPasswdControl.onDestroy();
		}
		super.onDestroy();
	}
}
