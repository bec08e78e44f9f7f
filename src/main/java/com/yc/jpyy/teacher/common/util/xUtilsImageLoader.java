package com.yc.jpyy.teacher.common.util;

import android.content.Context;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;

/**
 * Loads network images into ImageViews through xUtils' BitmapUtils, with the launcher icon while
 * loading and on failure.
 */
public class xUtilsImageLoader {

	private BitmapUtils mBitmapUtils;

	public xUtilsImageLoader(Context mContext) {
		mBitmapUtils = BitmapUtilsFactory.getMyBitmapUtils(mContext, -1);
	}

	public void display(ImageView mImageView, String url) {
		mBitmapUtils.display(mImageView, url);
	}
}
