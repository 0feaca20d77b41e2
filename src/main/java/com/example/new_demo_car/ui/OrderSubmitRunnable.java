/*
 * Submits a store appointment built from the activity's fields and the stored vehicle id, then
 * reports the outcome to the activity's handler.
 */
package com.example.new_demo_car.ui;

import com.example.new_demo_car.api.ApiClient;
import com.example.new_demo_car.storage.AppPrefs;

class OrderSubmitRunnable implements Runnable {
        final StoreOrderActivity activity;

        OrderSubmitRunnable(StoreOrderActivity activity)
        {
        this.activity = activity;
        }

        public void run()
        {
        String response = ApiClient.submitOrder(this.activity, this.activity.appointDate, this.activity.appointTimeSlot, this.activity.storeId, "", AppPrefs.getAccountVehicleId(this.activity), this.activity.mileage, this.activity.username, this.activity.gender, this.activity.phone, this.activity.projectIdText);
        System.out.println("提交返回的结果：" + response);
        // Success is judged by the result code read from AppPrefs, not by the returned text, which
        // is only printed; 3 makes the handler close the popup and go home, 2 shows the error
        // toast.
        if (AppPrefs.getResultCode(this.activity).equals("200"))
        {
        this.activity.handler.sendEmptyMessage(3);
        return;
        }
        this.activity.handler.sendEmptyMessage(2);
        }
        }
