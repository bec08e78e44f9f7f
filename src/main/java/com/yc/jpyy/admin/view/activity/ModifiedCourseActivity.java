/*
 * Edits an existing course schedule entry that arrives as the serialized "ScheduleListDataList"
 * extra, along with a "teacherId" extra. initView reads both extras and binds the form, and
 * initData pre-fills the form from the entry, so initView must run first. onClick checks the
 * fields in a fixed order, and httpQuest copies the checked values into the shared
 * ModifiedCourseControl. When doRequestSuccess is called, it posts message 6 so that mHandler
 * sends a broadcast, and then it closes the screen. The course type row is hidden, and the price
 * field and discount arrow are disabled, so only content, count, place and the discount text shown
 * take user edits.
 */
package com.yc.jpyy.admin.view.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yc.animation.lib.ClickAnimationUtils;
import com.yc.jpyy.admin.control.ModifiedCourseControl;
import com.yc.jpyy.admin.util.AdminSharedPrefer;
import com.yc.jpyy.admin.view.entity.CustemObject;
import com.yc.jpyy.admin.view.entity.GetCourseManagementBean;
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

public class ModifiedCourseActivity extends AdminBaseActivity implements
		View.OnClickListener, AbstractSpinerAdapter.IOnItemSelectListener {
	private ImageView iv_discountSipnner;
	private RelativeLayout rl_discountRelativeLayout;
	private SpinerPopWindow mDiscountSpinerPopWindow;
	private CustemSpinerAdapter mDiscountAdapter;
	// 上课地点
	private EditText et_place;
	// 折扣
	private TextView et_discount;
	// 预约人数
	private EditText et_number;
	// 内容
	private EditText et_content;
	// 金额
	private EditText et_price;
	// 存储折扣数组
	private List<CustemObject> nameDiscountList = new ArrayList<CustemObject>();
	private Button bt_adminPutIn;
	private GetCourseManagementBean.ScheduleListData mScheduleListData;
	private String mContent;
	private String mDiscount;
	private String mNumber;
	private String mPlace;
	private String mPrice;
	private ModifiedCourseControl mModifiedCourseControl;
	private String teacherId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.activity_modifiedcourse);
		super.onCreate(savedInstanceState);
		// One control is reused for every submit and released in onDestroy.
		mModifiedCourseControl = new ModifiedCourseControl(this);
	}

	@Override
	protected void initView() {
		// If the extra is missing, this field is null and initData throws when it reads it.
		mScheduleListData = (GetCourseManagementBean.ScheduleListData) this.getIntent().getSerializableExtra("ScheduleListDataList");
		teacherId = this.getIntent().getStringExtra("teacherId");
		setTopModleText("修改课程");
		LinearLayout ll_coursetypeLayout = (LinearLayout) this.findViewById(R.id.linearLayout0);
		// The course type row is hidden; httpQuest sends no course type.
		ll_coursetypeLayout.setVisibility(View.GONE);
		rl_discountRelativeLayout = (RelativeLayout) this.findViewById(R.id.rl_discountRelativeLayout);
		iv_discountSipnner = (ImageView) this.findViewById(R.id.iv_discountSipnner);
		et_price = (EditText) this.findViewById(R.id.et_price);
		et_discount = (TextView)this.findViewById(R.id.et_discount);
		et_content = (EditText) this.findViewById(R.id.et_content);
		et_number = (EditText) this.findViewById(R.id.et_number1);
		et_place = (EditText) this.findViewById(R.id.et_place);
		bt_adminPutIn = (Button) this.findViewById(R.id.bt_adminPutIn);
		bt_adminPutIn.setText("修          改");
		// A disabled view does not fire click events, so the discount listener added in setupViews
		// cannot open the drop-down while the arrow stays disabled.
		et_price.setEnabled(false);
		iv_discountSipnner.setEnabled(false);
	}

	@Override
	protected void initAction() {
		ClickAnimationUtils.ClickScaleAnim(bt_adminPutIn, 200);
		bt_adminPutIn.setOnClickListener(this);
		et_price.addTextChangedListener(new TextWatcher() {
			// setText inside afterTextChanged calls this watcher again. The flag makes that nested
			// call return right away, which prevents endless recursion.
			private boolean isChanged = false;

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void afterTextChanged(Editable s) {
				if (isChanged) {
					return;
				}
				String str = s.toString();
				boolean flag = false;
				isChanged = true;
				String cuttedStr = str;
				// Only a point at index length-3 matches, which means exactly two characters
				// follow it. Example: "12.34" has length 5 and a point at 2, so the text is cut to
				// "12.3". "1.234" does not match and is left as it is.
				for (int i = str.length() - 1; i >= 0; i--) {
					char c = str.charAt(i);
					if ('.' == c && i == str.length() - 3) {// 小数点后有两位时只保留一位
						cuttedStr = str.substring(0, i + 2);
						// This handles the case where the kept character after the point is itself
						// a point. Example: "..5" is first cut to ".." and then to ".".
						if (cuttedStr.endsWith(".")) {
							cuttedStr = cuttedStr.substring(0, i + 1);
						}
						flag = true;
						break;
					}
				}
				if (flag) {
					et_price.setText(cuttedStr);
				}
				isChanged = false;
			}
		});

	}

	@Override
	protected void initData() {
		// Concatenating with "" turns each of the entry's values into display text.
		et_price.setText(mScheduleListData.coursePrice + "");
		et_discount.setText(mScheduleListData.courseDiscount + "");
		et_content.setText(mScheduleListData.courseContent);
		et_number.setText(mScheduleListData.appointmentCount + "");
		et_place.setText(mScheduleListData.coursePlace);
		setupViews();
	}

	private void setupViews() {
		iv_discountSipnner.setOnClickListener(this);
		// Each discount string is wrapped in the same order as the array, so a drop-down position
		// is also the index into nameDiscountList.
		String[] discount = getResources().getStringArray(R.array.discount);
		for (int i = 0; i < discount.length; i++) {
			CustemObject ex = new CustemObject();
			ex.data = discount[i];
			nameDiscountList.add(ex);
		}
		mDiscountAdapter = new CustemSpinerAdapter(this);
		mDiscountAdapter.refreshData(nameDiscountList, 0);
		mDiscountSpinerPopWindow = new SpinerPopWindow(this);
		mDiscountSpinerPopWindow.setAdatper(mDiscountAdapter);
		mDiscountSpinerPopWindow.setItemListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_adminPutIn:
			// Fields are checked in this order: price, discount, content, count, place. The first
			// empty field shows its message and stops the submit.
			mPrice = et_price.getText().toString().trim();
			mDiscount = et_discount.getText().toString().trim();
			mContent = et_content.getText().toString().trim();
			mNumber = et_number.getText().toString().trim();
			mPlace = et_place.getText().toString().trim();
			if (!(mPrice.equals("") || mPrice == null)) {
				if (!(mDiscount.equals("") || mDiscount == null)) {
					if (!(mContent.equals("") || mContent == null)) {
						if (!(mNumber.equals("") || mNumber == null)) {
							int count;
							try {
								// A count that is not an integer, such as "3.5", is rejected here.
								count = Integer.parseInt(mNumber);
							} catch (NumberFormatException e) {
								showMessage("预约人数格式不正确！", true);
								return;
							}
							// Example: with 3 seats already booked, entering 2 fails here. With 0
							// booked, entering 0 passes this check but fails the next one.
							if (count < mScheduleListData.haveAppointmentCount) {
								showMessage("预约人数不能小于已预约人数！", true);
								return;
							}
							if (count <= 0) {
								showMessage("预约人数不能小于等于0！", true);
								return;
							}
							if (!(mPlace.equals("") || mPlace == null)) {
								httpQuest();
							} else {
								showMessage("上课地点不能为空！", true);
							}
						} else {
							showMessage("预约人数不能为空！", true);
						}
					} else {
						showMessage("上课内容不能为空！", true);
					}
				} else {
					showMessage("折扣不能为空！", true);
				}
			} else {
				showMessage("价格不能为空！", true);
			}
			break;
		case R.id.iv_discountSipnner:
			showDiscountSpinWindow();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(int pos) {
		setDiscountHero(pos);

	}

	private void setDiscountHero(int pos) {
		// Positions outside the list are ignored, and the discount text stays as it is.
		if (pos >= 0 && pos < nameDiscountList.size()) {
			CustemObject value = nameDiscountList.get(pos);
			et_discount.setText(value.toString());
		}
	}

	private void showDiscountSpinWindow() {
		// The popup takes the width of the discount row so that it lines up directly beneath it.
		mDiscountSpinerPopWindow.setWidth(rl_discountRelativeLayout.getWidth());
		mDiscountSpinerPopWindow.showAsDropDown(rl_discountRelativeLayout);
	}

	private void showForNet(String message) {
		showProgressForNet(ModifiedCourseActivity.this,message,new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface arg0) {

					}
				});
	}
	private void httpQuest() {
		showForNet("正在发送...");
		// httpQuest relies on the trimmed values stored by onClick. The exception is the discount,
		// which is read again from the view and so is sent untrimmed. adminId is sent as an empty
		// string, and schoolId comes from shared preferences.
		mModifiedCourseControl.courseNo = mScheduleListData.courseNo;
		mModifiedCourseControl.adminId = "";
		mModifiedCourseControl.schoolId = CommonSharedPrefer.get(this,AdminSharedPrefer.SCHOOLID);
		mModifiedCourseControl.teacherId = teacherId;
		mModifiedCourseControl.courseDiscount = et_discount.getText().toString();
		mModifiedCourseControl.coursePrice = mPrice;
		mModifiedCourseControl.courseContent = mContent;
		mModifiedCourseControl.appointmentCount = mNumber;
		mModifiedCourseControl.coursePlace = mPlace;
		mModifiedCourseControl.doRequest();
	}

	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {
		// The bean is not inspected, so any success callback counts as a completed edit.
		cancleProgress();
		Message msg = Message.obtain();
		msg.what = 6;
		// The message is queued before finish(), and the handler still delivers it afterwards
		// using this activity as the broadcast context.
		mHandler.sendMessage(msg);
		this.finish();
		showMessage("修改课程成功！", true);

	}
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 6:
				// 发送action告知显示更新数据
				MessageReceiver.sendBroadcast(ModifiedCourseActivity.this,"com.yc.jpyy.teacher.ACTION_STUDENT_QUESTION",null);
				break;
			default:
				break;
			}
		}
	};
	@Override
	protected void onDestroy() {
		if(mModifiedCourseControl!=null){
			mModifiedCourseControl.onDestroy();
		}
		super.onDestroy();
	}
	
}
