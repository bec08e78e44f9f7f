/*
 * Shows the details of one feedback item that has already been handled, as read-only text.
 * initView reads the "id" extra, binds the text views and then starts a GetFeedbackDetailControl
 * request for that id. doRequestSuccess keeps the returned detail in the data field and posts
 * message 1 to mHandler, which copies every field into the views. The views are bound before the
 * request starts, so they exist by the time the handler reads data.
 */
package com.yc.jpyy.admin.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.yc.common.utils.DateUtils;
import com.yc.jpyy.admin.control.GetFeedbackDetailControl;
import com.yc.jpyy.admin.view.entity.GetFeedbackDetailBean;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.application.NewYCApplication;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.view.base.BaseActivity;

public class HandleFeedBackTreadedActivity extends BaseActivity {
	private String id;
	private TextView tv_handlefeedback_title;
	private TextView tv_handlefeedback_date;
	private TextView tv_tousuren;
	private TextView tv_contactfind;
	private TextView tv_contentfind;
	private TextView et_place;
	private TextView et_chuliren;
	private TextView tv_chulitime;
	private GetFeedbackDetailControl mGetFeedbackDetailControl;
	private GetFeedbackDetailBean.GetFeedbackDetail data;
	private String handleIdea;
	private String userId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.activity_handlefeedbacktreaded);
		NewYCApplication.addActivity(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initView() {
		// The id extra is read before the request is sent, because HttpRequestFeedbackDetail
		// copies it into the control.
		id = this.getIntent().getStringExtra("id");
		setTopModleText("已处理");
		tv_handlefeedback_title = (TextView) this
				.findViewById(R.id.tv_handlefeedback_title);
		tv_handlefeedback_date = (TextView) this
				.findViewById(R.id.tv_handlefeedback_date);
		tv_tousuren = (TextView) this.findViewById(R.id.tv_tousuren);
		tv_contactfind = (TextView) this.findViewById(R.id.tv_contactfind);
		tv_contentfind = (TextView) this.findViewById(R.id.tv_contentfind);
		et_place = (TextView) this.findViewById(R.id.et_place);
		et_chuliren = (TextView) this.findViewById(R.id.et_chuliren);
		tv_chulitime = (TextView) this.findViewById(R.id.tv_chulitime);
		HttpRequestFeedbackDetail();
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initAction() {
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {
		if (mBaseBean != null) {
			// Only responses tagged as feedback-detail results are used; any other bean is
			// ignored.
			if (mBaseBean.mControlCode == BaseBean.ControlCode.GetFeedbackDetailControl) {
				GetFeedbackDetailBean mGetFeedbackDetailBean = (GetFeedbackDetailBean) mBaseBean;
				data = mGetFeedbackDetailBean.data;
				Message msg = Message.obtain();
				msg.what = 1;
				mHandler.sendMessage(msg);
			}
		}
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				tv_handlefeedback_title.setText(data.Title);
				// CreateTime and HandleTime must each hold a decimal long; a null or non-numeric
				// value makes Long.valueOf throw NumberFormatException here.
				tv_handlefeedback_date.setText(DateUtils.getDateToString(Long.valueOf(data.CreateTime)));
				tv_tousuren.setText(data.StuName);
				tv_contactfind.setText(data.Contact);
				tv_contentfind.setText(data.FContent);
				et_place.setText(data.HandleIdea);
				et_chuliren.setText(data.UserName);
				tv_chulitime.setText(DateUtils.getDateToString(Long.valueOf(data.HandleTime)));
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Builds a new control on each call and sends the current id, so the id field must be set
	 * first.
	 */
	public void HttpRequestFeedbackDetail(){
		mGetFeedbackDetailControl = new GetFeedbackDetailControl(this);
		mGetFeedbackDetailControl.id = id;
		mGetFeedbackDetailControl.doRequest();
	}
}
