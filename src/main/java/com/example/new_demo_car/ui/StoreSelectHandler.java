/*
 * Reacts to the area and store loaders: 1 fills the area spinner, 4 fills the store list, 2 and 3
 * show failure toasts.
 */
package com.example.new_demo_car.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.new_demo_car.adapter.AreaAdapter;

class StoreSelectHandler extends Handler {
        final StoreSelectActivity activity;

        StoreSelectHandler(StoreSelectActivity activity)
        {
        this.activity = activity;
        }

        public void handleMessage(Message msg)
        {
        switch (msg.what)
        {
        case 1:
        this.activity.areaAdapter = new AreaAdapter(this.activity, this.activity.areas);
        this.activity.areaSpinner.setAdapter(this.activity.areaAdapter);
        // Attaching the selection listener starts store loading for the selected area, which later
        // arrives here as 4.
        this.activity.areaSpinner.setOnItemSelectedListener(new AreaSelectListener(this));
        break;
        case 4:
        // The activity is passed twice, once as owner and once as the context used for inflating
        // rows.
        this.activity.storeListAdapter = new StoreListAdapter(this.activity, this.activity, this.activity.stores);
        this.activity.storeListView.setAdapter(this.activity.storeListAdapter);
        this.activity.storeListView.setOnItemClickListener(new StoreItemClickListener(this));
        break;
        case 2:
        Toast.makeText(this.activity, "网络请求超时,请检查网络！", 10).show();
        break;
        case 3:
        Toast.makeText(this.activity, "服务器连接失败,请稍后重试！", 10).show();
        break;
        default:
        break;
        }
        }
        }
