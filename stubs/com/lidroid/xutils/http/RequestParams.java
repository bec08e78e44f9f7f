// Stand-in for xUtils 2 (com.lidroid.xutils) RequestParams: the file fields of a multipart form.
package com.lidroid.xutils.http;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {

	final Map<String, File> fileParams = new LinkedHashMap<String, File>();

	public void addBodyParameter(String key, File file) {
		fileParams.put(key, file);
	}
}
