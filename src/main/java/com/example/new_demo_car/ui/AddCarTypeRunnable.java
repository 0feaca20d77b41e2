package com.example.new_demo_car.ui;

import com.example.new_demo_car.api.ApiClient;
import com.example.new_demo_car.storage.AppPrefs;

/**
 * Sends the chosen model and the entered car number to be added for the stored user; the result is
 * only logged, then the screen goes back to the car list.
 */
class AddCarTypeRunnable implements Runnable {
        final SelectedCarActivity activity;

        AddCarTypeRunnable(SelectedCarActivity activity)
        {
        this.activity = activity;
        }

        public void run()
        {
        // Reads the EditText from a background thread; the text is read only, no view is changed
        // here.
        String carNumber = this.activity.carNumberEdit.getText().toString();
        String result = ApiClient.addVehicle(this.activity, AppPrefs.getUserId(this.activity), this.activity.id, this.activity.carName, this.activity.displacementName, carNumber, "");
        System.out.println("---新添车型返回的结果：" + result);
        this.activity.runOnUiThread(new Runnable() {
        public void run() {
        activity.backToRecords();
        }
        });
        }
        }
