/*
 * Reacts to the appointment-date loader and the order submitter: 1 fills the date spinner, 2 shows
 * a server-timeout toast, 3 ends a successful order.
 */
package com.example.new_demo_car.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.new_demo_car.adapter.StringListAdapter;

class StoreOrderHandler extends Handler {
        final StoreOrderActivity activity;

        StoreOrderHandler(StoreOrderActivity activity)
        {
        this.activity = activity;
        }

        public void handleMessage(Message msg)
        {
        switch (msg.what)
        {
        case 1:
        // The dates come from activity.appointDates, which StoreTimeLoader has filled before
        // sending 1.
        this.activity.dateAdapter = new StringListAdapter(this.activity, this.activity.appointDates);
        this.activity.dateSpinner.setAdapter(this.activity.dateAdapter);
        this.activity.dateSpinner.setOnItemSelectedListener(new TimeSlotSelectListener(this));
        break;
        case 2:
        Toast.makeText(this.activity, "服务器连接超时，请稍后重试！", 10).show();
        break;
        case 3:
        // The popup is dismissed before the activity finishes.
        this.activity.popupWindow.dismiss();
        Toast.makeText(this.activity, "下单成功！", 10).show();
        Intent intent = new Intent(this.activity, MainActivity.class);
        // The existing MainActivity is reused and the screens above it are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
        this.activity.finish();
        break;
        default:
        break;
        }
        }
        }
