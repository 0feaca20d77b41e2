package com.example.new_demo_car.util;

import android.content.Context;

import java.io.File;

/**
 * Downloaded images live in images/ under the app's cache directory, one file per URL, named
 * from the URL's hash.
 */
class ImageDiskCache {
	private final File cacheDir;

	public ImageDiskCache(Context context) {
		cacheDir = new File(context.getCacheDir(), "images");
	}

	/**
	 * The file may not exist yet; it is where the image for this URL is stored.
	 */
	public File getCacheFile(String url) {
		// Called every time, so the folder is recreated if the system has cleared the cache
		// directory.
		cacheDir.mkdirs();
		// hashCode is signed, so file names may start with '-'.
		return new File(cacheDir, String.valueOf(url.hashCode()));
	}
}
