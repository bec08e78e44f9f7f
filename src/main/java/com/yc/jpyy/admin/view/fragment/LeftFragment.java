/*
 * Side menu with the user's stored name and photo, plus rows that open admin screens or log out.
 * onCreateView fills the header from the stored "drivename" and "Photo" values and routes every
 * wired click to onClick. Most menu rows first report a code to the shared
 * HttpQequestFunctionCountUtils instance and then start their activity. The exit button asks
 * whether to log out or quit. onDestroy calls onDestroys on that same shared instance.
 */
package com.yc.jpyy.admin.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yc.common.view.CustomerDialog;
import com.yc.jpyy.admin.view.activity.SetPasswordAdminActivity;
import com.yc.jpyy.admin.view.activity.SystemNoticeActivity;
import com.yc.jpyy.admin.view.activity.ViolationManageActivity;
import com.yc.jpyy.admin.view.activity.location.CarLocationActivity;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.application.NewYCApplication;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.common.config.HttpQequestFunctionCountUtils;
import com.yc.jpyy.teacher.common.util.xUtilsImageLoader;
import com.yc.jpyy.teacher.view.activity.AboutUsActivity;
import com.yc.jpyy.teacher.view.activity.WelcomeActivity;
import com.yc.jpyy.teacher.view.widget.RoundImageView;

