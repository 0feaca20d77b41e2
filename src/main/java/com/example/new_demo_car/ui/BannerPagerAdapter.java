/*
 * Pages the banner image views endlessly: the count is huge, and each position maps back onto the
 * bannerImages array, so the same views are reused.
 */
package com.example.new_demo_car.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

public class BannerPagerAdapter extends PagerAdapter {
    final HomeServiceActivity activity;

    public BannerPagerAdapter(HomeServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
    }

    @Override
    public int getCount() {
        // No images give no pages, so the modulo below never divides by zero.
        return activity.bannerImages.length == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // The position wraps by modulo: with 3 images, position 7 gives index 1.
        int index = position % activity.bannerImages.length;
        if (index < 0) {
            index += activity.bannerImages.length;
        }
        ImageView imageView = activity.bannerImages[index];
        // Views are reused, so a view still attached to an earlier page is detached first; addView
        // throws on a child that already has a parent.
        ViewParent parent = imageView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(imageView);
        }
        ((ViewGroup) container).addView(imageView);
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
