/*
 * Screen for adding a course on a given date. The intent supplies the list of time slots, the
 * course number, the date and the teacher id. Two popup dropdowns fill in the time-slot and
 * discount fields, and they share one item listener that uses flag to tell them apart. The submit
 * button checks the inputs in a fixed order and copies them, with the stored admin and school ids,
 * into AddClassMessageControl before calling doRequest. On success the screen closes and posts
 * message 6, whose handler broadcasts an action so other screens can reload their course lists.
 */
package com.yc.jpyy.admin.view.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yc.animation.lib.ClickAnimationUtils;
import com.yc.jpyy.admin.control.AddClassMessageControl;
import com.yc.jpyy.admin.util.AdminSharedPrefer;
import com.yc.jpyy.admin.view.entity.CustemObject;
import com.yc.jpyy.admin.view.widget.AbstractSpinerAdapter;
import com.yc.jpyy.admin.view.widget.CustemSpinerAdapter;
import com.yc.jpyy.admin.view.widget.SpinerPopWindow;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.common.util.MessageReceiver;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.view.base.AdminBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AddCourseActivity extends AdminBaseActivity implements View.OnClickListener,AbstractSpinerAdapter.IOnItemSelectListener
{
	/**
	 * Replaced in initData by the "ScheduleList" extra, so this activity must be started with that
	 * extra present before setupViews walks it.
	 */
	private ArrayList<String> mTimelistDataList=new ArrayList<String>();
	/******************弹出框***********************/
	private AddClassMessageControl mAddClassMessageControl;
	private EditText et_content,et_place;//内容,上课地点
	private EditText et_number;//预约人数
	private TextView et_tiemSlot;//时间段
	private TextView et_discount;//折扣率
	private ImageView iv_tiemSlotSipnner;//时间段
	private ImageView iv_discountSipnner;//折扣率
	private RelativeLayout rl_tiemSlotRelativeLayout;//时间段
	private RelativeLayout rl_discountRelativeLayout;//折扣率
	private SpinerPopWindow mSpinerPopWindow;
	private SpinerPopWindow mDiscountSpinerPopWindow;
	private CustemSpinerAdapter mAdapter;
	private CustemSpinerAdapter mDiscountAdapter;
	private List<CustemObject> nameList = new ArrayList<CustemObject>();
	private List<CustemObject> nameDiscountList = new ArrayList<CustemObject>();
	private EditText et_price;//价格
	private Button bt_adminPutIn;//提交按钮
	private String mTiemSlot;//时间段
	private String mCourseDate;//上课日期
	private String mPrice;//价格
	private String mDiscount;//折扣率
	private String mNumber;//预约人数
	private String mContent;//上课内容
	private String mPlace;//上课地点
	/**
	 * 0 means the time-slot popup is open, 1 means the discount popup is open, and 3 means
	 * neither. onItemClick resets it to 3, so an item click with no popup recorded changes
	 * nothing.
	 */
	private int flag=3;//用来确定是哪个控件显示下拉菜单,0是时间段，1是折扣率
	private String otherCourseID;//定时课程编号
	private String teacherId;//定时课程教师ID



	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The layout is set before super.onCreate, so any findViewById done during the base
		// class's creation already finds these views.
		setContentView( R.layout.activity_modifiedcourse );
		super.onCreate( savedInstanceState );
		//初始化模型层
		mAddClassMessageControl = new AddClassMessageControl( this );
	}

	@Override
	protected void initView()
	{
		setTopModleText("添加课程");
		
		rl_tiemSlotRelativeLayout=(RelativeLayout) findViewById( R.id.rl_tiemSlotRelativeLayout );
		rl_discountRelativeLayout=(RelativeLayout) findViewById( R.id.rl_discountRelativeLayout );
		iv_tiemSlotSipnner=(ImageView) findViewById( R.id.iv_tiemSlotSipnner );
		iv_discountSipnner=(ImageView) findViewById( R.id.iv_discountSipnner );
		et_tiemSlot=(TextView) findViewById( R.id.et_tiemSlot );
		et_price=(EditText) findViewById( R.id.et_price );
		et_discount=(TextView) findViewById( R.id.et_discount );
		et_content=(EditText) findViewById( R.id.et_content );
		et_number=(EditText) findViewById( R.id.et_number1 );
		et_place=(EditText) findViewById( R.id.et_place );
		
		
		
		bt_adminPutIn=(Button) findViewById( R.id.bt_adminPutIn );
		bt_adminPutIn.setText("添          加");
		
	}

	@Override
	protected void initAction()
	{
		//点击动画效果---缩放
		ClickAnimationUtils.ClickScaleAnim( bt_adminPutIn, 200 );
		bt_adminPutIn.setOnClickListener( this );
	}
	@Override
	protected void initData()
	{
		//获得时间段数据
		mTimelistDataList=getIntent().getStringArrayListExtra( "ScheduleList");
		// The course number, date and teacher id are passed unchanged into the request in
		// httpQuest.
		otherCourseID=getIntent().getStringExtra("otherCourseID");//定时课程编号
		mCourseDate=getIntent().getStringExtra("CourseDate");//日期
		teacherId=getIntent().getStringExtra("teacherId");//教师编号
		setupViews();//初始化视图
	}
	/**
	 * Both the text field and the arrow icon of each row open the same popup. Both popups report
	 * to this activity, which is why flag is needed.
	 */
	private void setupViews() {

		//点击事件初始化
		iv_tiemSlotSipnner.setOnClickListener(this);
		iv_discountSipnner.setOnClickListener(this);
		et_tiemSlot.setOnClickListener(this);
		et_discount.setOnClickListener(this);
		
		//获得预约时间段
		for (int i = 0; i < mTimelistDataList.size(); i++) {
			CustemObject object = new CustemObject();
			object.data=mTimelistDataList.get(i);
			nameList.add(object);
		}
		//下拉菜单适配器
		mAdapter=new CustemSpinerAdapter(this);
		mAdapter.refreshData(nameList, 0);
		//下拉菜单
		mSpinerPopWindow = new SpinerPopWindow(this);
		mSpinerPopWindow.setAdatper(mAdapter);
		mSpinerPopWindow.setItemListener(this);

		// The discount choices come from the discount string-array resource, not from the intent.
		String[] str=getResources().getStringArray(R.array.discount);
		for (int i = 0; i < str.length; i++) {
			CustemObject object = new CustemObject();
			object.data=str[i];
			nameDiscountList.add(object);
		}
		
		//下拉菜单适配器
		mDiscountAdapter=new CustemSpinerAdapter(this);
		//数据填充
		mDiscountAdapter.refreshData(nameDiscountList, 0);
		//下拉菜单
		mDiscountSpinerPopWindow = new SpinerPopWindow(this);
		mDiscountSpinerPopWindow.setAdatper(mDiscountAdapter);
		mDiscountSpinerPopWindow.setItemListener(this);
	}

	@Override
	public void onClick( View v )
	{
		switch ( v.getId() )
		{
		// The checks run in order and stop at the first failure, so only one message shows at a
		// time. Values are trimmed first, so input made only of spaces counts as empty.
		case R.id.bt_adminPutIn:
			//获取界面输入信息
			mTiemSlot=et_tiemSlot.getText().toString().trim();
			mPrice=et_price.getText().toString().trim();
			mDiscount=et_discount.getText().toString().trim();
			mContent=et_content.getText().toString().trim();
			mNumber=et_number.getText().toString().trim();
			mPlace=et_place.getText().toString().trim();
			Log.d("xyz", "-------x-------"+mTiemSlot);
			//判断输入是否正确 
			if (mTiemSlot.equals("")||mTiemSlot==null)
			{
				Log.d("xyz", "-------x-------x");
				showMessage("时间段不能为空！", true);
				break;
			}
			if (mPrice.equals("")||mPrice==null)
			{
				showMessage("价格不能为空！", true);
				break;
			}
			if (mDiscount.equals("")||mDiscount==null)
			{
				showMessage("折扣不能为空！", true);
				break;
			}
			if (mContent.equals("")||mContent==null)
			{
				showMessage("上课内容不能为空！", true);
				break;
			}
			if (mNumber.equals("")||mNumber==null)
			{
				showMessage("预约人数不能为空！", true);
				break;
			}
			int count;
			try
			{
				// The parsed count is used only for this range check, and the trimmed string is
				// what gets sent. For example, " 05 " passes as 5 but is sent as "05".
				count=Integer.parseInt(mNumber);
			}
			catch (NumberFormatException e)
			{
				showMessage("预约人数格式不正确！", true);
				break;
			}
			if (count<=0) 
			{
				showMessage("预约人数不能小于等于0！", true);
				break;
			}
			if (mPlace.equals("")||mPlace==null)
			{
				showMessage("上课地点不能为空！", true);
				break;
			}
			//发送网络请求
			httpQuest();
			break;
			/****************************弹出框*********************************/
		case R.id.et_tiemSlot://时间段1

			// The flag is set before the popup opens so that onItemClick writes into the time-slot
			// field.
			flag=0;
			//显示下拉菜单
			showSpinWindow();
			break;
		case R.id.iv_tiemSlotSipnner://时间段2

			flag=0;
			//显示下拉菜单
			showSpinWindow();
			break;
		case R.id.et_discount://折扣率1

			flag=1;
			//显示下拉菜单
			showDiscountSpinWindow();
			break;
		case R.id.iv_discountSipnner://折扣率2

			flag=1;
			//显示下拉菜单
			showDiscountSpinWindow();
			break;
		default:
			break;
		}

	}

	/**
	 * 填充时间段控件
	 */
	private void setHero(int pos) {
		// Writes the chosen item's toString text into the time-slot field.
		if (pos >= 0 && pos <= nameList.size()) {
			CustemObject value = nameList.get(pos);
			et_tiemSlot.setText(value.toString());
		}
	}
	/**
	 * 填充折扣率控件
	 */
	private void setDiscountHero(int pos) {
		if (pos >= 0 && pos <= nameDiscountList.size()) {
			CustemObject value = nameDiscountList.get(pos);
			et_discount.setText(value.toString());
		}
	}

	/**
	 * 显示时间段控件
	 */
	private void showSpinWindow() {
		// The popup is made as wide as its row and dropped down beneath that row.
		mSpinerPopWindow.setWidth(rl_tiemSlotRelativeLayout.getWidth());
		mSpinerPopWindow.showAsDropDown(rl_tiemSlotRelativeLayout);
	}
	/**
	 * 显示折扣率控件
	 */
	private void showDiscountSpinWindow() {
		mDiscountSpinerPopWindow.setWidth(rl_discountRelativeLayout.getWidth());
		mDiscountSpinerPopWindow.showAsDropDown(rl_discountRelativeLayout);
	}

	//网络请求
	private void showForNet(final String message){
		//进度提示
		showProgressForNet(this, message,
				new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
			}
		});
	}
	private void httpQuest() {
		showForNet("正在发送...");

		// The admin id and school id are read from shared preferences under the "id" and
		// "organizeid" keys, which must have been stored before this screen sends anything.
		mAddClassMessageControl.adminId=CommonSharedPrefer.get(this, AdminSharedPrefer.ADMINID);
		mAddClassMessageControl.schoolId=CommonSharedPrefer.get(this, AdminSharedPrefer.SCHOOLID);
		mAddClassMessageControl.teacherId=teacherId;
		mAddClassMessageControl.courseDate=mCourseDate;
		mAddClassMessageControl.courseNo=otherCourseID;
		mAddClassMessageControl.courseTimeSlot=mTiemSlot;
		// The discount is read from the view again here, without trimming, rather than from
		// mDiscount.
		mAddClassMessageControl.courseDiscount=et_discount.getText().toString();
		mAddClassMessageControl.coursePrice=mPrice;
		mAddClassMessageControl.courseContent=mContent;
		mAddClassMessageControl.appointmentCount=mNumber;
		mAddClassMessageControl.coursePlace=mPlace;

		//发起请求
		mAddClassMessageControl.doRequest();
	}
	@Override
	public void doRequestSuccess(String info,BaseBean mBaseBean) {
		cancleProgress();
		// The activity is finished first. The toast and the reload broadcast still happen
		// afterwards: the message is handled later on the main looper by mHandler.
		finish();
		showMessage("添加课程成功！",true);
		Message msg = Message.obtain();
		msg.what=6;
		mHandler.sendMessage(msg);
	}
	@Override
	protected void onDestroy()
	{
		// The control is released before the base class tears down.
		if ( mAddClassMessageControl != null )
		{
			mAddClassMessageControl.onDestroy();
		}
		super.onDestroy();
	}
	//	通知课程列表重新加载
			@SuppressLint("HandlerLeak")
			private Handler mHandler = new Handler()
			{

				@Override
				public void handleMessage( Message msg )
				{
					switch ( msg.what )
					{
					case 6:

						// Sends the action with no extra data, and its receivers are expected to
						// reload the course list.
						MessageReceiver.sendBroadcast( AddCourseActivity.this, "com.yc.jpyy.teacher.ACTION_STUDENT_QUESTION",null );
						break;
					default:
						break;
					}
				}
			};
			@Override
			public void onItemClick(final int pos) {
				switch (flag) {
				case 0://时间段
					flag=3;
					setHero(pos);
					break;
				case 1://折扣率
					flag=3;
					setDiscountHero(pos);
					break;

				default:
					break;
				}

			}
}
