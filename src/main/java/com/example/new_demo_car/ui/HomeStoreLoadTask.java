/*
 * Background loader for the home store banners. It fetches banner JSON through ApiService, parses
 * it into activity.banners, and reports to the activity's messageHandler: message 1 on success, 2
 * on a null response, and 3 when the JSON cannot be parsed.
 */
package com.example.new_demo_car.ui;

import android.os.Message;

import com.example.new_demo_car.api.ApiService;
import com.example.new_demo_car.bean.Banner;

import org.json.JSONArray;
import org.json.JSONException;

class HomeStoreLoadTask implements Runnable{

    final HomeStoreActivity activity;

    HomeStoreLoadTask(HomeStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try{
            String response = ApiService.getBannerJson();
            System.out.println("返回的轮播图数据：" + response);
            if (response != null) {
                JSONArray array = new JSONArray(response);
                // Banners are stored on the activity before the message is sent, because
                // HomeStoreHandler reads activity.banners rather than msg.obj.
                activity.banners = Banner.parseList(array);
                //获取的数据发送到主线程
                Message msg = new Message();
                msg.what = 1;
                msg.obj = activity.banners;
                activity.messageHandler.sendMessage(msg);
            }else {
                //服务器连接失败
                activity.messageHandler.sendEmptyMessage(2);
            }
        } catch (JSONException e) {
            //解析失败时提示网络连接超时
            activity.messageHandler.sendEmptyMessage(3);
        }
    }
}
