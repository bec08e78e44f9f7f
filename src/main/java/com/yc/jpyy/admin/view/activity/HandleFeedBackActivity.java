/*
 * Shows one complaint and lets an administrator answer it. initView reads the complaint id from
 * the intent and requests its details with GetFeedbackDetailControl. doRequestSuccess keeps the
 * returned record and has mHandler fill the text views, and only then arms the submit button.
 * Submitting reads the typed opinion and the user id from shared preferences and sends them, with
 * the complaint id, through HandleFeedBackControl. Any other successful reply is reported in a
 * toast and the screen closes.
 */
package com.yc.jpyy.admin.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.yc.common.utils.DateUtils;
import com.yc.jpyy.admin.control.GetFeedbackDetailControl;
import com.yc.jpyy.admin.control.HandleFeedBackControl;
import com.yc.jpyy.admin.view.entity.GetFeedbackDetailBean;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.application.NewYCApplication;
import com.yc.jpyy.teacher.common.config.CommonSharedPrefer;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.view.base.BaseActivity;

public class HandleFeedBackActivity extends BaseActivity {

	/**
	 * The complaint id comes from the intent extra "id" and is shared by the detail request and
	 * the handle request.
	 */
	private String id;
	private String handleIdea; //处理意见
	private String userId; //用户id
	private TextView tv_handlefeedback_title, tv_handlefeedback_date,
			tv_contactfind, tv_contentfind, tv_tousuren;
	private EditText et_place;
	private Button bt_adminPutIn;
	private GetFeedbackDetailControl mGetFeedbackDetailControl;
	private HandleFeedBackControl mHandleFeedBackControl;
	private GetFeedbackDetailBean.GetFeedbackDetail data;

	/**
	 * Created on the main thread, so the view updates it makes run there.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				tv_handlefeedback_title.setText(data.Title);
				tv_handlefeedback_date.setText(DateUtils
						.getDateToString(Long.valueOf(data.CreateTime)));
				tv_tousuren.setText(data.StuName);
				tv_contactfind.setText(data.Contact);
				tv_contentfind.setText(data.FContent);

				// The listener is attached only once details arrive, so the button does nothing
				// before then.
				bt_adminPutIn.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						handleIdea = et_place.getText().toString();
						// The answering user's id comes from shared preferences under the key
						// "id".
						userId = (String) CommonSharedPrefer.get(HandleFeedBackActivity.this, "id");
						HttpRequestHandleFeedBack();
					}
				});
				

				break;
			default:
				break;
			}
		}

	};

	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_handlefeedback);
		// The activity is registered with the application before the base class's onCreate runs.
		NewYCApplication.addActivity(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initView() {
		id = getIntent().getStringExtra("id");
		setTopModleText("未处理");

		tv_handlefeedback_title = (TextView) findViewById(R.id.tv_handlefeedback_title);
		tv_handlefeedback_date = (TextView) findViewById(R.id.tv_handlefeedback_date);
		tv_tousuren = (TextView) findViewById(R.id.tv_tousuren);
		tv_contactfind = (TextView) findViewById(R.id.tv_contactfind);
		tv_contentfind = (TextView) findViewById(R.id.tv_contentfind);
		et_place = (EditText) findViewById(R.id.et_place);
		bt_adminPutIn = (Button) findViewById(R.id.bt_adminPutIn);

		HttpRequestFeedbackDetail();

	}

	@Override
	protected void initAction() {

	}

	@Override
	protected void initData() {

	}

	@Override
	public void onClick(View v) {

	}

	public void HttpRequestFeedbackDetail() {
		mGetFeedbackDetailControl = new GetFeedbackDetailControl(this);
		mGetFeedbackDetailControl.id = id;
		mGetFeedbackDetailControl.doRequest();
	}

	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {
		if (mBaseBean != null) {
			// Both requests report to this method, so the control code tells which one answered.
			if (mBaseBean.mControlCode == BaseBean.ControlCode.GetFeedbackDetailControl) {
				GetFeedbackDetailBean mGetFeedbackDetailBean = (GetFeedbackDetailBean) mBaseBean;
				data = mGetFeedbackDetailBean.data;
				Message msg = Message.obtain();
				msg.what = 1;
				mHandler.sendMessage(msg);
			
			}else {
				// Any other control code, such as the handle request's reply, shows the server's
				// message and closes the screen.
				Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}

	public void HttpRequestHandleFeedBack() {
		mHandleFeedBackControl = new HandleFeedBackControl(this);
		mHandleFeedBackControl.id = id;
		mHandleFeedBackControl.handleIdea = handleIdea;
		mHandleFeedBackControl.userId = userId;
		mHandleFeedBackControl.doRequest();
	}
}
