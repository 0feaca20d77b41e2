/*
 * Fetches the models of the activity's id, parses them into carThirdList and reports to the
 * handler: 1 with the list, 2 when parsing gives null, 3 on any exception.
 */
package com.example.new_demo_car.ui;

import android.os.Message;

import com.example.new_demo_car.api.ApiService;
import com.example.new_demo_car.api.CarListParser;

class ThirdCarLoader implements Runnable {
        final SelectThirdActivity activity;

        ThirdCarLoader(SelectThirdActivity activity)
        {
        this.activity = activity;
        }

        public void run()
        {
        try
        {
        String response = ApiService.getCarModels(this.activity.id);
        System.out.println("返回的选择爱车数据：" + response);
        // The field is written before messaging, so the handler and click listener read it.
        this.activity.carThirdList = CarListParser.parseCarModels(response);
        if (this.activity.carThirdList != null)
        {
        Message msg = new Message();
        msg.what = 1;
        msg.obj = this.activity.carThirdList;
        this.activity.handler.sendMessage(msg);
        return;
        }
        this.activity.handler.sendEmptyMessage(2);
        return;
        }
        catch (Exception e)
        {
        this.activity.handler.sendEmptyMessage(3);
        }
        }
        }
