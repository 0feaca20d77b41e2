package com.example.new_demo_car.user;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

public class BannerPagerAdapter extends PagerAdapter {

    final HomeFragment fragment;

    public BannerPagerAdapter(HomeFragment fragment){
        this.fragment = fragment;
    }

    /**
     * A huge count lets the user keep swiping in either direction. Positions map back onto real
     * images by modulo. Fewer than three images are shown as they are: the pager holds the page on
     * each side too, and one view can't be on two pages.
     */
    @Override
    public int getCount() {
        //设置viewpager为无限循环
        return fragment.bannerImages.length < 3 ? fragment.bannerImages.length : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // Warning：不要在这里调用removeView
        ((ViewPager) container).addView(fragment.bannerImages[position % fragment.bannerImages.length], 0);
        // Position modulo length reuses a fixed set of views.
        return fragment.bannerImages[position % fragment.bannerImages.length];
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(fragment.bannerImages[position % fragment.bannerImages.length]);

    }
}
