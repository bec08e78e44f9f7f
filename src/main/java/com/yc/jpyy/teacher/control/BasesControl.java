/*
 * Shared base for the request controls. The constructor keeps the caller's callback and builds a
 * BasesModel that is given this control and the application context. doResult routes each reply by
 * errorcode, and onDestroy cancels requests and then nulls the callback and the model, so a later
 * doRequest throws NullPointerException.
 */
package com.yc.jpyy.teacher.control;

import android.content.Context;

import com.yc.jpyy.teacher.application.NewYCApplication;
import com.yc.jpyy.teacher.model.BasesModel;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.inf.BasesInf;
import com.yc.jpyy.teacher.model.util.HttpModeUtil;

/**
 * 基础逻辑器 所有逻辑器继承此类
 * 
 */
public abstract class BasesControl {
	public BaseBean.ControlCode mControlCode;
	protected BasesInf mBasesInf;
	protected BasesModel mBasesModel;
	protected boolean isCancleAllRequest;
	protected Context mContext;

	public BasesControl(BasesInf controlInf) {
		mBasesInf = controlInf;
		mBasesModel = new BasesModel(this, NewYCApplication.context);
	}

	/**
	 * @Description 请求返回数据处理
	 */
	public void doResult(final BaseBean mBaseBean) {
		// Replies are dropped once the control is destroyed or cancelled; subclasses that reset
		// isCancleAllRequest in doRequest start delivering again.
		if (mBasesInf == null || isCancleAllRequest) {
			return;
		}
		mBaseBean.mControlCode = mControlCode;
		if (mBaseBean.errorcode == 0) {
			mBasesInf.doRequestSuccess(mBaseBean.message, mBaseBean);
		} else {
			mBasesInf.doRequestFall(mBaseBean.message, mBaseBean);
		}
	}

	/**
	 * @Description 取消该界面所有网络请求
	 */
	public void onCancleAllRequest() {
		// Cancellation depends on mContext; while it is null, neither the flag is set nor any
		// request cancelled.
		if (mContext != null) {
			isCancleAllRequest = true;
			HttpModeUtil.getInstance().cancelRequests(mContext, true);
		}
	}

	/**
	 * @Description 释放资源
	 */
	public void onDestroy() {
		onCancleAllRequest();
		mBasesInf = null;
		if (mBasesModel != null) {
			mBasesModel.onDestroy();
		}
		mBasesModel = null;
		mContext = null;
	}
}
