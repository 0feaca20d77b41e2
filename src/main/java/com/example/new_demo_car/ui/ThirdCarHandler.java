package com.example.new_demo_car.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.new_demo_car.adapter.CarThirdAdapter;

/**
 * Handles the model loader's result codes on the UI thread; codes match SecondCarHandler.
 */
class ThirdCarHandler extends Handler {
        final SelectThirdActivity activity;

        ThirdCarHandler(SelectThirdActivity paramSelectThirdActivity)
        {
        this.activity = paramSelectThirdActivity;
        }

        public void handleMessage(Message paramMessage)
        {
        switch (paramMessage.what)
        {
        case 1:
        this.activity.loadingDialog.dismiss();
        // 8 is View.GONE.
        this.activity.contentLayout.setVisibility(8);
        this.activity.adapter = new CarThirdAdapter(this.activity, this.activity.carThirdList);
        this.activity.listView.setAdapter(this.activity.adapter);
        this.activity.listView.setOnItemClickListener(new ThirdCarItemClickListener(this));
        break;
        case 2:
        this.activity.loadingDialog.dismiss();
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity, "获取数据失败 ！", 0).show();
        break;
        case 3:
        this.activity.loadingDialog.dismiss();
        Toast.makeText(this.activity, "请检查网络！", 0).show();
        break;
        default:
        break;
        }
        }
        }
