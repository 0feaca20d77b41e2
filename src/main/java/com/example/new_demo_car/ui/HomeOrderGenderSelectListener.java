/*
 * Maps the gender spinner's position to the value sent with the order: 0 gives "Male" and 1 gives
 * "Female". Any other position, or no selection, leaves activity.gender as it was.
 */
package com.example.new_demo_car.ui;

import android.view.View;
import android.widget.AdapterView;

class HomeOrderGenderSelectListener implements AdapterView.OnItemSelectedListener {
    final HomeOrderActivity activity;

    HomeOrderGenderSelectListener(HomeOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                activity.gender = "Male";
                break;
            case 1:
                activity.gender = "Female";
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
