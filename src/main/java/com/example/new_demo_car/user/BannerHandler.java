/*
 * Turns the result codes that BannerLoadTask posts into UI changes for HomeFragment. Code 1 builds
 * one indicator dot and one image view per entry in fragment.banners, then installs a
 * BannerPagerAdapter on the fragment's pager. Codes 2 and 3 only show toasts. All state is shared
 * through the fragment's fields: this handler reads banners, context, dotGroup and viewPager, and
 * writes imageLoader, dotImages and bannerImages. It reads fragment.banners rather than msg.obj,
 * so the list must be stored before code 1 is posted.
 */
package com.example.new_demo_car.user;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.new_demo_car.R;
import com.example.new_demo_car.util.ImageLoader;
import com.example.new_demo_car.util.ScreenUtil;

class BannerHandler extends Handler {
    final HomeFragment fragment;

    BannerHandler(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                fragment.imageLoader = new ImageLoader(fragment.context);
                // Makes one dot per banner, so an empty list gives no dots and no pages.
                fragment.dotImages = new ImageView[fragment.banners.size()];
                // 添加banner底部圆圈
                for (int i = 0; i < fragment.dotImages.length; i++) {
                    ImageView imageView = new ImageView(fragment.context);
                    // These 5dp params are replaced when addView below attaches the 15dp
                    // LinearLayout params, whose margins of 5 are raw pixels, not dp.
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtil.dpToPx(5), ScreenUtil.dpToPx(5)));
                    fragment.dotImages[i] = imageView;
                    // Only the first dot starts highlighted, matching setCurrentItem(0) further
                    // down.
                    if (i == 0) {
                        fragment.dotImages[i].setBackgroundResource(R.drawable.focus_on);
                    } else {
                        fragment.dotImages[i].setBackgroundResource(R.drawable.focus_off);
                    }
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                            ScreenUtil.dpToPx(15), ScreenUtil.dpToPx(15)));
                    params.leftMargin = 5;
                    params.rightMargin = 5;
                    fragment.dotGroup.addView(imageView, params);
                }
                // This array must be filled before the adapter is set, because
                // BannerPagerAdapter.getCount and instantiateItem both read it.
                fragment.bannerImages = new ImageView[fragment.banners.size()];
                for (int i = 0; i < fragment.bannerImages.length; i++) {
                    ImageView imageView = new ImageView(fragment.context);
                    fragment.bannerImages[i] = imageView;
                    // Each view starts empty and ImageLoader fills it from the matching banner's
                    // URL, so index i always pairs with banner i.
                    fragment.imageLoader.displayImage(fragment.banners.get(i).BannerImgUrl, imageView);

                }
                BannerPagerAdapter adapter = new BannerPagerAdapter(fragment);
                fragment.viewPager.setAdapter(new BannerPagerAdapter(fragment));
                //设置viewPager的初始界面为第一个界面
                fragment.viewPager.setCurrentItem(0);
                //更新UI
                adapter.notifyDataSetChanged();
                break;
            // Posted when the banner request returned null.
            case 2:
                Toast.makeText(fragment.context, "服务器连接失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                break;
            // Posted when the banner JSON fails to parse.
            case 3:
                Toast.makeText(fragment.context, "网络连接超时，请检查网络！", Toast.LENGTH_SHORT).show();
            default:
                break;
        }
    }
}
