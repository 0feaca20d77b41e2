package com.example.new_demo_car.ui;

import android.os.Message;

import com.example.new_demo_car.api.ApiService;
import com.example.new_demo_car.api.CarListParser;

/**
 * Fetches the models for the activity's series id and reports 1 with the list, 2 on a null parse,
 * 3 on any exception.
 */
class ThirdCarLoader implements Runnable {
        final SelectThirdActivity activity;

        ThirdCarLoader(SelectThirdActivity paramSelectThirdActivity)
        {
        this.activity = paramSelectThirdActivity;
        }

        public void run()
        {
        try
        {
        String str = ApiService.getCarModels(this.activity.id);
        System.out.println("返回的选择爱车数据：" + str);
        this.activity.carThirdList = CarListParser.parseCarModels(str);
        if (this.activity.carThirdList != null)
        {
        Message localMessage = new Message();
        localMessage.what = 1;
        localMessage.obj = this.activity.carThirdList;
        this.activity.handler.sendMessage(localMessage);
        return;
        }
        this.activity.handler.sendEmptyMessage(2);
        return;
        }
        catch (Exception localException)
        {
        this.activity.handler.sendEmptyMessage(3);
        }
        }
        }
