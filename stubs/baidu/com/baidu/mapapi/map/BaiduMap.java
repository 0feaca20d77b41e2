package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** Stand-in for the Baidu map and location SDK (no registry serves it): only the members this app calls. */
public class BaiduMap {
	private boolean myLocationEnabled;
	private float maxZoomLevel = 21;
	private float minZoomLevel = 3;
	private MyLocationData myLocationData;
	private LatLng target;

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public void setMaxAndMinZoomLevel(float max, float min) {
		maxZoomLevel = max;
		minZoomLevel = min;
	}

	public void setMyLocationData(MyLocationData data) {
		myLocationData = data;
	}

	/**
	 * Only records the target; the real map moves there.
	 */
	public void animateMapStatus(MapStatusUpdate update) {
		target = update.target;
	}
}
