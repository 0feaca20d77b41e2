/*
 * Applies the model loader's outcome: 1 shows the models in the list and wires taps, 2 and 3 show
 * failure toasts; every case closes the loading dialog.
 */
package com.example.new_demo_car.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.example.new_demo_car.adapter.CarThirdAdapter;

class ThirdCarHandler extends Handler {
        final SelectThirdActivity activity;

        ThirdCarHandler(SelectThirdActivity activity)
        {
        this.activity = activity;
        }

        public void handleMessage(Message msg)
        {
        switch (msg.what)
        {
        case 1:
        this.activity.loadingDialog.dismiss();
        // The content layout is hidden only when data arrived; on failure it stays visible.
        this.activity.contentLayout.setVisibility(View.GONE);
        // The adapter reads activity.carThirdList, set by the loader before it sent 1.
        this.activity.adapter = new CarThirdAdapter(this.activity, this.activity.carThirdList);
        this.activity.listView.setAdapter(this.activity.adapter);
        this.activity.listView.setOnItemClickListener(new ThirdCarItemClickListener(this));
        break;
        case 2:
        this.activity.loadingDialog.dismiss();
        Toast.makeText(this.activity, "获取数据失败 ！", Toast.LENGTH_SHORT).show();
        break;
        case 3:
        this.activity.loadingDialog.dismiss();
        Toast.makeText(this.activity, "请检查网络！", Toast.LENGTH_SHORT).show();
        break;
        default:
        break;
        }
        }
        }
