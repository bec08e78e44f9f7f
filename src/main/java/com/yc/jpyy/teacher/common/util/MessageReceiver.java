/*
 * Wraps a broadcast receiver that forwards six app-defined actions to one callback, and also sends
 * such broadcasts. registerMessageReceiver builds an instance, stores the callback and context,
 * and registers it with the filter. The caller keeps the returned receiver and later calls
 * unregisterReceiver on it, which uses that same stored context. sendBroadcast puts an optional
 * bundle into an intent carrying the given action.
 */
package com.yc.jpyy.teacher.common.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

/**
 * 主程序与其它类交互时发送广播接收器
 */

public class MessageReceiver extends BroadcastReceiver{
	
	/**
	 * Receives the action string and the intent's extras. The extras are null when the sender
	 * passed no bundle.
	 */
	public interface CallBack {
		public void onReceive(String action, Bundle extras);
	}
	public static final String ACTION_SELECT_QUESTION =  "com.yc.jpyy.teacher.ACTION_SELECT_QUESTION"; // 问题管理界面通知更新管理数量

	public static final String ACTION_TRAVELSTATECHANGE = "com.yc.jpyy.teacher.ADD_THE_PROMPT"; // 新增学生，更新数量

	public static final String ACTION_TRAVELPUBLISH = "com.yc.jpyy.teacher.CANCEL_THE_PROMPT"; // 删除学生，更新数量
	public static final String ACTION_STUDENT_QUESTION = "com.yc.jpyy.teacher.ACTION_STUDENT_QUESTION"; // 问题管理界面通知更新管理数量
	// 收取学员发来消息
	public static final String ACTION_STUDENT_OFFCLASS = "com.yc.jpyy.teacher.ACTION_STUDENT_OFFCLASS"; // 下课消息，更新上课状态
	public static final String ACTION_CHANGEIMG = "com.yc.jpyy.ACTION_CHANGEIMG";
	private CallBack mCallBack;
	private Context mContext;


	/**
	 * 注册广播
	 * 
	 * @param mContext
	 * @param mCallBack
	 * @return
	 */
	public static MessageReceiver registerMessageReceiver(
			Context mContext,
			CallBack mCallBack) {
		MessageReceiver mMessageReceiver = new MessageReceiver();
		mMessageReceiver.mCallBack = mCallBack;
		mMessageReceiver.mContext = mContext;
		IntentFilter filter = new IntentFilter();
		// Priority only orders receivers of ordered broadcasts, and sendBroadcast below sends a
		// normal one.
		filter.setPriority(1000);
		filter.addAction(ACTION_SELECT_QUESTION);// 更新问频管理消息数量
		filter.addAction(ACTION_TRAVELSTATECHANGE); // 新增学生，更新数量
		filter.addAction(ACTION_TRAVELPUBLISH); // 删除学生

		filter.addAction(ACTION_STUDENT_QUESTION);// 收到学生来信
		filter.addAction(ACTION_STUDENT_OFFCLASS);// 下课消息
		filter.addAction(ACTION_CHANGEIMG);
		// Each call registers a new receiver, so registering twice without unregistering delivers
		// every broadcast twice.
		mContext.registerReceiver(mMessageReceiver, filter);
		return mMessageReceiver;
	}

	public void unregisterReceiver() {
		mContext.unregisterReceiver(this);
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		// With a null callback the broadcast is simply dropped.
		if (mCallBack != null) {
				Bundle mBundle = intent.getExtras();
				mCallBack.onReceive(intent.getAction(), mBundle);
		}
	}

	/**
	 * 发送广播
	 * 
	 * @param mContext
	 * @param action
	 * @param mBundle
	 */
	public static <T>  void sendBroadcast(Context mContext, String action,Bundle mBundle) {
		
		Intent msgIntent = new Intent();
		
		if (mBundle != null) {
			msgIntent.putExtras(mBundle);
		}
		msgIntent.setAction(action);
		mContext.sendBroadcast(msgIntent);
	}

}
