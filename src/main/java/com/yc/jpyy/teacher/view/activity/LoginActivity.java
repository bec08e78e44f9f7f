/*
 * Shows a login screen that signs in either as a coach or as an admin, chosen from a dropdown
 * opened from the top-bar label. The dropdown sets loginType. The login button checks the network
 * and non-empty fields, then fills either a LoginControl or a UserLoginControl with the typed
 * account and password and starts its request behind a cancellable progress dialog.
 * doRequestSuccess branches on the returned bean's control code, saves the profile into
 * CommonSharedPrefer, records a usage count, opens the matching main screen and finishes.
 * Whichever controls were created are released when the dialog is cancelled and again in
 * onDestroy.
 */
package com.yc.jpyy.teacher.view.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.yc.jpyy.admin.newview.AbstractSpinerAdapter;
import com.yc.jpyy.admin.newview.SpinerPopWindow;
import com.yc.jpyy.admin.view.activity.AdminMainActivity;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.common.config.HttpQequestFunctionCountUtils;
import com.yc.jpyy.teacher.common.util.GetEditTextValue;
import com.yc.jpyy.teacher.control.LoginControl;
import com.yc.jpyy.teacher.control.UserLoginControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.entity.LoginBean;
import com.yc.jpyy.teacher.model.entity.UserLoginBean;
import com.yc.jpyy.teacher.model.fileutil.LoginMessageUtil;
import com.yc.jpyy.teacher.view.base.BaseActivity;

import java.util.ArrayList;

/**
 * 用户登陆界面
 * 
 */
