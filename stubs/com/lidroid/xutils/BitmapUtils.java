// Stand-in for xUtils 2 (com.lidroid.xutils) BitmapUtils: loads an image URL into an ImageView, handing
// the download, decoding and caching on to Glide.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class BitmapUtils {

	private final Context context;
	private Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;
	private boolean memoryCacheEnabled = true;
	private boolean diskCacheEnabled = true;
	private int loadingImage;
	private int loadFailedImage;

	public BitmapUtils(Context context) {
		// Not tied to an activity's lifecycle, as in xUtils.
		this.context = context.getApplicationContext();
	}

	/** Glide keeps its disk cache in its own folder, so the path is not used. */
	public BitmapUtils(Context context, String diskCachePath) {
		this(context);
	}

	public BitmapUtils configDefaultBitmapConfig(Bitmap.Config config) {
		bitmapConfig = config;
		return this;
	}

	public BitmapUtils configMemoryCacheEnabled(boolean enabled) {
		memoryCacheEnabled = enabled;
		return this;
	}

	public BitmapUtils configDiskCacheEnabled(boolean enabled) {
		diskCacheEnabled = enabled;
		return this;
	}

	public BitmapUtils configDefaultLoadingImage(int resId) {
		loadingImage = resId;
		return this;
	}

	public BitmapUtils configDefaultLoadFailedImage(int resId) {
		loadFailedImage = resId;
		return this;
	}

	/** Shows the image at uri in the container (an ImageView); an empty uri shows the load-failed image. */
	public <T extends View> void display(T container, String uri) {
		if (!(container instanceof ImageView)) {
			return;
		}
		Glide.with(context).load(uri).asBitmap()
				.format(bitmapConfig == Bitmap.Config.RGB_565 ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888)
				.skipMemoryCache(!memoryCacheEnabled)
				.diskCacheStrategy(diskCacheEnabled ? DiskCacheStrategy.RESULT : DiskCacheStrategy.NONE)
				.placeholder(loadingImage)
				.error(loadFailedImage)
				.into((ImageView) container);
	}
}
