// Stand-in for xUtils 2 (com.lidroid.xutils) HttpUtils: sends a multipart POST on a background thread,
// calling back on the main thread.
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class HttpUtils {

	/** How long a cached reply stays fresh. xUtils caches GET replies only, and POST is the one method here, so nothing is cached. */
	public HttpUtils configCurrentHttpCacheExpiry(long currRequestExpiry) {
		return this;
	}

	public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestParams params, RequestCallBack<T> callBack) {
		HttpHandler<T> handler = new HttpHandler<T>(url, params, callBack);
		new Thread(handler, "xUtils-http").start();
		return handler;
	}
}
