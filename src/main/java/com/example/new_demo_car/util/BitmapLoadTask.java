package com.example.new_demo_car.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads one queued image off the main thread, caches it in memory and hands it to the main thread
 * for display. Requests whose view has since been given another URL are dropped.
 */
class BitmapLoadTask implements Runnable {
	final ImageLoader loader;
	final PhotoToLoad photoToLoad;

	BitmapLoadTask(ImageLoader loader, PhotoToLoad photoToLoad) {
		this.loader = loader;
		this.photoToLoad = photoToLoad;
	}

	@Override
	public void run() {
		// Checked before the download, so no work is done for a view that already wants another
		// URL.
		if (loader.isImageViewReused(photoToLoad)) {
			return;
		}
		Bitmap bitmap = loader.getBitmap(photoToLoad.url, photoToLoad.cache);
		if (bitmap != null) {
			// Cached even if the view moves on meanwhile, so the next request for this URL finds
			// it in memory.
			loader.memoryCache.put(photoToLoad.url, bitmap);
		}
		// Checked again because the view may have been reassigned during the download.
		if (loader.isImageViewReused(photoToLoad)) {
			return;
		}
		// Views may only be changed on the main thread. A null bitmap is still posted.
		new Handler(Looper.getMainLooper()).post(new BitmapDisplayer(loader, bitmap, photoToLoad));
	}
}
