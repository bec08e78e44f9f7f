/*
 * Shows a student's training hours for four subjects and their appointment hour totals, for the
 * student whose id, name and phone arrive in the launching Intent. initData first paints any
 * cached learning-time bean, then starts two requests through control objects. Their results come
 * back to doRequestSuccess, which stores them in listData or data_time and posts message 1 or 2 to
 * mHandler, which writes the TextViews. The refresh button sends both requests again and spins
 * until one second after a success callback. Tapping a subject row opens the detail screen for
 * that subject and closes this one.
 */
package com.yc.jpyy.teacher.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.control.GetAppointmentLearnTimeControl;
import com.yc.jpyy.teacher.control.LearningTimeControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.entity.GetAppointmentLearnTimeBean;
import com.yc.jpyy.teacher.model.entity.LearningTimeBean;
import com.yc.jpyy.teacher.model.fileutil.LearningTimeMessageUtil;
import com.yc.jpyy.teacher.view.base.BaseActivity;

/**
 * 学时查询
*/
public class SchoolQueryActivity extends BaseActivity {

	private Button bt_refresh;
	/** 课程一*/
	private TextView tv_kyllxs,tv_kydgxs;
	/** 课程二*/
	private TextView tv_kellxs,tv_kedgxs,tv_kescxs;
	/** 课程三*/
	private TextView tv_ksllxs,tv_ksdgxs,tv_ksscxs;
	/** 课程四*/
	private TextView tv_kfllxs,tv_kfdgxs,tv_kfsclxs;
	private LinearLayout ll_subject_one,ll_subject_two,ll_subject_three,ll_subject_four;
	private TextView tv_yykc ,tv_yxkc,tv_wxkc,tv_kckc;
	
