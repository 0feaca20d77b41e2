/*
 * Fetches the area list on the calling thread, parses it into the activity's areas field and
 * reports to the activity's handler: what 1 with the list on success, 3 when the response is null,
 * 2 when the text is not a JSON array.
 */
package com.example.new_demo_car.ui;

import android.os.Message;

import com.example.new_demo_car.bean.Area;
import com.example.new_demo_car.api.ApiService;

import org.json.JSONArray;
import org.json.JSONException;

class AreaLoader implements Runnable {
        final StoreSelectActivity activity;

        AreaLoader(StoreSelectActivity activity)
        {
        this.activity = activity;
        }

        public void run()
        {
        try
        {
        String response = ApiService.getAreas("2");
        System.out.println("返回的行政区域：" + response);
        if (response != null)
        {
        // areas is set before the message is sent, so the handler and later spinner selections
        // read this same list.
        this.activity.areas = Area.parseList(new JSONArray(response));
        Message msg = new Message();
        msg.what = 1;
        msg.obj = this.activity.areas;
        this.activity.handler.sendMessage(msg);
        return;
        }
        this.activity.handler.sendEmptyMessage(3);
        return;
        }
        catch (JSONException e)
        {
        this.activity.handler.sendEmptyMessage(2);
        }
        }
        }
