// Stand-in for xUtils 2 (com.lidroid.xutils) HttpHandler: runs one multipart POST on a background thread
// and calls the RequestCallBack back on the main thread.
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HttpHandler<T> implements Runnable {

	private static final String CRLF = "\r\n";
	private static final int TIMEOUT = 15 * 1000;

	private final String url;
	private final RequestParams params;
	private final RequestCallBack<T> callBack;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final String boundary = "----xUtilsBoundary" + System.currentTimeMillis();

	public HttpHandler(String url, RequestParams params, RequestCallBack<T> callBack) {
		this.url = url;
		this.params = params;
		this.callBack = callBack;
	}

	@Override
	public void run() {
		mainHandler.post(new Runnable() {
			public void run() {
				callBack.onStart();
			}
		});
		HttpURLConnection conn = null;
		try {
			// Each file part: its header, the file's bytes, then CRLF; the closing boundary ends the form.
			List<byte[]> heads = new ArrayList<byte[]>();
			List<File> files = new ArrayList<File>();
			for (Map.Entry<String, File> e : params.fileParams.entrySet()) {
				heads.add(("--" + boundary + CRLF
						+ "Content-Disposition: form-data; name=\"" + e.getKey() + "\"; filename=\"" + e.getValue().getName() + "\"" + CRLF
						+ "Content-Type: application/octet-stream" + CRLF
						+ "Content-Transfer-Encoding: binary" + CRLF + CRLF).getBytes(StandardCharsets.UTF_8));
				files.add(e.getValue());
			}
			byte[] tail = ("--" + boundary + "--" + CRLF).getBytes(StandardCharsets.UTF_8);
			long total = tail.length;
			for (int i = 0; i < files.size(); i++) {
				total += heads.get(i).length + files.get(i).length() + CRLF.length();
			}

			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			conn.setFixedLengthStreamingMode(total);

			OutputStream out = conn.getOutputStream();
			long current = 0;
			byte[] buffer = new byte[8192];
			for (int i = 0; i < files.size(); i++) {
				out.write(heads.get(i));
				current += heads.get(i).length;
				InputStream in = new FileInputStream(files.get(i));
				try {
					int len;
					while ((len = in.read(buffer)) != -1) {
						out.write(buffer, 0, len);
						current += len;
						// Progress is posted after every buffer read, so about every 8 KB, while
						// xUtils passes unforced updates on at most once per callback rate, 1000
						// ms by default.
						postLoading(total, current);
					}
				} finally {
					in.close();
				}
				out.write(CRLF.getBytes(StandardCharsets.UTF_8));
				current += CRLF.length();
			}
			out.write(tail);
			out.close();
			postLoading(total, total);

			final int code = conn.getResponseCode();
			final String reason = conn.getResponseMessage();
			if (code < 300) {
				// Only String replies are asked for: the body, read as UTF-8.
				@SuppressWarnings("unchecked")
				final ResponseInfo<T> info = new ResponseInfo<T>((T) read(conn.getInputStream()));
				mainHandler.post(new Runnable() {
					public void run() {
						callBack.onSuccess(info);
					}
				});
			} else {
				postFailure(new HttpException(code + " " + reason), reason);
			}
		} catch (final IOException e) {
			postFailure(new HttpException(e), e.getMessage());
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private void postLoading(final long total, final long current) {
		mainHandler.post(new Runnable() {
			public void run() {
				callBack.onLoading(total, current, true);
			}
		});
	}

	private void postFailure(final HttpException error, final String msg) {
		mainHandler.post(new Runnable() {
			public void run() {
				callBack.onFailure(error, msg);
			}
		});
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, len);
			}
		} finally {
			in.close();
		}
		// The reply is always decoded as UTF-8 here, while xUtils takes the charset the reply
		// names and falls back to UTF-8 only when none is given.
		return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
	}
}
