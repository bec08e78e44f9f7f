/*
 * Builds a new xUtils BitmapUtils on each call. It caches in memory and on disk under the
 * configured cache path, and decodes images as RGB_565.
 */
package com.yc.jpyy.teacher.common.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.lidroid.xutils.BitmapUtils;
import com.yc.jpyy.teacher.R;
import com.yc.jpyy.teacher.common.config.CommonConfig;

public class BitmapUtilsFactory {
	
	private BitmapUtilsFactory(){}
	

	public synchronized static BitmapUtils getMyBitmapUtils(Context mContext,int DefaultLoadingImage){
		
		
		BitmapUtils mBitmapUtils = new BitmapUtils(mContext.getApplicationContext(), CommonConfig.DEFAULT_BITMAPCACHE_ABSOLUTEPATH);
		mBitmapUtils.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
		mBitmapUtils.configMemoryCacheEnabled(true);
		mBitmapUtils.configDiskCacheEnabled(true);
		// The value -1 means no image was given, so the launcher icon serves as both the loading
		// and the load-failed placeholder. Any other value is used as a drawable id for both.
		if(DefaultLoadingImage==-1){
			mBitmapUtils.configDefaultLoadingImage(R.drawable.ic_launcher);
			mBitmapUtils.configDefaultLoadFailedImage(R.drawable.ic_launcher);
		}else{
			mBitmapUtils.configDefaultLoadingImage(DefaultLoadingImage);
			mBitmapUtils.configDefaultLoadFailedImage(DefaultLoadingImage);
			
		}
		
		return mBitmapUtils;
	}

}
