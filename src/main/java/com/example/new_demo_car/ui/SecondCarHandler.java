/*
 * Applies the series loader's outcome: message 1 fills the list and wires taps, 2 and 3 show
 * failure toasts.
 */
package com.example.new_demo_car.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.example.new_demo_car.adapter.CarSecondAdapter;

class SecondCarHandler extends Handler {
    final SelectSecondActivity activity;

    SecondCarHandler(SelectSecondActivity activity)
    {
    this.activity = activity;
    }

    public void handleMessage(Message msg)
    {
    switch (msg.what)
    {
    case 1:
        // Each case dismisses the loading dialog, so it closes whatever the outcome.
        this.activity.loadingDialog.dismiss();
        // Hides the placeholder layout once data is shown.
        this.activity.contentLayout.setVisibility(View.GONE);
        // The adapter reads activity.carSecondList, which the loader set before sending, not
        // msg.obj.
        this.activity.adapter = new CarSecondAdapter(this.activity, this.activity.carSecondList);
        this.activity.listView.setAdapter(this.activity.adapter);
        // The listener gets this handler so it can reach the activity.
        this.activity.listView.setOnItemClickListener(new SecondCarItemClickListener(this));
        break;
    case 2:
        this.activity.loadingDialog.dismiss();
        Toast.makeText(this.activity, "获取数据失败 ！", Toast.LENGTH_SHORT).show();
        break;
    case 3:
        this.activity.loadingDialog.dismiss();
        Toast.makeText(this.activity, "请检查网络 ！", Toast.LENGTH_SHORT).show();
        break;
    default:
        break;
    }
    }
}
