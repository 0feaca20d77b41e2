package com.example.new_demo_car.ui;

import android.os.Message;

import com.example.new_demo_car.api.ApiService;
import com.example.new_demo_car.api.CarListParser;

/**
 * Fetches the series for the activity's brand id and reports 1 with the list, 2 on a null parse, 3
 * on any exception.
 */
class SecondCarLoader implements Runnable {
        final SelectSecondActivity activity;

        SecondCarLoader(SelectSecondActivity paramSelectSecondActivity)
        {
        this.activity = paramSelectSecondActivity;
        }

        public void run()
        {
        try
        {
        String str = ApiService.getCarSeries(this.activity.brandId);
        System.out.println("返回的车系数据：" + str);
        this.activity.carSecondList = CarListParser.parseCarSeries(str);
        if (this.activity.carSecondList != null)
        {
        Message localMessage = new Message();
        localMessage.what = 1;
        localMessage.obj = this.activity.carSecondList;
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
