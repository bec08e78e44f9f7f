/*
 * Runs one asynchronous HTTP POST per doRequest call and turns its outcome into a BaseBean for the
 * owning control. On success the body becomes a string and ResolveUtil parses it into the
 * requested bean class. On failure the error is only logged. onFinish, which the async library
 * calls after either outcome, substitutes an error bean when nothing was parsed and then calls
 * doResult, so the control gets a result for every request unless onDestroy has already dropped
 * it.
 */
package com.yc.jpyy.teacher.model;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.yc.jpyy.teacher.control.BasesControl;
import com.yc.jpyy.teacher.model.entity.BaseBean;
import com.yc.jpyy.teacher.model.json.ResolveUtil;
import com.yc.jpyy.teacher.model.util.HttpModeUtil;

import org.apache.http.Header;

public class BasesModel {
    protected BasesControl mBasesControl;
    protected Context mContext;

    public BasesModel(BasesControl mBasesControl, Context mContext) {
        this.mBasesControl = mBasesControl;
        this.mContext = mContext;
    }

    /**
     * Nulls both references so a late network callback neither delivers to the control nor keeps
     * the context alive.
     */
    public void onDestroy() {
        mContext = null;
        mBasesControl = null;
    }

    public void doRequest(String url, RequestParams params, final Class mBeanClass) {
        HttpModeUtil.getInstance().post(mContext, url, params, new AsyncHttpResponseHandler() {
            // This stays null unless onSuccess parsed a bean; onFinish reads it to choose between
            // the parsed bean and the fallback.
            private BaseBean mBaseBean;


            @Override
            public void onFinish() {
                // This covers HTTP failures and a parse that returned null: errorcode 1 with a
                // "network error, please try again later" message.
                if (mBaseBean == null) {
                    mBaseBean = new BaseBean();
                    mBaseBean.errorcode = 1;
                    mBaseBean.message = "网络异常,请稍后重试!";
                }
                // After onDestroy this is null, so a reply that arrives late is dropped instead of
                // reaching a released control.
                if (mBasesControl != null) {
                    mBasesControl.doResult(mBaseBean);
                }
                super.onFinish();
            }

            @Override
            public void onStart() {
                super.onStart();
                System.out.println("onStart");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // 读取数据成功，此时返回的是byte[]类型的数据.
                String str = new String(responseBody);
                System.out.println("mBeanClass:" + str);
                // The cast requires mBeanClass to be BaseBean or a subclass; that parsed bean is
                // what onFinish later delivers.
                mBaseBean = (BaseBean) ResolveUtil.getParseInstance().onGetObject(str,
                        mBeanClass);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] responseBody, Throwable error) {
                // 读取数据失败,Throwable error相关错误信息.
                if (error != null) {
                    // No bean is set here; onFinish supplies the error bean afterwards.
                    error.printStackTrace();
                } else {
                    LogUtils.e("网络请求 异常 ：未知原因");
                }
            }
        });
    }
}
