package com.baidu.mapapi;

import android.content.Context;

/** Stand-in for the Baidu map and location SDK (no registry serves it): only the members this app calls. */
public class SDKInitializer {
	public static void initialize(Context context) {
		// The stand-in map needs no engine, keys or native libraries to set up.
	}
}
