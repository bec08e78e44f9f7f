// Stand-in for the Baidu map SDK's BaiduMap (com.baidu.mapapi.map): keeps the map status and the
// overlays it is given.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {

	private MapStatus mMapStatus = new MapStatus(null, 12f);
	private final List<Overlay> mOverlays = new ArrayList<Overlay>();

	BaiduMap() {
	}

	public void setMapStatus(MapStatusUpdate update) {
		mMapStatus = update.applyTo(mMapStatus);
	}

	public MapStatus getMapStatus() {
		return mMapStatus;
	}

	public Overlay addOverlay(OverlayOptions options) {
		Overlay overlay = options.createOverlay();
		mOverlays.add(overlay);
		return overlay;
	}

	/** The overlays added so far, oldest first (the stand-in's own accessor; the SDK has none). */
	public List<Overlay> getOverlays() {
		return Collections.unmodifiableList(mOverlays);
	}
}
