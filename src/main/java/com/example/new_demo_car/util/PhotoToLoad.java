package com.example.new_demo_car.util;

import android.widget.ImageView;

/**
 * One queued request. cache is the z flag from displayImage and decides whether a disk copy may be
 * used.
 */
class PhotoToLoad {
    public String url;
    public ImageView imageView;
    public boolean cache;
    final HomeBannerAdapter loader;

    public PhotoToLoad(HomeBannerAdapter homeBannerAdapter, String u, ImageView i, boolean c) {
        this.loader = homeBannerAdapter;
        this.url = u;
        this.imageView = i;
        this.cache = c;
    }

}