	private LearningTimeControl mLearningTimeControl;
	private String id,name,phone;
	private RotateAnimation refreshingAnimation;
	private LearningTimeBean.LearningTimeInfo listData;
	private GetAppointmentLearnTimeBean.GetAppointmentLearnTime data_time;
	private GetAppointmentLearnTimeControl mGetAppointmentLearnTimeControl;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.ativity_schoolquery);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initView() {
		setTopModleText("学时查询");
		Intent intent = getIntent();
		// The id extra is the student key passed to both controls and to the detail screen; it is
		// null if the caller did not supply it.
		id = intent.getStringExtra("id");
		name = intent.getStringExtra("name");
		phone = intent.getStringExtra("phone");
		
		bt_refresh = (Button) findViewById(R.id.bt_refresh);
		tv_kyllxs = (TextView) findViewById(R.id.tv_kyllxs);
		tv_kydgxs = (TextView) findViewById(R.id.tv_kydgxs);
		tv_kellxs = (TextView) findViewById(R.id.tv_kellxs);
		tv_kescxs = (TextView) findViewById(R.id.tv_kescxs);
		tv_kedgxs = (TextView) findViewById(R.id.tv_kedgxs);
		tv_ksllxs = (TextView) findViewById(R.id.tv_ksllxs);
		tv_ksscxs = (TextView) findViewById(R.id.tv_ksscxs);
		tv_ksdgxs = (TextView) findViewById(R.id.tv_ksdgxs);
		tv_kfllxs = (TextView) findViewById(R.id.tv_kfllxs);
		tv_kfsclxs = (TextView) findViewById(R.id.tv_kfsclxs);
		tv_kfdgxs = (TextView) findViewById(R.id.tv_kfdgxs);
		tv_yykc = (TextView) findViewById(R.id.tv_yykc);
		tv_yxkc = (TextView) findViewById(R.id.tv_yxkc);
		tv_wxkc = (TextView) findViewById(R.id.tv_wxkc);
		tv_kckc = (TextView) findViewById(R.id.tv_kckc);
		
		ll_subject_one = (LinearLayout) findViewById(R.id.ll_subject_one);
		ll_subject_two = (LinearLayout) findViewById(R.id.ll_subject_two);
		ll_subject_three = (LinearLayout) findViewById(R.id.ll_subject_three);
		ll_subject_four = (LinearLayout) findViewById(R.id.ll_subject_four);
		
		ll_subject_one.setOnClickListener(this);
		ll_subject_two.setOnClickListener(this);
		ll_subject_three.setOnClickListener(this);
		ll_subject_four.setOnClickListener(this);
		
		// The cast needs R.anim.rotating to have a rotate root element, because loadAnimation
		// returns the matching Animation subclass.
		refreshingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(this,
				R.anim.rotating);
		
		TextView tv_userName = (TextView) findViewById(R.id.tv_userName);
		TextView tv_tel = (TextView) findViewById(R.id.tv_tel);
		tv_userName.setText(name);
		tv_tel.setText(phone);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Refresh sends both requests, so both result messages will arrive again.
		case R.id.bt_refresh:
			HttpRequest();
			AppHttpRequest();
			break; 
		// Each row passes its own fixed subjectID code with the student id, then finish() removes
		// this screen so Back does not return to it.
		case R.id.ll_subject_one:
			Intent intent1 = new Intent(SchoolQueryActivity.this, StudentProgressDeatialActivity.class);
			intent1.putExtra("studentId", id);
			intent1.putExtra("subjectID", "12");
			startActivity(intent1);
			finish();
			break;
		case R.id.ll_subject_two:
			Intent intent2 = new Intent(SchoolQueryActivity.this, StudentProgressDeatialActivity.class);
			intent2.putExtra("studentId", id);
			intent2.putExtra("subjectID", "22");
			startActivity(intent2);
			finish();
			break;
		case R.id.ll_subject_three:
			Intent intent3 = new Intent(SchoolQueryActivity.this, StudentProgressDeatialActivity.class);
			intent3.putExtra("studentId", id);
			intent3.putExtra("subjectID", "32");
			startActivity(intent3);
			finish();
			break;
		case R.id.ll_subject_four:
			Intent intent4 = new Intent(SchoolQueryActivity.this, StudentProgressDeatialActivity.class);
			intent4.putExtra("studentId", id);
			intent4.putExtra("subjectID", "42");
			startActivity(intent4);
			finish();
			break;
		}
	}

	/**
	 * Any earlier learning-time control is destroyed before it is replaced, so a response still in
	 * flight for the old one is not delivered on top of the new one. Only this request starts the
	 * spin, but any success callback stops it.
	 */
	public void HttpRequest() {
		if (mLearningTimeControl != null) {
			mLearningTimeControl.onDestroy();
		}
		mLearningTimeControl = new LearningTimeControl(this);
		mLearningTimeControl.studentId = id;
		mLearningTimeControl.doRequest();
		bt_refresh.startAnimation(refreshingAnimation);
	}

	/**
	 * The appointment control is replaced the same way, destroying the old one first.
	 */
	public void AppHttpRequest() {
		if (mGetAppointmentLearnTimeControl != null) {
			mGetAppointmentLearnTimeControl.onDestroy();
		}
		mGetAppointmentLearnTimeControl = new GetAppointmentLearnTimeControl(this);
		mGetAppointmentLearnTimeControl.studentId = id;
		mGetAppointmentLearnTimeControl.doRequest();
	}
	
	@Override
	protected void initAction() {
		bt_refresh.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		// A cached bean is shown at once through message 1, before the network answer. With no
		// cache, the fields stay as laid out until the request returns.
		LearningTimeBean mEarningsBean = LearningTimeMessageUtil.getLearningTimeInfo(this);
		if (mEarningsBean != null) {
			listData = mEarningsBean.data;
			Message msg = Message.obtain();
			msg.what = 1;
			mHandler.sendMessage(msg);
		}
		HttpRequest();
		AppHttpRequest();
	}
	@Override
	public void doRequestSuccess(String info, BaseBean mBaseBean) {
		// The spin is cleared one second after every success, including the appointment result.
		// The isFinishing check skips views of a screen that is closing.
		bt_refresh.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (!isFinishing()) {
					bt_refresh.clearAnimation();
				}
			}
		}, 1000);
		if (mBaseBean != null) {
			// The two controls are told apart by mControlCode. Any other code is cast to
			// LearningTimeBean, so only the two controls created here may call back into this
			// screen.
			if (mBaseBean.mControlCode == BaseBean.ControlCode.GetAppointmentLearnTimeControl) {
				GetAppointmentLearnTimeBean mGetAppointmentLearnTimeBean = (GetAppointmentLearnTimeBean)mBaseBean;
				data_time = mGetAppointmentLearnTimeBean.data;
				Message msg = Message.obtain();
				msg.what = 2;
				mHandler.sendMessage(msg);
			} else {
				LearningTimeBean Data = (LearningTimeBean) mBaseBean;
				// The fresh learning-time result is saved as the cache that initData reads on the
				// next visit.
				LearningTimeMessageUtil.saveLearningTimeInfo(this, Data);
				listData = Data.data;
				Message msg = Message.obtain();
				msg.what = 1;
				mHandler.sendMessage(msg);
			}
		}
	}
	
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				// Message 1 writes eight fields: "0" when there is no data, otherwise the bean
				// values. tv_kescxs, tv_ksscxs and tv_kfsclxs are written by neither branch.
				if (listData == null) {
					tv_kyllxs.setText("0");
					tv_kydgxs.setText("0");
					tv_kellxs.setText("0");
					tv_kedgxs.setText("0");
					tv_ksllxs.setText("0");
					tv_ksdgxs.setText("0");
					tv_kfllxs.setText("0");
					tv_kfdgxs.setText("0");

				} else {
					tv_kyllxs.setText(listData.Subject1Theory);
					tv_kydgxs.setText(listData.SyllabusTime_Theoretical1);
					tv_kellxs.setText(listData.Subject2Operate);
					tv_kedgxs.setText(listData.SyllabusTime_Operate2);
					tv_ksllxs.setText(listData.Subject3Operate);
					tv_ksdgxs.setText(listData.SyllabusTime_Operate3);
					tv_kfllxs.setText(listData.Subject3Theory);
					tv_kfdgxs.setText(listData.SyllabusTime_Theoretical4);
				}
				break;
			case 2:
				// Message 2 is sent only from doRequestSuccess, right after data_time is assigned
				// from the appointment bean.
				tv_yykc.setText(data_time.sumHours);
				tv_yxkc.setText(data_time.usedHours);
				tv_wxkc.setText(data_time.restHours);
				tv_kckc.setText(data_time.absentNum);
				break;
			}
		}
	};
	
	@Override
	protected void onDestroy() {
		// Both controls are torn down with the screen so their callbacks cannot reach a destroyed
		// activity.
		if (mLearningTimeControl != null) {
			mLearningTimeControl.onDestroy();
		}
		if (mGetAppointmentLearnTimeControl != null) {
			mGetAppointmentLearnTimeControl.onDestroy();
		}
		super.onDestroy();
	}
}
