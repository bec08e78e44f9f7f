package com.yc.jpyy.teacher.model.util;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.yc.jpyy.teacher.common.util.URL;

import java.net.URI;

/**
 * 网络请求工具 One AsyncHttpClient for the whole app. Every path is resolved against
 * URL.requestUrl: "/jpyyService/x.do" keeps the host and port only, "X.do" and "dir/X.do" go
 * under its folder.
 */
public class HttpModeUtil {
	private static HttpModeUtil mHttpModeUtil;
	private AsyncHttpClient mAsyncHttpClient;

	private HttpModeUtil() {
		mAsyncHttpClient = new AsyncHttpClient();
	}

	public synchronized static HttpModeUtil getInstance() {
		if (mHttpModeUtil == null) {
			mHttpModeUtil = new HttpModeUtil();
		}
		return mHttpModeUtil;
	}

	/**
	 * POST请求 The context is the tag that cancelRequests uses.
	 */
	public RequestHandle post(Context mContext, String path, RequestParams params,
			AsyncHttpResponseHandler responseHandler) {
		String url = URI.create(URL.requestUrl).resolve(path).toString();
		return mAsyncHttpClient.post(mContext, url, params, responseHandler);
	}

	/**
	 * 取消该Context发出的所有请求
	 */
	public void cancelRequests(Context mContext, boolean mayInterruptIfRunning) {
		mAsyncHttpClient.cancelRequests(mContext, mayInterruptIfRunning);
	}
}
