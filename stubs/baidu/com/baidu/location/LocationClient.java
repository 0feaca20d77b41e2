package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Baidu map and location SDK (no registry serves it): only the members this app calls. */
public class LocationClient {
	// The device stand-in always reports this one fix (central Shanghai).
	private static final double SAMPLE_LATITUDE = 31.2304;
	private static final double SAMPLE_LONGITUDE = 121.4737;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option;
	private final Runnable report = new Runnable() {
		@Override
		public void run() {
			BDLocation location = new BDLocation(SAMPLE_LATITUDE, SAMPLE_LONGITUDE);
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
				listener.onReceiveLocation(location);
			}
		}
	};

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		handler.post(report);
	}

	public void stop() {
		handler.removeCallbacks(report);
	}
}
