/*
 * Applies results for HomeOrderActivity by message code. Code 1 binds activity.areas to the area
 * spinner and 4 binds activity.dates to the date spinner. Codes 2 and 3 show server and network
 * error toasts, and 5 confirms the order and opens MainActivity.
 */
package com.example.new_demo_car.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.new_demo_car.adapter.AreaAdapter;
import com.example.new_demo_car.adapter.StringListAdapter;

class HomeOrderHandler extends Handler {
    final HomeOrderActivity activity;

    HomeOrderHandler(HomeOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                activity.areaAdapter = new AreaAdapter(activity, activity.areas);
                activity.areaSpinner.setAdapter(activity.areaAdapter);
                // The listener is set after the adapter, so the positions it receives index the
                // list just bound; it reads areas again on each selection.
                activity.areaSpinner.setOnItemSelectedListener(new HomeOrderAreaSelectListener(this));
                break;
            }
            case 2: {
                Toast.makeText(activity, "服务器请求超时，请稍后重试！", 10).show();
                break;
            }
            case 3: {
                Toast.makeText(activity, "网络请求超时，请检查网络！", 10).show();
                break;
            }
            case 4: {
                activity.dateAdapter = new StringListAdapter(activity, activity.dates);
                activity.dateSpinner.setAdapter(activity.dateAdapter);
                activity.dateSpinner.setOnItemSelectedListener(new DateSelectListener(this));
                break;
            }
            case 5: {
                Toast.makeText(activity, "订单提交成功！", 10).show();
                Intent intent = new Intent(activity, MainActivity.class);
                // Only a new activity is started; the current one is not finished here.
                activity.startActivity(intent);
                break;
            }
        }
    }
}
