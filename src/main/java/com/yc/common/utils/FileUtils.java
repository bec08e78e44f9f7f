package com.yc.common.utils;

import java.io.File;

/**
 * 文件操作
 */
public class FileUtils {

	/**
	 * Deletes the folder at path with everything in it. A missing folder is ignored.
	 */
	public static void delFolder(String path) {
		delete(new File(path));
	}

	private static void delete(File file) {
		if (!file.exists()) {
			return;
		}
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			if (files != null) {
				for (File f : files) {
					delete(f);
				}
			}
		}
		file.delete();
	}
}
