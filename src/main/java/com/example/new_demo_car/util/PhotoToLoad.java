package com.example.new_demo_car.util;

import android.widget.ImageView;

/**
 * One queued request. cache is the useCache flag from displayImage and decides whether a disk copy may be
 * used.
 */
class PhotoToLoad {
    public String url;
    public ImageView imageView;
    public boolean cache;
    final ImageLoader loader;

    public PhotoToLoad(ImageLoader loader, String url, ImageView imageView, boolean cache) {
        this.loader = loader;
        this.url = url;
        this.imageView = imageView;
        this.cache = cache;
    }

}
