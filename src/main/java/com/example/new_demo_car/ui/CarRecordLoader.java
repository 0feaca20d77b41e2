/*
 * Loads the vehicle records for the current session and reports to CarRecordActivity's handler. It
 * sends code 1 with the parsed list after a one-second delay, 2 when the server returns nothing or
 * an empty array, and 3 when the JSON does not parse.
 */
package com.example.new_demo_car.ui;

import android.os.Message;

import com.example.new_demo_car.api.ApiService;
import com.example.new_demo_car.bean.HistoryRecords;
import com.example.new_demo_car.storage.Session;

import org.json.JSONArray;
import org.json.JSONException;

class CarRecordLoader implements Runnable {
    final CarRecordActivity activity;

    CarRecordLoader(CarRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            String response = ApiService.getCarRecords(Session.getSessionId(activity));
            System.out.println(new StringBuilder("\n返回的使用过的车型结果：").append(response).toString());
            if (response != null) {
                // The empty array is checked as the exact text "[]", so "[ ]" with a space goes on
                // to parse as an empty list.
                if (response.equals("[]")) {
                    activity.handler.sendEmptyMessage(2);
                } else {
                    JSONArray records = new JSONArray(response);
                    activity.records = HistoryRecords.parseList(records);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = activity.records;
                    activity.handler.sendMessageDelayed(msg, 1000L);
                }
            }
            if (response == null) {
                activity.handler.sendEmptyMessage(2);
            }
        } catch (JSONException e) {
            activity.handler.sendEmptyMessage(3);
        }
    }
}
