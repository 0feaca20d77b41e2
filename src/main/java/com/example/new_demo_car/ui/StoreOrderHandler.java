package com.example.new_demo_car.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.new_demo_car.adapter.StringListAdapter;

/**
 * Handles the order screen's codes: 1 fills the date spinner, 2 reports a failure, 3 closes the
 * dialog and returns home after success.
 */
class StoreOrderHandler extends Handler {
        final StoreOrderActivity activity;

        StoreOrderHandler(StoreOrderActivity paramStoreOrderActivity)
        {
        this.activity = paramStoreOrderActivity;
        }

        public void handleMessage(Message paramMessage)
        {
        switch (paramMessage.what)
        {
        case 1:
        this.activity.storeAdapter = new StringListAdapter(this.activity, this.activity.projectNameItems);
        this.activity.dateSpinner.setAdapter(this.activity.storeAdapter);
        this.activity.dateSpinner.setOnItemSelectedListener(new TimeSlotSelectListener(this));
        break;
        case 2:
        // 10 is passed as the duration; values other than LENGTH_LONG behave as short.
        Toast.makeText(this.activity, "服务器连接超时，请稍后重试！", 10).show();
        break;
        case 3:
        this.activity.popupWindow.dismiss();
        Toast.makeText(this.activity, "下单成功！", 10).show();
        Intent localIntent = new Intent(this.activity, MainActivity.class);
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so the existing MainActivity is reused and
        // the screens above it are closed.
        localIntent.setFlags(67108864);
        this.activity.startActivity(localIntent);
        this.activity.finish();
        break;
        default:
        break;
        }
        }
        }
