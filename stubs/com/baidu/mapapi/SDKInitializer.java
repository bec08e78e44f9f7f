// Stand-in for the Baidu map SDK's SDKInitializer (com.baidu.mapapi): the stand-in map needs no key
// check or native library, so there is nothing to set up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

	private SDKInitializer() {
	}

	public static void initialize(Context context) {
	}
}
