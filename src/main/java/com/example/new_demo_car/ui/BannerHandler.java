/*
 * Builds the home banner once the banner list has been loaded into the activity. Code 1 keeps the
 * banners whose BannerTypeId is "0", creates one indicator dot and one image view for each kept
 * banner, and attaches a BannerPagerAdapter to the pager. Codes 2 and 3 show server and network
 * error toasts. bannerImageUrls and linkUrls are filled together, so index i in both refers to the
 * same banner.
 */
package com.example.new_demo_car.ui;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.new_demo_car.R;
import com.example.new_demo_car.util.ScreenUtil;

class BannerHandler extends Handler {
    final HomeServiceActivity activity;

    BannerHandler(HomeServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                for (int i = 0; i < activity.banners.size(); i++) {
                    if (activity.banners.get(i).BannerTypeId.equals("0")) {
                        activity.bannerImageUrls.add(activity.banners.get(i).BannerImgUrl);
                        activity.linkUrls.add(activity.banners.get(i).LinkUrl);
                    }
                }
                // The dot array is sized from the filtered URLs, not from banners: with 4 banners
                // of which 3 have type "0", there are 3 dots.
                activity.indicatorDots = new ImageView[activity.bannerImageUrls.size()];
                for (int i = 0; i < activity.indicatorDots.length; i++) {
                    ImageView dot = new ImageView(activity);
                    dot.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtil.scale(5), ScreenUtil.scale(5)));
                    activity.indicatorDots[i] = dot;
                    // Only the first dot starts highlighted, which matches setCurrentItem(0)
                    // below.
                    if (i == 0) {
                        activity.indicatorDots[i].setBackgroundResource(R.drawable.focus_on);
                    } else {
                        activity.indicatorDots[i].setBackgroundResource(R.drawable.focus_off);
                    }
                    // The margins of 5 are raw pixels, while the dot size goes through
                    // ScreenUtil.scale.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ScreenUtil.scale(15), ScreenUtil.scale(15)));
                    params.leftMargin = 5;
                    params.rightMargin = 5;
                    activity.indicatorGroup.addView(dot, params);
                }
                // Banner images share indices with bannerImageUrls, which the pager adapter relies
                // on.
                activity.bannerImages = new ImageView[activity.bannerImageUrls.size()];
                for (int i = 0; i < activity.bannerImages.length; i++) {
                    ImageView img = new ImageView(activity);
                    activity.bannerImages[i] = img;
                    activity.imageLoader.displayImage(activity.bannerImageUrls.get(i), img, true);
                }
                BannerPagerAdapter pagerAdapter = new BannerPagerAdapter(activity);
                // The pager gets a fresh adapter that reads bannerImages, so both arrays must be
                // filled before this line.
                activity.viewPager.setAdapter(new BannerPagerAdapter(activity));
                activity.viewPager.setCurrentItem(0);
                pagerAdapter.notifyDataSetChanged();
                break;
            case 2:
                Toast.makeText(activity, "服务器连接失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                Toast.makeText(activity, "网络连接超时，请检查网络！", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
