/*
 * A Runnable that puts a loaded bitmap into the request's ImageView. It skips the set when the
 * load gave null or when the view has since been bound to a different URL.
 */
package com.example.new_demo_car.util;

import android.graphics.Bitmap;

class BitmapDisplayer implements Runnable {
    final ImageLoader loader;
    Bitmap bitmap;
    PhotoToLoad photoToLoad;

    public BitmapDisplayer(ImageLoader loader, Bitmap bitmap, PhotoToLoad photoToLoad) {
        this.loader=loader;
        this.bitmap = bitmap;
        this.photoToLoad = photoToLoad;
    }



    @Override
    public void run() {
        if (!this.loader.isImageViewReused(this.photoToLoad) && this.bitmap != null) {
            this.photoToLoad.imageView.setImageBitmap(this.bitmap);
        }
    }


}
