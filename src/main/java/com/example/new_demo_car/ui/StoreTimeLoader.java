/*
 * Fetches appointment times, keeps the text before each T as a date in activity.appointDates and
 * sends 1 with that list; a null response sends 2.
 */
package com.example.new_demo_car.ui;

import android.os.Message;

import com.example.new_demo_car.api.ApiService;

class StoreTimeLoader implements Runnable {
        final StoreOrderActivity activity;

        StoreTimeLoader(StoreOrderActivity activity)
        {
        this.activity = activity;
        }

        public void run()
        {
        String response = ApiService.getAppointTimes("2");
        System.out.println("返回的到店预约时间数据：" + response);
        if (response == null)
        {
        this.activity.handler.sendEmptyMessage(2);
        return;
        }
        // Brackets are dropped but their contents kept, then quotes removed: ["aT1","bT2"] becomes
        // aT1,bT2 and splits into aT1 and bT2, added as a and b.
        String plainText = response.replaceAll("\\[([^\\]]*)\\]", "$1").replace("\"", "");
        String[] entries = plainText.split(",");
        int i = 0;
        // Dates are appended to whatever appointDates already holds.
        while (true)
        {
        if (i >= entries.length)
        {
        Message msg = new Message();
        msg.what = 1;
        msg.obj = this.activity.appointDates;
        this.activity.handler.sendMessage(msg);
        return;
        }
        // Each entry is cut at its own T; an entry without one (an empty list gives "") is no time.
        int tIndex = entries[i].indexOf("T");
        if (tIndex >= 0) this.activity.appointDates.add(entries[i].substring(0, tIndex));
        i++;
        }
        }
        }
