package com.yc.jpyy.teacher.common.util;

import android.content.Context;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;

/**
 * 图片加载：the same BitmapUtils setup as xUtilsImageLoader (launcher icon while loading and on
 * failure).
 */
public class ImageLoader {

	private BitmapUtils mBitmapUtils;

	public ImageLoader(Context mContext) {
		mBitmapUtils = BitmapUtilsFactory.getMyBitmapUtils(mContext, -1);
	}

	public void display(ImageView mImageView, String url) {
		mBitmapUtils.display(mImageView, url);
	}
}
