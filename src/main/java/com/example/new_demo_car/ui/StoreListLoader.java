package com.example.new_demo_car.ui;

import android.os.Message;

import com.example.new_demo_car.bean.StoreList;
import com.example.new_demo_car.api.ApiService;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Loads the stores of one area and reports 4 with the list, 3 on a null response, 2 on invalid
 * JSON.
 */
class StoreListLoader implements Runnable {
        final StoreSelectActivity activity;
        private final String areaId;

        StoreListLoader(StoreSelectActivity paramStoreSelectActivity, String paramString)
        {
        this.activity = paramStoreSelectActivity;
        this.areaId = paramString;
        }

        public void run()
        {
        try
        {
        String str = ApiService.getStores(this.areaId);
        System.out.println("返回的门店列表：" + str);
        if (str != null)
        {
        this.activity.stores = StoreList.parseList(new JSONArray(str));
        Message localMessage = new Message();
        // 4 keeps this result apart from the area list, which uses 1 on the same handler.
        localMessage.what = 4;
        localMessage.obj = this.activity.stores;
        this.activity.handler.sendMessage(localMessage);
        return;
        }
        this.activity.handler.sendEmptyMessage(3);
        return;
        }
        catch (JSONException localJSONException)
        {
        this.activity.handler.sendEmptyMessage(2);
        }
        }
        }
