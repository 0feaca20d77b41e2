/*
 * Fetches the series of the activity's brandId, parses them into carSecondList and reports to the
 * handler: 1 with the list, 2 when parsing gives null, 3 on any exception from fetching or
 * parsing.
 */
package com.example.new_demo_car.ui;

import android.os.Message;

import com.example.new_demo_car.api.ApiService;
import com.example.new_demo_car.api.CarListParser;

class SecondCarLoader implements Runnable {
        final SelectSecondActivity activity;

        SecondCarLoader(SelectSecondActivity activity)
        {
        this.activity = activity;
        }

        public void run()
        {
        try
        {
        String response = ApiService.getCarSeries(this.activity.brandId);
        System.out.println("返回的车系数据：" + response);
        // The field is written before the message is sent, so the handler and click listener read
        // the result from it.
        this.activity.carSecondList = CarListParser.parseCarSeries(response);
        if (this.activity.carSecondList != null)
        {
        Message msg = new Message();
        msg.what = 1;
        msg.obj = this.activity.carSecondList;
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