@SuppressLint("NewApi")
public class LoginActivity extends BaseActivity {
	private EditText et_userName;
	private EditText et_passWord;
	private Button login_button;
	private TextView layout_top_leftinfo;
	private LoginControl mLoginControl;
	private UserLoginControl mUserLoginControl;
	private SpinerPopWindow mSpinerPopWindow_start;
	private String passMd5;
	/**
	 * Holds the dropdown position last picked, so it indexes the data list below. Until the user
	 * picks, it stays 0 and the coach login runs.
	 */
	private int loginType = 0;// 0代表教练登录 1代表管理端登录

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_login);
		super.onCreate(savedInstanceState);

	}

	/**
	 * Order matters: index 0 is the coach option and index 1 the admin option, matching the values
	 * loginType takes.
	 */
	private ArrayList<String> data = new ArrayList<String>();

	protected void initView() {
		setTopModleText("用户登录");
		cancelTopleftImg();
		data.add("教练端");
		data.add("管理端");
		et_userName = (EditText) findViewById(R.id.et_Username);
		et_passWord = (EditText) findViewById(R.id.et_passWord);
		login_button = (Button) findViewById(R.id.login_button);
		layout_top_leftinfo = (TextView) findViewById(R.id.layout_top_leftinfo);
		if (!CheckNetwork()) {
			showMessage("网络未连接！");
		}

		// Prefills the account with the IDCard value that either successful login branch writes,
		// so the last account used reappears.
		et_userName.setText(CommonSharedPrefer.get(LoginActivity.this,
				CommonSharedPrefer.IDCard));

		mSpinerPopWindow_start = new SpinerPopWindow(LoginActivity.this);
		// Loads the two options into the dropdown; selecting one triggers the listener set in
		// initAction.
		mSpinerPopWindow_start.refreshData(data, 0);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The hint follows the label text, not loginType, so returning to this screen keeps the
		// hint in step with the side shown in the top bar.
		if (layout_top_leftinfo.getText().toString().equals("管理端")) {
			et_userName.setHint("请输入管理端账号");
		} else {
			et_userName.setHint("请输入身份证号");
		}
	}

	protected void initData() {
	}

	/**
	 * Coach login: the account field goes out as IdCardNo and the password field's text is stored
	 * in passMd5 and set as the control's password.
	 */
	private void HttpRequest() {
		mLoginControl = new LoginControl(this);
		// 获取IdCard
		mLoginControl.IdCardNo = GetEditTextValue.getEdittextValue(et_userName);
		passMd5 = GetEditTextValue.getEdittextValue(et_passWord);
		mLoginControl.password = passMd5;
		showForNet("正在登录...");
		mLoginControl.doRequest();
	}

	/**
	 * Admin login: the same two fields go to UserLoginControl as username and password.
	 */
	private void UserLoginHttp() {
		mUserLoginControl = new UserLoginControl(this);
		mUserLoginControl.password = GetEditTextValue.getEdittextValue(et_passWord);
		mUserLoginControl.username = GetEditTextValue.getEdittextValue(et_userName);
		showForNet("正在登录...");
		mUserLoginControl.doRequest();
	}
	
	/**
	 * Both controls are null-checked on cancel because only the one for the chosen login side may
	 * have been created.
	 */
	private void showForNet(String str) {
		showProgressForNet(LoginActivity.this, str, new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				if (mLoginControl != null) {
					mLoginControl.onDestroy();
				}
				if (mUserLoginControl != null) {
					mUserLoginControl.onDestroy();
				}
			}
		});
	}

	protected void initAction() {
		login_button.setOnClickListener(this);
		layout_top_leftinfo.setOnClickListener(this);
		// 选择登录端后更新登录类型和账号提示
		mSpinerPopWindow_start
				.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {
					@Override
					public void onItemClick(int pos) {
						if (pos >= 0 && pos <= data.size()) {
							// The picked position becomes loginType, and the label and hint are
							// switched to match. For example, picking position 1 shows the admin
							// text and the admin-account hint.
							loginType = pos;
							layout_top_leftinfo.setText(data.get(pos));
							if (data.get(pos).equals("管理端")) {
								et_userName.setHint("请输入管理端账号");
							} else {
								et_userName.setHint("请输入身份证号");
							}
						}
					}
				});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_top_leftinfo:
			mSpinerPopWindow_start.setWidth(layout_top_leftinfo.getWidth());
			mSpinerPopWindow_start.showAsDropDown(layout_top_leftinfo);

			break;
		// 登陆按钮
		case R.id.login_button:
			// The checks run in order and stop at the first failure. With no network a network
			// dialog appears. With an empty account or password a prompt dialog appears and no
			// request starts.
			if (!CheckNetwork()) {
				showCheckNetDialog();
			} else if (et_userName.getText().toString().length() < 1) {
				showDialog("提示信息", "请输入账号！", null, "确定", null, true);
			} else if (et_passWord.getText().toString().length() < 1) {
				showDialog("提示信息", "请输入密码！", null, "确定", null, true);
			} else {
				// Only 0 and 1 start a request; any other value does nothing.
				if (loginType == 0) {
					HttpRequest();
				} else if (loginType == 1){
					UserLoginHttp();
				}
			}
			break;
		}
	}

	@Override
	public void doRequestFall(String info, BaseBean mBaseBean) {
		// After the base handling, a failed login clears the saved REMBER_PWD flag.
		super.doRequestFall(info, mBaseBean);
		CommonSharedPrefer.putboolean(LoginActivity.this,
				CommonSharedPrefer.REMBER_PWD, false);
	}

	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {
		// The progress dialog is closed first, so it is dismissed even when the bean is null and
		// the screen stays open.
		cancleProgress();
		if (mBaseBean != null) {
			if (mBaseBean.mControlCode == BaseBean.ControlCode.LoginControl) {
				// Only the first entry of the returned data list is read; each of its profile
				// fields is copied into shared preferences under its own key.
				LoginBean mLoginBean = (LoginBean) mBaseBean;
				CommonSharedPrefer.put(LoginActivity.this, "userId", mLoginBean.data.get(0).id);
				CommonSharedPrefer.put(LoginActivity.this,
						CommonSharedPrefer.REALNAME,
						mLoginBean.data.get(0).teachername);
				CommonSharedPrefer.put(LoginActivity.this,
						CommonSharedPrefer.BIRTHDAY,
						mLoginBean.data.get(0).birthday);
				CommonSharedPrefer.put(LoginActivity.this,
						CommonSharedPrefer.TEL,
						mLoginBean.data.get(0).mobilephone);
				CommonSharedPrefer.put(LoginActivity.this,
						CommonSharedPrefer.ADDRESS,
						mLoginBean.data.get(0).address);
				CommonSharedPrefer.put(LoginActivity.this,
						CommonSharedPrefer.TEACHVEHICLETYPE,
						mLoginBean.data.get(0).techvehicletype);
				CommonSharedPrefer.put(LoginActivity.this,
						CommonSharedPrefer.driveschoolid,
						mLoginBean.data.get(0).driveschoolid);
				CommonSharedPrefer.put(LoginActivity.this,
						CommonSharedPrefer.driveyear,
						mLoginBean.data.get(0).driveyear);
				CommonSharedPrefer.put(LoginActivity.this,
						CommonSharedPrefer.STUDYDRIVIINGTYPE,
						mLoginBean.data.get(0).drivevehicletype);

				CommonSharedPrefer.put(LoginActivity.this,
						CommonSharedPrefer.DRIVINGAGE,
						mLoginBean.data.get(0).teachyear);
				CommonSharedPrefer.put(LoginActivity.this,
						CommonSharedPrefer.USERIMGURL,
						mLoginBean.data.get(0).techpic);

				CommonSharedPrefer.put(LoginActivity.this,
						CommonSharedPrefer.SCORE,
						mLoginBean.data.get(0).Score);
				CommonSharedPrefer.put(LoginActivity.this,
						CommonSharedPrefer.SCHOOLNAME,
						mLoginBean.data.get(0).Name);
				CommonSharedPrefer.put(LoginActivity.this,
						CommonSharedPrefer.EvalClass,
						mLoginBean.data.get(0).EvalClass);
				CommonSharedPrefer.put(LoginActivity.this,
						CommonSharedPrefer.VehicleLevel,
						mLoginBean.data.get(0).VehicleLevel);
				CommonSharedPrefer.put(LoginActivity.this,
						CommonSharedPrefer.CourseLevel,
						mLoginBean.data.get(0).CourseLevel);
				// Marks the login as remembered and saves the typed account so the next launch can
				// prefill it.
				CommonSharedPrefer.putboolean(LoginActivity.this,
						CommonSharedPrefer.REMBER_PWD, true);
				CommonSharedPrefer.put(LoginActivity.this,
						CommonSharedPrefer.IDCard, et_userName.getText()
								.toString());
				// LOGINSETTING is "0" for a coach login and "1" for an admin login, the same
				// values as loginType.
				CommonSharedPrefer.put(this, "LOGINSETTING", "0");
				new HttpQequestFunctionCountUtils(); // 功能统计
				// Records one use of this function under the given code.
				HttpQequestFunctionCountUtils.getInstance().HttpQequestJLFunctionCount("JP_JL_008");
				LoginMessageUtil.saveWeatherAllInfo(LoginActivity.this, mLoginBean);
				Intent in = new Intent(this, MainActivity.class);
				startActivity(in);
			} else if (mBaseBean.mControlCode == BaseBean.ControlCode.UserLoginControl){
				// The admin bean carries a single data object rather than a list, and its fields
				// are saved under plain string keys.
				UserLoginBean mUserLoginBean = (UserLoginBean) mBaseBean;
				CommonSharedPrefer.put(LoginActivity.this,
						CommonSharedPrefer.IDCard, et_userName.getText()
								.toString());
				CommonSharedPrefer.put(this, "LOGINSETTING", "1");
				CommonSharedPrefer.putboolean(LoginActivity.this,
						CommonSharedPrefer.REMBER_PWD, true);
				CommonSharedPrefer.put(this, "Photo", mUserLoginBean.data.Photo);
				CommonSharedPrefer.put(this, "id", mUserLoginBean.data.id);
				CommonSharedPrefer.put(this, "drivename", mUserLoginBean.data.drivename);
				CommonSharedPrefer.put(this, "name", mUserLoginBean.data.name);
				CommonSharedPrefer.put(this, "organizeid", mUserLoginBean.data.driverId);
				CommonSharedPrefer.put(this, "gpsid", mUserLoginBean.data.gpsid);
				new HttpQequestFunctionCountUtils(); // 功能统计
				HttpQequestFunctionCountUtils.getInstance().HttpQequestGLFunctionCount("JP_GL_015");
				Intent in = new Intent(this, AdminMainActivity.class);
				startActivity(in);
			}
			// Runs for any non-null bean, including one whose control code matches neither branch.
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// Releases any control still alive, then the usage counter's resources, before the base
		// teardown.
		if (mLoginControl != null) {
			mLoginControl.onDestroy();
		}
		if (mUserLoginControl != null) {
			mUserLoginControl.onDestroy();
		}
		new HttpQequestFunctionCountUtils();
		HttpQequestFunctionCountUtils.getInstance().onDestroys();
		super.onDestroy();
	}
}
