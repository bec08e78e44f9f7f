/*
 * Shows the driving-school admin home screen: a sliding left menu holding LeftFragment, a header
 * with the stored photo, admin name and school name, count views filled from two server requests,
 * and a grid of tiles that open statistics and query screens. onCreate builds the menu, binds the
 * views, wires the clicks and then sends both requests with the stored organizeid. Replies arrive
 * in doRequestSuccess, which tells them apart by mControlCode. The car total is written at once,
 * while the base counts are stored in data and applied to the views through mHandler. Most tile
 * clicks record a usage code through HttpQequestFunctionCountUtils before starting their activity.
 */
package com.yc.jpyy.admin.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.lidroid.xutils.BitmapUtils;
import com.yc.jpyy.admin.control.CoachMessageControl;
import com.yc.jpyy.admin.control.GetDrivingAllInforControl;
import com.yc.jpyy.admin.control.SystemBaseCountControl;
import com.yc.jpyy.admin.newbean.DrivingAllInforBeans;
import com.yc.jpyy.admin.view.entity.SystemBaseCountBean;
import com.yc.jpyy.admin.view.fragment.LeftFragment;
import com.yc.jpyy.admin.view.widget.MemuButtonDialog;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.common.config.HttpQequestFunctionCountUtils;
import com.yc.jpyy.teacher.common.util.ToastView;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;
import com.yc.jpyy.teacher.view.widget.RoundImageView;

