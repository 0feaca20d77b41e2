/*
 * Loads images from URLs into ImageViews through three levels: the in-memory MemoryCache, a disk
 * file from ImageDiskCache, and a network download. displayImage records which URL each view
 * should show. It serves a memory hit at once and otherwise queues a BitmapLoadTask on a pool of
 * five threads. BitmapDisplayer then calls isImageViewReused to drop results for views that have
 * since been bound to another URL.
 */
package com.example.new_demo_car.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
    MemoryCache memoryCache = new MemoryCache();
    private ImageDiskCache fileCache;
    /**
     * Weak keys let an entry disappear once its view is garbage collected. Each value is the
     * latest URL requested for that view.
     */
    private Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap());
    private ExecutorService executor;

    public ImageLoader(Context context) {
        this.fileCache = new ImageDiskCache(context);
        // At most five loads run at once; any further requests wait in the executor's queue.
        this.executor = Executors.newFixedThreadPool(5);
    }

    private Bitmap decodeSampledFile(File file) {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode reads the width and height without allocating pixels.
            options.inJustDecodeBounds = true;
            FileInputStream in = new FileInputStream(file);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int width = options.outWidth;
            int height = options.outHeight;
            int scale = 1;
            // Halves the size while both halves stay at 100 or more. Example: 800x600 goes to
            // 400x300 (scale 2) and then 200x150 (scale 4), and stops because 75 is below 100, so
            // scale is 4.
            while (true) {
                if (width / 2 < 100) {
                    break;
                } else if ((height / 2) - 100 < 0) {
                    break;
                } else {
                    width /= 2;
                    height /= 2;
                    scale *= 2;
                }
            }
            BitmapFactory.Options option = new BitmapFactory.Options();
            option.inSampleSize = scale;
            in = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(in, null, option);
            in.close();
        } catch (IOException e) {
        }
        return bitmap;
    }


    /**
     * With useCache true, a disk copy is decoded at full size. Otherwise, or on a miss, the image is
     * downloaded into the cache file and decoded sampled. Any failure returns null.
     */
    Bitmap getBitmap(String url, boolean useCache) {
        File f = this.fileCache.getCacheFile(url);
        Bitmap b = null;
        if (useCache) {
            // A missing cache file falls through to the download below.
            if (f == null || !f.exists()) {
                b = null;
            } else {
                try {
                    FileInputStream in = new FileInputStream(f);
                    b = BitmapFactory.decodeStream(in);
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // If decoding the disk copy gave null, the image is downloaded again.
            if (b != null) {
                return b;
            }
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.setInstanceFollowRedirects(true);
            InputStream is = conn.getInputStream();
            // The download overwrites any existing cache file for this URL.
            OutputStream os = new FileOutputStream(f);
            try {
                copyStream(is, os);
            } finally {
                os.close();
                is.close();
                conn.disconnect();
            }
            return decodeSampledFile(f);
        } catch (Exception ex) {
            // A failed download leaves no partial file to be taken for the image later.
            f.delete();
            Log.e("", "getBitmap catch Exception...\nmessage = " + ex.getMessage());
            return null;
        }
    }

    /**
     * Errors are logged and passed on, so the caller can drop the truncated file. Neither stream
     * is closed here.
     */
    public static void copyStream(InputStream is, OutputStream os) throws IOException {
        try {
            byte[] bytes = new byte[1024];
            while (true) {
                // Reads up to 1024 bytes at a time; -1 marks the end of the stream.
                int count = is.read(bytes, 0, 1024);
                if (count == -1) {
                    return;
                }
                os.write(bytes, 0, count);
            }
        } catch (IOException ex) {
            Log.e("", "CopyStream catch Exception...");
            throw ex;
        }
    }

    private void queuePhoto(String url, ImageView imageView, boolean useCache) {
        this.executor.submit(new BitmapLoadTask(this, new PhotoToLoad(this, url, imageView, useCache)));
    }

    public void displayImage(String url, ImageView imageView) {
        // The view's URL is recorded before the memory check, so a pending load for an older URL
        // on this view is dropped when it finishes.
        this.imageViews.put(imageView, url);
        Bitmap bitmap = this.memoryCache.get(url);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            queuePhoto(url, imageView, true);
        }
    }

    /**
     * Passing useCache false skips the disk copy and always downloads.
     */
    public void displayImage(String url, ImageView imageView, boolean useCache) {
        this.imageViews.put(imageView, url);
        Bitmap bitmap = this.memoryCache.get(url);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else if (useCache) {
            queuePhoto(url, imageView, true);
        } else {
            // useCache is false here, so the disk copy is skipped.
            queuePhoto(url, imageView, useCache);
        }
    }

    boolean isImageViewReused(PhotoToLoad photoToLoad) {
        String tag = this.imageViews.get(photoToLoad.imageView);
        // A view with no entry counts as reused. Example: a view bound to A and then to B drops
        // A's result, because its tag is now B.
        return tag == null || !tag.equals(photoToLoad.url);
    }


}
