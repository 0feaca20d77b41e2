/*
 * Runs on the main thread and turns HomeStoreLoadTask's messages into UI: message 1 builds the
 * banner carousel from activity.banners, and messages 2 and 3 show error toasts. For message 1 it
 * fills the parallel URL and link lists, creates one indicator dot and one ImageView per kept
 * banner, loads each image through the activity's imageLoader, and then installs a
 * StoreBannerPagerAdapter on the activity's viewPager. That adapter reads activity.bannerImages,
 * so the array has to be filled before setAdapter runs.
 */
package com.example.new_demo_car.ui;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.new_demo_car.R;
import com.example.new_demo_car.bean.Banner;
import com.example.new_demo_car.util.ScreenUtil;

class HomeStoreHandler extends Handler{

    final HomeStoreActivity activity;

    HomeStoreHandler(HomeStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                //轮播图数据 初始化图片地址和跳转链接
                for (int i = 0; i < activity.banners.size(); i++) {
                    // Only banners with BannerTypeId "1" are kept. Image URL and link are appended
                    // together, so index i in bannerImageUrls and linkUrls is the same banner. A null
                    // BannerTypeId throws here.
                    if (activity.banners.get(i).BannerTypeId.equals("1")) {
                        activity.bannerImageUrls.add(activity.banners.get(i).BannerImgUrl);
                        activity.linkUrls.add(activity.banners.get(i).LinkUrl);
                    }
                }
                // Dots are counted from the kept banners, not from all banners, so dot i lines up
                // with image i. If no banner is kept, the array is empty and no dots are added.
                activity.indicatorDots = new ImageView[activity.bannerImageUrls.size()];
                for (int i = 0; i < activity.indicatorDots.length; i++) {
                    ImageView imageView = new ImageView(activity);
                    // These 5 by 5 scaled params are replaced by addView below, which gives each
                    // dot 15 by 15 scaled params with unscaled 5 px side margins.
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ScreenUtil.scale(5), ScreenUtil.scale(5));
                    imageView.setLayoutParams(layoutParams);
                    activity.indicatorDots[i] = imageView;
                    if (i == 0) {
                        //将第一个小圆点设置为选中状态
                        activity.indicatorDots[i].setBackgroundResource(R.drawable.focus_on);
                    } else {
                        activity.indicatorDots[i].setBackgroundResource(R.drawable.focus_off);
                    }
                    LinearLayout.LayoutParams marginParams= new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ScreenUtil.scale(15), ScreenUtil.scale(15)));
                    marginParams.leftMargin = 5;
                    marginParams.rightMargin = 5;
                    activity.indicatorGroup.addView(imageView, marginParams);
                }
                // The same index i is used for bannerImageUrls and bannerImages, so pager image i
                // shows kept banner i and matches linkUrls entry i.
                activity.bannerImages = new ImageView[activity.bannerImageUrls.size()];
                //设置ImageView对象数组
                for (int i = 0; i < activity.bannerImages.length; i++) {
                    ImageView imageView = new ImageView(activity);
                    activity.bannerImages[i] = imageView;
                    activity.imageLoader.displayImage(activity.bannerImageUrls.get(i), imageView, true);
                }
                StoreBannerPagerAdapter adapter = new StoreBannerPagerAdapter(activity);
                activity.viewPager.setAdapter(new StoreBannerPagerAdapter(activity));
                //默认显示第一张图
                activity.viewPager.setCurrentItem(0);
                adapter.notifyDataSetChanged();
                break;
            // Messages 2 and 3 come from HomeStoreLoadTask: 2 for a null response, 3 for a JSON
            // parse failure.
            case 2:
                //服务器连接失败
                Toast.makeText(activity, "服务器连接失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                //网络连接超时
                Toast.makeText(activity, "网络连接超时，请检查网络！", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
