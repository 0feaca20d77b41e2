/*
 * Requests the services for activity.typeId, parses them into activity.firsts and signals
 * activity.handler: 1 on success, 2 when the response is null, 3 on a JSON error.
 * OrderInfoHandler's case 1 builds its adapter from activity.firsts, so the field is written
 * before the message goes out.
 */
package com.example.new_demo_car.ui;

import android.os.Message;

import com.example.new_demo_car.api.ApiService;
import com.example.new_demo_car.bean.First;

import org.json.JSONArray;
import org.json.JSONException;

class FirstServiceLoader implements Runnable {
    final HomeOrderInfoActivity activity;

    FirstServiceLoader(HomeOrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            String response = ApiService.getFirstServices(activity.typeId);
            System.out.println(new StringBuilder("上门服务下单返回结果：").append(response).toString());
            if (response != null) {
                JSONArray arr = new JSONArray(response);
                activity.firsts = First.parseList(arr);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = activity.firsts;
                activity.handler.sendMessage(msg);
            } else {
                activity.handler.sendEmptyMessage(2);
            }
        } catch (JSONException e) {
            activity.handler.sendEmptyMessage(3);
        }
    }
}
