/*
 * Pager adapter for an endless banner carousel over activity.bannerImages. It reports a huge page
 * count and maps each position back onto the fixed set of image views, reusing those views instead
 * of creating one per page.
 */
package com.example.new_demo_car.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

public class StoreBannerPagerAdapter extends PagerAdapter {

    final HomeStoreActivity activity;

    public StoreBannerPagerAdapter(HomeStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        //没有图片时不显示页面，否则返回一个极大的整数实现循环
        return activity.bannerImages.length == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        //直接用view来判断
        return view == object;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        //位置对图片数量取模，得到循环的下标
        int remainder = position % activity.bannerImages.length;
        // Java's % keeps the sign of the position, so a negative remainder is shifted up into
        // range; with 3 images, position 7 gives index 1 and a remainder of -2 gives index 1.
        int index = (remainder < 0) ? (remainder + activity.bannerImages.length) : remainder;
        ImageView iv = activity.bannerImages[index];
        //检查iv有无父亲，即：是否已经传递给过其他view
        ViewParent vp = iv.getParent();
        if (vp != null) {
            ViewGroup parent = (ViewGroup) vp;
            //获取父亲，然后从父亲中删除iv
            parent.removeView(iv);
        }
        ((ViewGroup)container).addView(iv);
        return iv;
    }

    /**
     * Nothing is removed here; a view stays attached until instantiateItem moves it to another
     * page.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {}
}
