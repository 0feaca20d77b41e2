package com.example.new_demo_car.ui;

import android.os.Message;

import com.example.new_demo_car.api.ApiService;

class StoreTimeLoader implements Runnable {
        final StoreOrderActivity activity;

        StoreTimeLoader(StoreOrderActivity paramStoreOrderActivity)
        {
        this.activity = paramStoreOrderActivity;
        }

        /**
         * Fetches the appointment times and turns each entry into its date part before filling the
         * date spinner.
         */
        public void run()
        {
        String str1 = ApiService.getAppointTimes("2");
        System.out.println("返回的到店预约时间数据：" + str1);
        if (str1 == null)
        {
        this.activity.handler.sendEmptyMessage(2);
        return;
        }
        // Removes the brackets and quotes so a JSON string array reads as plain comma-separated
        // text.
        String str2 = str1.replaceAll("\\[([^\\]]*)\\]", "$1").replace("\"", "");
        String[] arrayOfString = str2.split(",");
        int i = 0;
        while (true)
        {
        if (i >= arrayOfString.length)
        {
        Message localMessage = new Message();
        localMessage.what = 1;
        localMessage.obj = this.activity.projectNameItems;
        this.activity.handler.sendMessage(localMessage);
        return;
        }
        // Each entry is cut at its own T; an entry without one (an empty list gives "") is no time.
        int j = arrayOfString[i].indexOf("T");
        if (j >= 0) this.activity.projectNameItems.add(arrayOfString[i].substring(0, j));
        i++;
        }
        }
        }
