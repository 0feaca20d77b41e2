/*
 * Submits a home-service order from the values held in the activity's spinners and fields, then
 * reports to activity.handler. It sends 5 when the stored result code is "201", 2 for any other
 * code, and 3 when anything throws.
 */
package com.example.new_demo_car.ui;

import com.example.new_demo_car.api.ApiClient;
import com.example.new_demo_car.storage.AppPrefs;
import com.example.new_demo_car.storage.Session;

class OrderSubmitTask implements Runnable {
    final HomeOrderActivity activity;

    OrderSubmitTask(HomeOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            String response = ApiClient.submitHomeOrder(activity, Session.getSessionId(activity),
                    activity.selectedDate, activity.optionValue, "",
                    AppPrefs.getAccountVehicleId(activity), "", activity.phone, "",
                    activity.gender, activity.contactName, activity.selectedAreaId,
                    activity.remark, activity.requestCode, "AndroidApp", "");
            System.out.println(new StringBuilder(String.valueOf(activity.requestCode))
                    .append("提交的结果：").append(response).toString());
            // Success is judged from the result code in AppPrefs, not from the response text,
            // which is only logged. If getResultCode returns null, equals throws and the catch
            // sends 3.
            if (AppPrefs.getResultCode(activity).equals("201")) {
                activity.handler.sendEmptyMessage(5);
            } else {
                activity.handler.sendEmptyMessage(2);
            }
        } catch (Exception e) {
            activity.handler.sendEmptyMessage(3);
        }
    }
}
