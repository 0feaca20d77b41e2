/*
 * Shows HomeOrderInfoActivity's service list once it has loaded. Code 1 wraps activity.firsts in a
 * CarCareAdapter, and codes 2 and 3 show server and network error toasts.
 */
package com.example.new_demo_car.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.new_demo_car.adapter.CarCareAdapter;
import com.example.new_demo_car.util.ListViewUtils;

class OrderInfoHandler extends Handler {
    final HomeOrderInfoActivity activity;

    OrderInfoHandler(HomeOrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                activity.listView.setAdapter(new CarCareAdapter(activity, activity.firsts));
                // Called after setAdapter, so the helper works on the list with its new adapter.
                ListViewUtils.setListViewHeight(activity.listView);
                break;
            }
            case 2: {
                Toast.makeText(activity, "服务器连接超时，请稍后重试！", Toast.LENGTH_SHORT).show();
                break;
            }
            case 3: {
                Toast.makeText(activity, "网络连接超时，请检查网络！", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
