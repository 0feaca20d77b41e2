/*
 * Fetches the banner list off the UI thread and parses it into fragment.banners, then reports to
 * fragment.uiHandler. It posts 1 on success, 2 when the request returns null and 3 when the JSON
 * cannot be parsed.
 */
package com.example.new_demo_car.user;

import android.os.Message;

import com.example.new_demo_car.api.ApiService;
import com.example.new_demo_car.bean.Banner;

import org.json.JSONArray;
import org.json.JSONException;

class BannerLoadTask implements Runnable {
    final HomeFragment fragment;

    BannerLoadTask(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            String json = ApiService.getBanners();
            System.out.println("返回的轮播图数据："+json);
            if(json != null){
                JSONArray array = new JSONArray(json);
                // The list is stored on the fragment before posting, because BannerHandler reads
                // fragment.banners, not msg.obj.
                fragment.banners = Banner.parseList(array);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = fragment.banners;
                fragment.uiHandler.sendMessage(msg);
            }else{
                fragment.uiHandler.sendEmptyMessage(2);
            }
        } catch (JSONException e) {
            fragment.uiHandler.sendEmptyMessage(3);
        }
    }
}
