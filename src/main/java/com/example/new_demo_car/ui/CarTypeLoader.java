package com.example.new_demo_car.ui;

import android.os.Message;

import com.example.new_demo_car.api.ApiService;
import com.example.new_demo_car.api.CarListParser;

/**
 * Fetches car types off the UI thread and reports to the activity's handler: 1 with the list, 2
 * when parsing yields null, 3 on any exception.
 */
class CarTypeLoader implements Runnable {
    final SelectFirstCarActivity activity;

    CarTypeLoader(SelectFirstCarActivity paramSelectFirstCarActivity)
    {
    this.activity = paramSelectFirstCarActivity;
    }

    public void run()
    {
    // The loop body always returns, so this runs exactly once.
    while (true)
    {
      String str;
      try
      {
        str = ApiService.getCarTypes();
        System.out.println("返回的车型数据：" + str);
        this.activity.carTypes = CarListParser.parseCarTypes(str);
        if (this.activity.carTypes != null)
        {
          Message localMessage = new Message();
          localMessage.what = 1;
          localMessage.obj = this.activity.carTypes;
          this.activity.handler.sendMessage(localMessage);
          return;
        }
        this.activity.handler.sendEmptyMessage(2);
        return;
      }
      catch (Exception localException)
      {
        this.activity.handler.sendEmptyMessage(3);
        return;
      }
    }
    }
    }