public class AdminMainActivity extends SlidingFragmentActivity implements 
	View.OnClickListener,BasesInf{
	private GetDrivingAllInforControl mAllInforControl;
	private Fragment mContent;
	private RoundImageView layout_top_leftimg;
	private BitmapUtils mBitmapUtils;
	private LinearLayout	Layout_01,Layout_02,Layout_03,Layout_04,Layout_05,
							Layout_06,Layout_07,Layout_08,Layout_09;
	private TableLayout TableLayout1;
	private  LinearLayout layout_top_with_buttom_tmp;
	private  TextView layout_top_modleinfo,tv_adminname,tv_schoolname,
	tv_student_count,tv_car_count,tv_yiyue_count,tv_keyue_count;
	private Button btn_percent;
	private ImageView ll_imag;
	/**
	 * Base counts from the last system-count reply. doRequestSuccess writes them before it sends
	 * message 1, and mHandler reads them when it handles that message, so they are set by the time
	 * they are read.
	 */
	private SystemBaseCountBean.SystemBaseCount data;
	private SystemBaseCountControl mSystemBaseCountControl;
	private CoachMessageControl mCoachMessageControl;
	private int flag=0;
	private TextView topTextView;
	private MemuButtonDialog mpickDialog;
	/**
	 * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
	 * the first press is always treated as the first of a pair.
	 */
	private long fristTime;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_adminmain);
		// The menu is built first, then the views are bound and wired. The requests go out last,
		// after every view they fill has been found.
		initSlidingMenu(savedInstanceState);
		initView();
		initAction();	  	
		httpRequest();
	}
	/**
	 * 初始化侧滑布局控件
	 */
	private void initSlidingMenu(Bundle savedInstanceState) {
		// The menu layout becomes the behind view, and LeftFragment is placed in its menu_frame
		// container. commit schedules the replace rather than running it immediately.
		setBehindContentView(R.layout.menu_frame_left);
		FragmentTransaction t = this.getSupportFragmentManager()
				.beginTransaction();
		LeftFragment frag = new LeftFragment();
		t.replace(R.id.menu_frame, frag);
		t.commit();

		// customize the SlidingMenu
		SlidingMenu sm = getSlidingMenu();// 得到侧边栏
		sm.setMode(SlidingMenu.LEFT);// 设置向左弹出 RIGHT:向右弹出 LEFT_RIGHT:两边都可弹出
		sm.setShadowWidthRes(com.yc.common.utils.R.dimen.shadow_width);// 得到xml定义好的宽度
		sm.setShadowDrawable(null);// 设置阴影
		sm.setBehindOffsetRes(com.yc.common.utils.R.dimen.slidingmenu_offset);// 设置滑开时候的偏移值
		sm.setFadeDegree(0.35f);
		// Full-screen touch mode lets a swipe anywhere on the content open the menu.
		sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);// 设置那管触摸才能滑动
		sm.setBehindScrollScale(0.0f);
	}
	
	public void httpRequest(){
		//获取管理员首页数据
		mSystemBaseCountControl = new SystemBaseCountControl(this);
		// Both requests use the same stored organizeid, under different field names.
		// doRequestSuccess tells their replies apart by mControlCode, not by the order they arrive
		// in.
		mSystemBaseCountControl
		.driveschoolid=CommonSharedPrefer.get(this, "organizeid");
		mSystemBaseCountControl.doRequest();
		// 车辆总数
		mAllInforControl = new GetDrivingAllInforControl(this);
		mAllInforControl.schoolId = CommonSharedPrefer.get(this, "organizeid");
		mAllInforControl.doRequest();
	}
	@SuppressLint("NewApi")
	protected void initView() {
		mBitmapUtils= new BitmapUtils(this);
		layout_top_with_buttom_tmp = (LinearLayout) findViewById(R.id.layout_top_with_buttom_tmp);
		//设置标头名称
		layout_top_modleinfo=(TextView) findViewById(R.id.layout_top_modleinfo);
		layout_top_modleinfo.setText("首页");
		//标头
		layout_top_leftimg=(RoundImageView) findViewById(R.id.RoundImageView01);
		ll_imag=(ImageView) findViewById(R.id.ll_imag);
		Layout_01=(LinearLayout) findViewById(R.id.Layout_01);
		Layout_02=(LinearLayout) findViewById(R.id.Layout_02);
		Layout_03=(LinearLayout) findViewById(R.id.Layout_03);
		Layout_04=(LinearLayout) findViewById(R.id.Layout_04);
		Layout_05=(LinearLayout) findViewById(R.id.Layout_05);
		Layout_06=(LinearLayout) findViewById(R.id.Layout_06);
		Layout_07=(LinearLayout) findViewById(R.id.Layout_07);
		Layout_08=(LinearLayout) findViewById(R.id.Layout_08);
		// Layout_09 holds the view with id Layout_10. onClick matches it under case
		// R.id.Layout_10, the registration statistics tile.
		Layout_09=(LinearLayout) findViewById(R.id.Layout_10);
		//用户及统计信息
		tv_adminname=(TextView) findViewById(R.id.tv_adminname);
		tv_schoolname=(TextView) findViewById(R.id.tv_schoolname);
		tv_student_count=(TextView) findViewById(R.id.tv_student_count);
		tv_car_count=(TextView) findViewById(R.id.tv_car_count);
		tv_yiyue_count=(TextView) findViewById(R.id.tv_yiyue_count);
		btn_percent=(Button) findViewById(R.id.btn_percent);
		tv_keyue_count=(TextView) findViewById(R.id.tv_keyue_count);
		// Loads the stored Photo value into the header image through xUtils BitmapUtils.
		mBitmapUtils.display(ll_imag, CommonSharedPrefer.get(AdminMainActivity.this, "Photo"));
		// The admin name and school name rows are each hidden when the stored value equals the
		// empty string, and shown with that value otherwise.
		if (CommonSharedPrefer.get(AdminMainActivity.this, "drivename").equals("")) {
			tv_adminname.setVisibility(View.GONE);
		} else {
			tv_adminname.setVisibility(View.VISIBLE);
			tv_adminname.setText(CommonSharedPrefer.get(AdminMainActivity.this, "drivename"));
		}
		if (CommonSharedPrefer.get(AdminMainActivity.this, "name").equals("")) {
			tv_schoolname.setVisibility(View.GONE);
		} else {
			tv_schoolname.setVisibility(View.VISIBLE);
			tv_schoolname.setText(CommonSharedPrefer.get(AdminMainActivity.this, "name"));
		}
	}

	protected void initAction() {
		Layout_01.setOnClickListener(this);
		Layout_02.setOnClickListener(this);
		Layout_03.setOnClickListener(this);
		Layout_04.setOnClickListener(this);
		Layout_05.setOnClickListener(this);
		Layout_06.setOnClickListener(this);
		Layout_07.setOnClickListener(this);
		Layout_08.setOnClickListener(this);
		Layout_09.setOnClickListener(this);
		// The top-left area toggles the sliding menu and the top-right area opens the menu dialog;
		// both are handled in onClick alongside the tiles.
		layout_top_with_buttom_tmp.setOnClickListener(this);
		findViewById(R.id.layout_top_rightinfo).setOnClickListener(this);

	}
	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {
		// A null bean is ignored: no usage count is recorded and the count views keep their layout
		// defaults. The car total comes in its own reply.
		if (mBaseBean != null && mBaseBean.mControlCode == BaseBean.ControlCode.GetDrivingAllInforControl) {
			// Assumes listData has at least one entry. The first entry's allCarCount is shown with
			// the unit suffix, so 12 becomes "12辆".
			tv_car_count.setText(((DrivingAllInforBeans) mBaseBean).listData.get(0).allCarCount + "辆");
		} else if (mBaseBean != null)
		{
			//首页成功返回++
			HttpQequestFunctionCountUtils.getInstance().HttpQequestGLFunctionCount("JP_GL_001");
			// Any other non-null bean is taken as the system-count reply. Usage code JP_GL_001 is
			// recorded, and the cast assumes the bean is a SystemBaseCountBean.
			SystemBaseCountBean mSystemBaseCountBean = (SystemBaseCountBean) mBaseBean;
			data = mSystemBaseCountBean.data;
			// The views are not updated here; the update is posted to mHandler as message 1.
			Message msg = Message.obtain();
			msg.what=1;
			mHandler.sendMessage(msg);
		}
	}
	@Override
	public void doRequestFall(String info, BaseBean mBaseBean) {
	}
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {

			case 1:
				//获取数据后给图层赋值
				tv_student_count.setText(data.stucount+"人");
				// percents is shown with a percent sign, so 85 becomes "85%". The three counts get
				// the person suffix.
				btn_percent.setText(data.percents+"%");
				tv_yiyue_count.setText(data.hasAppointmentCount+"人");
				tv_keyue_count.setText(data.appointmentCount+"人");
				break;

			default:
				break;
			}
		};
	};

	@Override
	public void onClick(View v) {
		// Each statistics tile records its own usage code, JP_GL_002 to JP_GL_009, and then starts
		// its screen. Layout_02 starts its screen without recording a code.
		switch (v.getId()) {
		case R.id.layout_top_with_buttom_tmp:
			toggle();
			break;
		case R.id.layout_top_rightinfo:
			// 菜单按钮的弹出窗口
			mpickDialog = new MemuButtonDialog(this);
			mpickDialog.show();
			break;
		case R.id.Layout_08:
			//首页财务管理++
			new HttpQequestFunctionCountUtils();
			HttpQequestFunctionCountUtils.getInstance().HttpQequestGLFunctionCount("JP_GL_002");
			Intent in = new Intent(AdminMainActivity.this,FinancialStatisticsActivity.class);
			startActivity(in);
			break;
		case R.id.Layout_06:
			//首页考试统计++
			new HttpQequestFunctionCountUtils();
			HttpQequestFunctionCountUtils.getInstance().HttpQequestGLFunctionCount("JP_GL_003");
			Intent in1 = new Intent(AdminMainActivity.this,TestStatActivity.class);
			startActivity(in1);
			break;
		case R.id.Layout_10:
			//首页点击报名统计++
			new HttpQequestFunctionCountUtils();
			HttpQequestFunctionCountUtils.getInstance().HttpQequestGLFunctionCount("JP_GL_004");
			startActivity(new Intent(this, RegistrationStatisticsActivity.class));
			break;
		case R.id.Layout_04:
			//首页点击反馈统计++
			new HttpQequestFunctionCountUtils();
			HttpQequestFunctionCountUtils.getInstance().HttpQequestGLFunctionCount("JP_GL_005");
			Intent in2=new Intent(AdminMainActivity.this,FeedBackStatisticsActivity.class);
			startActivity(in2);
			break;
		case R.id.Layout_03:
			//首页点击教练++
			new HttpQequestFunctionCountUtils();
			HttpQequestFunctionCountUtils.getInstance().HttpQequestGLFunctionCount("JP_GL_006");
			Intent in3=new Intent(AdminMainActivity.this,CoachPhonebookActivity.class);
			startActivity(in3);
			break;
		case R.id.Layout_07:
			//首页点击学员统计++
			new HttpQequestFunctionCountUtils();
			HttpQequestFunctionCountUtils.getInstance().HttpQequestGLFunctionCount("JP_GL_007");
			Intent in4=new Intent(this, StudentStatisticsActivity.class);
			startActivity(in4);
			break;
		case R.id.Layout_01:
			//首页点击约课情况++
			new HttpQequestFunctionCountUtils();
			HttpQequestFunctionCountUtils.getInstance().HttpQequestGLFunctionCount("JP_GL_008");
			Intent in6= new Intent(AdminMainActivity.this,  CourserAndAppointActivity.class);
			startActivity(in6);
			break;
		case R.id.Layout_05:
			//首页点击学员查询++
			new HttpQequestFunctionCountUtils();
			HttpQequestFunctionCountUtils.getInstance().HttpQequestGLFunctionCount("JP_GL_009");
			Intent in5=new Intent(this, SeekStudentInfoActivity.class);
			startActivity(in5);
			break;
		case R.id.Layout_02:
			Intent in2_0=new Intent(this, SearchAppointCourseActivity.class);
			startActivity(in2_0);
			break;
			
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// A first back press only shows the toast; a second one within two seconds leaves the
		// screen and stores REMBER_PWD as true.
		long now = System.currentTimeMillis();
		// Because fristTime starts at 0, the first press always passes this test. For example,
		// presses at t and t+1500 ms give a gap of 1500, which is not over 2000, so the second
		// press exits. A second press at t+2500 only shows the toast again and restarts the
		// window.
		if (now - fristTime > 2000) {
			fristTime = now;
			ToastView.showMessage(AdminMainActivity.this, "再按一次返回键退出程序");
			return;
		}
		super.onBackPressed();
		CommonSharedPrefer.putboolean(AdminMainActivity.this, CommonSharedPrefer.REMBER_PWD, true);
		finish();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
