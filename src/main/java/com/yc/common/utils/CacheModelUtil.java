package com.yc.common.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 数据缓存：每个 key 一个文件，放在应用缓存目录的 CacheModel 文件夹下。
 * Each file holds the expiry time (epoch ms, 0 = never) and then the serialized value.
 */
public class CacheModelUtil {

	private static final String TAG = "CacheModelUtil";
	private static CacheModelUtil mInstance;
	private final File mCacheDir;

	private CacheModelUtil(File cacheDir) {
		mCacheDir = cacheDir;
	}

	/**
	 * One instance per cache folder; a new one is made when the application's cache folder is
	 * another than the last one's.
	 */
	public static synchronized CacheModelUtil getInstance(Context mContext) {
		File cacheDir = new File(mContext.getApplicationContext().getCacheDir(), "CacheModel");
		if (mInstance == null || !mInstance.mCacheDir.equals(cacheDir)) {
			mInstance = new CacheModelUtil(cacheDir);
		}
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		return mInstance;
	}

	/**
	 * Stores value under key for time milliseconds. A time of 0 or less never expires. The value
	 * (a bean or a list of beans) must be Serializable throughout; if it is not, nothing is
	 * stored.
	 */
	public synchronized void putCache(String key, Object value, long time) {
		long expiry = time > 0 ? System.currentTimeMillis() + time : 0;
		File file = getFile(key);
		ObjectOutputStream out = null;
		try {
			out = new ObjectOutputStream(new FileOutputStream(file));
			out.writeLong(expiry);
			out.writeObject(value);
		} catch (Exception e) {
			Log.e(TAG, "putCache " + key + ": " + e);
			file.delete();
		} finally {
			close(out);
		}
	}

	/**
	 * The value stored under key, or null when there is none or it has expired.
	 */
	public synchronized Object getCache(String key) {
		File file = getFile(key);
		if (!file.exists()) {
			return null;
		}
		ObjectInputStream in = null;
		try {
			in = new ObjectInputStream(new FileInputStream(file));
			long expiry = in.readLong();
			if (expiry > 0 && System.currentTimeMillis() > expiry) {
				close(in);
				in = null;
				file.delete();
				return null;
			}
			return in.readObject();
		} catch (Exception e) {
			Log.e(TAG, "getCache " + key + ": " + e);
			return null;
		} finally {
			close(in);
		}
	}

	private File getFile(String key) {
		return new File(mCacheDir, key);
	}

	private static void close(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (Exception e) {
			}
		}
	}
}
