package com.yc.jpyy.teacher.common.config;

import android.os.Environment;

/**
 * 公共配置
 */
public class CommonConfig {
	// 图片磁盘缓存目录 (BitmapUtilsFactory)
	public static String DEFAULT_BITMAPCACHE_ABSOLUTEPATH = Environment
			.getExternalStorageDirectory().getAbsolutePath() + "/jpyy/teacher/imagecache";
}
