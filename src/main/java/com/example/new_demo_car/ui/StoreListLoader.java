/*
 * Fetches the stores of one area, parses them into the activity's stores field and reports to the
 * handler: 4 with the list on success, 3 on a null response, 2 when the text is not a JSON array.
 */
package com.example.new_demo_car.ui;

import android.os.Message;

import com.example.new_demo_car.bean.StoreList;
import com.example.new_demo_car.api.ApiService;

import org.json.JSONArray;
import org.json.JSONException;

class StoreListLoader implements Runnable {
        final StoreSelectActivity activity;
        private final String areaId;

        StoreListLoader(StoreSelectActivity activity, String areaId)
        {
        this.activity = activity;
        this.areaId = areaId;
        }

        public void run()
        {
        try
        {
        String response = ApiService.getStores(this.areaId);
        System.out.println("返回的门店列表：" + response);
        if (response != null)
        {
        this.activity.stores = StoreList.parseList(new JSONArray(response));
        Message msg = new Message();
        // 4 keeps this result apart from the area loader's 1, since both report to the same
        // handler.
        msg.what = 4;
        msg.obj = this.activity.stores;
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
