/*
 * Fetches the date list and then the area list for HomeOrderActivity, stores each on the activity
 * and reports through activity.handler by message code. In HomeOrderHandler, 4 binds the date
 * spinner, 1 binds the area spinner, and 2 and 3 show error toasts. The date request runs first,
 * so dates are posted before areas are requested.
 */
package com.example.new_demo_car.ui;

import android.os.Message;

import com.example.new_demo_car.api.ApiService;
import com.example.new_demo_car.bean.Area;

import org.json.JSONArray;

class AreaDateLoader implements Runnable {
    final HomeOrderActivity activity;

    AreaDateLoader(HomeOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            String dateResult = ApiService.getDates("2");
            // Strips the brackets and quotes to leave a comma list: ["aT1","bT2"] becomes aT1,bT2,
            // which is split into aT1 and bT2 and then cut to a and b below.
            String dateItems = dateResult.replaceAll("\\[([^\\]]*)\\]", "$1").replace("\"", "");
            String[] parts = dateItems.split(",");
            for (int i = 0; i < parts.length; i++) {
                // Each part is cut at its own T; a part without one (an empty array gives "") is
                // no date.
                int idx = parts[i].indexOf("T");
                if (idx >= 0) activity.dates.add(parts[i].substring(0, idx));
            }
            if (dateResult != null) {
                Message msg = new Message();
                msg.what = 4;
                msg.obj = activity.dates;
                activity.handler.sendMessage(msg);
            } else {
                activity.handler.sendEmptyMessage(2);
            }

            String areaResult = ApiService.getAreas("2");
            System.out.println("返回的日期：" + dateResult + "返回的区域：" + areaResult);
            if (areaResult != null) {
                JSONArray arr = new JSONArray(areaResult);
                // areas is set on the activity before the message is sent, because
                // HomeOrderHandler reads activity.areas rather than msg.obj.
                activity.areas = Area.parseList(arr);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = activity.areas;
                activity.handler.sendMessage(msg);
            } else {
                activity.handler.sendEmptyMessage(2);
            }
        } catch (Exception e) {
            // Any exception from either request or from parsing ends the run with code 3, so the
            // area step is skipped if the date step throws.
            activity.handler.sendEmptyMessage(3);
        }
    }
}
