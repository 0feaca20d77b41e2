/*
 * Stores the option code for the chosen spinner position: 0 gives "26" and 1 gives "27".
 * OrderSubmitTask passes optionValue to submitHomeOrder. Any other position leaves the value
 * unchanged.
 */
package com.example.new_demo_car.ui;

import android.view.View;
import android.widget.AdapterView;

class OptionSelectListener implements AdapterView.OnItemSelectedListener {
    final HomeOrderActivity activity;

    OptionSelectListener(HomeOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                activity.optionValue = "26";
                break;
            case 1:
                activity.optionValue = "27";
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
