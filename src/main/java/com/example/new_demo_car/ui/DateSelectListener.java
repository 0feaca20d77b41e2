/*
 * Copies the chosen spinner entry into selectedDate. The position indexes activity.dates, the same
 * list HomeOrderHandler binds to the date spinner, so the two must stay in step.
 */
package com.example.new_demo_car.ui;

import android.view.View;
import android.widget.AdapterView;

class DateSelectListener implements AdapterView.OnItemSelectedListener {
    final HomeOrderHandler handler;

    DateSelectListener(HomeOrderHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        handler.activity.selectedDate = handler.activity.dates.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
