/*
 * Fetches the banner list for HomeServiceActivity, stores the parsed list in activity.banners and
 * signals activity.messageHandler. It sends 1 after parsing, 2 on a null response and 3 when the
 * JSON cannot be parsed. BannerHandler's case 1 reads activity.banners, so the field is set before
 * the message.
 */
package com.example.new_demo_car.ui;

import android.os.Message;

import com.example.new_demo_car.api.ApiService;
import com.example.new_demo_car.bean.Banner;

import org.json.JSONArray;
import org.json.JSONException;

class BannerLoader implements Runnable {
    final HomeServiceActivity activity;

    BannerLoader(HomeServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            String response = ApiService.getBanners();
            System.out.println(new StringBuilder("返回的轮播图数据：").append(response).toString());
            if (response != null) {
                JSONArray arr = new JSONArray(response);
                activity.banners = Banner.parseList(arr);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = activity.banners;
                activity.messageHandler.sendMessage(msg);
            } else {
                activity.messageHandler.sendEmptyMessage(2);
            }
        } catch (JSONException e) {
            activity.messageHandler.sendEmptyMessage(3);
        }
    }
}
