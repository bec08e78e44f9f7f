/*
 * Edits the teacher's lesson reminder: an on/off toggle and a lead time of 1 to 5 hours. initData
 * loads the saved values from shared preferences. The toggle and the list dialog change only the
 * type and hourse fields. The OK button sends these through SetRemindControl, and the preferences
 * are rewritten only when the reply has error code 0.
 */
package com.yc.jpyy.teacher.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.yc.animation.lib.ClickAnimationUtils;
import com.yc.common.view.CustomerDialog;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.common.util.ToastView;
import com.yc.jpyy.teacher.common.util.Util;
import com.yc.jpyy.teacher.control.SetRemindControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.view.base.BaseActivity;

/**
 * 系统设置
*/
public class SettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
	private TextView sp_time;
	private Button bt_setOk;
	CharSequence[] itemsList;
	private String type;
	/**
	 * hourse holds a string from "1" to "5". It is sent as the lead time and also picks the
	 * preselected row in the dialog.
	 */
	private String hourse = "1";
	private ToggleButton setphot;
	private CustomerDialog dialog;
	SetRemindControl mSetRemindControl;
	
	/**
	 * type holds SWITCONE when the reminder is on and SWITCO when it is off.
	 */
	public static final String SWITCONE = "1";
	public static final String SWITCO = "0";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_setting);
		super.onCreate(savedInstanceState);
		itemsList = getResources().getStringArray(R.array.setting_time);
	}

	@Override
	protected void initView() {
		setTopModleText("系统设置");
		
		sp_time = (TextView) findViewById(R.id.sp_time);
		bt_setOk = (Button) findViewById(R.id.bt_setOk);
		setphot = (ToggleButton) findViewById(R.id.set_phot);
		
		sp_time.setOnClickListener(this);
	}

	@Override
	protected void initAction() {
		ClickAnimationUtils.ClickScaleAnim(bt_setOk,200);
		bt_setOk.setOnClickListener(this);
		// The toggle only records the new state in type; nothing is sent until OK is pressed.
		setphot.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if(isChecked) {
					type = SWITCONE;
				} else {
					type = SWITCO;
				}
			}
		});
	}

	@Override
	protected void initData() {
		type = CommonSharedPrefer.get(this, CommonSharedPrefer.REMINDSTATE);
		String savedHourse = CommonSharedPrefer.get(this, CommonSharedPrefer.REMINDTIEM);
		// A missing or empty saved lead time falls back to "1".
		hourse = (savedHourse == null || savedHourse.length() == 0) ? "1" : savedHourse;
		setphot.setChecked(Util.isOk(type));
		sp_time.setText(new StringBuilder(String.valueOf(hourse)).append("小时").toString());
	}

	public void HttpRequest() {
		mSetRemindControl = new SetRemindControl(this);
		mSetRemindControl.userId = CommonSharedPrefer.get(this, "userId");
		mSetRemindControl.hourse = hourse;
		mSetRemindControl.type = type;
		showForNet("正在设置...");
		mSetRemindControl.doRequest();
	}
	
	public void showForNet(String message) {
		showProgressForNet(this, message, new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				// 取消网络时调用代码
				mSetRemindControl.onDestroy();
			}
		});
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sp_time:
			initDialog();
			dialog.show();
			break;
		case R.id.bt_setOk:
			HttpRequest();
			break;
		}
	}
	
	private void initDialog() {
		// The dialog is rebuilt on every tap. Row position 0–4 maps to hourse "1"–"5", and the
		// saved value picks the starting row, so "3" preselects index 2. A non-numeric hourse
		// would make parseInt throw.
		String[] hourItems = {"1小时", "2小时", "3小时", "4小时", "5小时" };
		dialog = CustomerDialog.getListViewDialogBuilder(this)
				.setSingleChoiceItems("请选择提前时间(单位 /小时):", hourItems, new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						hourse = String.valueOf(position + 1);
						sp_time.setText(new StringBuilder(String
								.valueOf(hourse)).append("小时").toString());
					}
				}, Integer.parseInt(hourse) - 1).create();
	}
	
	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {
		cancleProgress();
		if (mBaseBean != null) {
			// Error code 0 is success: the dialog is shown and both preferences are written, and
			// finish() waits for the OK tap. Any other code only shows a toast.
			if(mBaseBean.errorcode == 0) {
				showDialog("提示信息", "设置成功", null, "确定", new CustomerDialog.OnClickListener() {
					@Override
					public void onButtonClick(CustomerDialog mCustomerDialog,
							CharSequence buttonOk) {
						finish();
					}
				}, true);
				// Any type other than "1", including null, is stored as "0".
				if(SWITCONE.equals(type)) {
					CommonSharedPrefer.put(this,  CommonSharedPrefer.REMINDSTATE, SWITCONE);	
				} else {
					CommonSharedPrefer.put(this,  CommonSharedPrefer.REMINDSTATE, SWITCO);
				}
				CommonSharedPrefer.put(this,  CommonSharedPrefer.REMINDTIEM, hourse);
			} else {
				ToastView.showMessage(this, "设置失败");
			}
		}
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	}
	
	@Override
	protected void onDestroy() {
		// The control is destroyed with the screen so its callback cannot reach a destroyed
		// activity.
		if (mSetRemindControl != null) {
			mSetRemindControl.onDestroy();
		}
		super.onDestroy();
	}
	
}
