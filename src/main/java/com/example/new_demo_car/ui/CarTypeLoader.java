/*
 * Fetches and parses car types, stores them in the activity's carTypes field and tells the
 * handler: 1 with the list, 2 when parsing gives null, 3 on any exception.
 */
package com.example.new_demo_car.ui;

import android.os.Message;

import com.example.new_demo_car.api.ApiService;
import com.example.new_demo_car.api.CarListParser;

class CarTypeLoader implements Runnable {
    final SelectFirstCarActivity activity;

    CarTypeLoader(SelectFirstCarActivity activity)
    {
    this.activity = activity;
    }

    public void run()
    {
    // Every path through the body returns, so the loop runs exactly once.
    while (true)
    {
      String response;
      try
      {
        response = ApiService.getCarTypes();
        System.out.println("返回的车型数据：" + response);
        this.activity.carTypes = CarListParser.parseCarTypes(response);
        if (this.activity.carTypes != null)
        {
          Message msg = new Message();
          msg.what = 1;
          msg.obj = this.activity.carTypes;
          this.activity.handler.sendMessage(msg);
          return;
        }
        this.activity.handler.sendEmptyMessage(2);
        return;
      }
      catch (Exception e)
      {
        this.activity.handler.sendEmptyMessage(3);
        return;
      }
    }
    }
    }
