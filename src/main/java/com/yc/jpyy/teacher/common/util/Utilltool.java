package com.yc.jpyy.teacher.common.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class Utilltool {

	/**
	 * The app's cache folder: the external one when storage is mounted, else the internal one.
	 */
	public static File getAPPCacheDir(Context mContext) {
		File dir = null;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			dir = mContext.getExternalCacheDir();
		}
		if (dir == null) {
			dir = mContext.getCacheDir();
		}
		return dir;
	}
}