public class LeftFragment extends Fragment implements View.OnClickListener {
	public LinearLayout ll_myIdea, ll_mySettings;
	public LinearLayout ll_mySystem, ll_myUserInfo, ll_myAboutus,
			ll_mySetPassword, ll_spgl, ll_sfgl, ll_zstg, ll_learn;
	private RoundImageView img_myIcon;
	private TextView tv_myName;
	private Button bt_myoutbutton;
	private LinearLayout ll_mytrackreplay,ll_carLocation;
	private xUtilsImageLoader mBitmapUtils;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	// 2.重写onCreateView来填充布局
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.layout_menu, null);
		// 获取页面控件实例
		img_myIcon = (RoundImageView) v.findViewById(R.id.img_myIcon);
		tv_myName = (TextView) v.findViewById(R.id.tv_myName);
		ll_mySetPassword = (LinearLayout) v.findViewById(R.id.ll_mysetpassword); // 修改密码
		ll_mySystem = (LinearLayout) v.findViewById(R.id.ll_mysystem);
		// The image loader is created before the header image is displayed from the stored "Photo"
		// value further down.
		mBitmapUtils= new xUtilsImageLoader(getActivity());
		ll_myAboutus = (LinearLayout) v.findViewById(R.id.ll_myaboutus);
		ll_myIdea = (LinearLayout) v.findViewById(R.id.ll_myidea);
		ll_mytrackreplay = (LinearLayout) v.findViewById(R.id.ll_mytrackreplay);
		ll_carLocation = (LinearLayout) v.findViewById(R.id.ll_carLocation);

		ll_mySetPassword.setOnClickListener(this);
		ll_mySystem.setOnClickListener(this);
		ll_myAboutus.setOnClickListener(this);
		ll_myIdea.setOnClickListener(this);
		tv_myName.setText(CommonSharedPrefer.get(getActivity(),
				"drivename"));
		mBitmapUtils.display(img_myIcon, CommonSharedPrefer.get(getActivity(),
				"Photo"));
		ll_mytrackreplay.setOnClickListener(this);
		// 退出按钮
		bt_myoutbutton = (Button) v.findViewById(R.id.bt_myoutbutton);
		bt_myoutbutton.setOnClickListener(this);
		ll_carLocation.setOnClickListener(this);
		// The car location row is given a click handler but hidden, so its case in onClick runs
		// only if the row is made visible elsewhere.
		ll_carLocation.setVisibility(View.GONE);
		
		return v;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}


	@Override
	public void onDestroy() {
		new HttpQequestFunctionCountUtils();
		// Calls onDestroys on the shared counter when the menu is destroyed.
		HttpQequestFunctionCountUtils.getInstance().onDestroys();
		super.onDestroy();
	}

	@Override
	public void onClick(View arg0) {
		Intent in;
		switch (arg0.getId()) {
			case R.id.ll_mysetpassword:
				new HttpQequestFunctionCountUtils();
				// Each of the four menu rows reports its own code, from JP_GL_011 to JP_GL_014,
				// and then starts its screen from the host activity.
				HttpQequestFunctionCountUtils.getInstance().HttpQequestGLFunctionCount("JP_GL_011");

				in = new Intent(getActivity(), SetPasswordAdminActivity.class);
				getActivity().startActivity(in);
				break;
			case R.id.ll_mysystem:
				new HttpQequestFunctionCountUtils();
				HttpQequestFunctionCountUtils.getInstance().HttpQequestGLFunctionCount("JP_GL_012");
				in = new Intent(getActivity(), SystemNoticeActivity.class);
				getActivity().startActivity(in);
				break;
			case R.id.ll_myaboutus:
				new HttpQequestFunctionCountUtils();
				HttpQequestFunctionCountUtils.getInstance().HttpQequestGLFunctionCount("JP_GL_013");
				in = new Intent(getActivity(), AboutUsActivity.class);
				getActivity().startActivity(in);
				break;
			case R.id.ll_myidea:
				new HttpQequestFunctionCountUtils();
				HttpQequestFunctionCountUtils.getInstance().HttpQequestGLFunctionCount("JP_GL_014");
				in = new Intent(getActivity(), ViolationManageActivity.class);
				getActivity().startActivity(in);

				break;
			case R.id.bt_myoutbutton:
				// Through showDialog, "注销用户" fills the Cancel label and "退出程序" fills the OK label.
				// The listener decides by comparing the pressed button's text.
				showDialog("提示信息", "请选择执行操作？", "注销用户", "退出程序",
						new CustomerDialog.OnClickListener() {
							@Override
							public void onButtonClick(
									CustomerDialog mCustomerDialog,
									CharSequence buttonOk) {
								// Only the exact text "退出程序" quits. Any other text, such as "注销用户"
								// from the other button, takes the logout branch. Both branches
								// report the same code, JP_GL_016.
								if ("退出程序".equals(buttonOk)) {
									NewYCApplication.exit();
									getActivity().finish();
									new HttpQequestFunctionCountUtils();
									HttpQequestFunctionCountUtils.getInstance()
											.HttpQequestGLFunctionCount("JP_GL_016");
								} else {
									new HttpQequestFunctionCountUtils();
									HttpQequestFunctionCountUtils.getInstance().HttpQequestGLFunctionCount("JP_GL_016");
									// Logout sets the stored REMBER_PWD flag to false. It builds
									// the welcome-screen intent before calling
									// NewYCApplication.exit, then starts that screen and finishes
									// this activity.
									CommonSharedPrefer.putboolean(getActivity(),CommonSharedPrefer.REMBER_PWD,false);
									Intent in = new Intent(getActivity(),	WelcomeActivity.class);
									NewYCApplication.exit();
									getActivity().startActivity(in);
									getActivity().finish();

								}

							}
						}, true);

				break;
			case R.id.ll_mytrackreplay:// 轨迹回放: a car is picked in the car list, whose row opens its track
				// The track replay row and the car location row both open CarLocationActivity, and
				// neither reports a code.
				in=new Intent(getActivity(),CarLocationActivity.class);
				getActivity().startActivity(in);
				break;
			case R.id.ll_carLocation:// 实时位置
				in=new Intent(getActivity(),CarLocationActivity.class);
				getActivity().startActivity(in);
				break;
		}
	}

	/**
	 * Builds a CustomerDialog on the host activity with the given title, message and two labels,
	 * passing null in the slot after the labels. Cancelable goes to setCancelable, and the dialog
	 * is shown at once.
	 */
	public void showDialog(String title, String message, String Cancel,
			String OK, CustomerDialog.OnClickListener mOnClickListener,
			boolean Cancelable) {
		CustomerDialog.getDialogBuilder(getActivity())
				.setAllProperties(title, message, Cancel, OK, null,
						mOnClickListener).setCancelable(Cancelable).create()
				.show();
	}

}
