// Stand-in for the Baidu map SDK's MapView (com.baidu.mapapi.map): a plain View that holds the map's
// state (its BaiduMap); no tiles are drawn.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {

	private final BaiduMap mMap = new BaiduMap();

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaiduMap getMap() {
		return mMap;
	}

	/** No zoom buttons are drawn, so there is nothing to show or hide. */
	public void showZoomControls(boolean show) {
	}
}
