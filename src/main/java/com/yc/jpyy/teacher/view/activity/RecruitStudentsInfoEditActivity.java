/*
 * Collects a recruitment title and content and simulates submitting them. A valid click shows a
 * cancelable progress dialog and starts a thread that sleeps 1500 ms. The thread then posts
 * message 1, tagged with a submission id, to mHandler, which closes the progress, shows a toast
 * and finishes the screen. mSubmitId is the state shared by the click, the cancel listener and the
 * handler, and the entered text is not sent anywhere.
 */
package com.yc.jpyy.teacher.view.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.yc.animation.lib.ClickAnimationUtils;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.view.adapter.RecruitStudentsAdapter;
import com.yc.jpyy.teacher.view.base.BaseActivity;

/**
 * 添加招生信息界面
 * 
 */
public class RecruitStudentsInfoEditActivity extends BaseActivity {
	Button bt_tijiao;
	EditText sug_title_text;
	EditText sug_content_text;

	RecruitStudentsAdapter mSugAdapter;
	// 当前提交编号，取消时递增使之前的提交结果失效
	private int mSubmitId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_recruitstudents_edit);
		super.onCreate(savedInstanceState);
		init();

	}

	private void init() {
		setTopModleText("添加信息");

		
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_tijiao:
			// Only zero length is rejected, so a title or content made only of whitespace passes.
			if (sug_title_text.getText().toString().length() < 1) {
				Toast.makeText(this, "标题不能为空！", Toast.LENGTH_LONG).show();
			} else if (sug_content_text.getText().toString().length() < 1) {
				Toast.makeText(this, "内容不能为空！", Toast.LENGTH_LONG).show();
			} else {
				showForNet("正在提交...");
				// Pre-increment makes the first submission id 1, and the thread captures this
				// final copy.
				final int submitId = ++mSubmitId;

				// 延时后模拟提交完成
				new Thread(new Runnable() {

					public void run() {
						try {
							Thread.sleep(1500);
							Message msg = Message.obtain();
								msg.what = 1;
								msg.arg1 = submitId;
							mHandler.sendMessage(msg);
						} catch (InterruptedException e) {

							e.printStackTrace();
						}

					}
				}).start();

			}
			break;
		}

	}

	/**
	 * The handler binds to the looper of the thread that constructs the activity, so handleMessage
	 * runs on the UI thread and may touch views.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// Example: a submit gives id 1, a cancel raises mSubmitId to 2, and the message
				// with arg1 1 then stops here without closing the screen.
				if (msg.arg1 != mSubmitId) {
					break;
				}
				cancleProgress();
				Toast.makeText(RecruitStudentsInfoEditActivity.this,
						"提交成功！", Toast.LENGTH_LONG).show();
				RecruitStudentsInfoEditActivity.this.finish();
				break;

			default:
				break;
			}
		}
	};

	// 显示网络刷新进度条
	private void showForNet(String message) {
		// Cancelling invalidates the pending submission so its delayed message is ignored.
		showProgressForNet(this, message, new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				mSubmitId++;
			}
		});
	}

	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {

	}

	@Override
	protected void initView() {
		bt_tijiao = (Button) findViewById(R.id.bt_tijiao);
		sug_title_text = (EditText) findViewById(R.id.sug_title_text);
		sug_content_text = (EditText) findViewById(R.id.sug_content_text);

	}

	@Override
	protected void initAction() {
		// The button listener is this activity's onClick, which handles only bt_tijiao.
		bt_tijiao.setOnClickListener(this);
		ClickAnimationUtils.ClickScaleAnim(bt_tijiao, 200);

	}

	@Override
	protected void initData() {

	}

}
