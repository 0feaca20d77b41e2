/*
 * Sets the appointment time and its slot code from a two-item spinner.
 */
package com.example.new_demo_car.ui;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class ServiceTypeSelectListener implements AdapterView.OnItemSelectedListener {
        final StoreOrderActivity activity;
        private final ArrayList times;

        ServiceTypeSelectListener(StoreOrderActivity activity, ArrayList times)
        {
        this.activity = activity;
        this.times = times;
        }

        /**
         * Only positions 0 and 1 are handled; any other leaves both fields as they were. times
         * must list the labels in spinner order.
         */
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {
        switch (position)
        {
        case 0:
        // The label and the fixed slot code are stored together, and the slot code is what the
        // order submission sends.
        this.activity.appointTime = ((String)this.times.get(0));
        this.activity.appointTimeSlot = "26";
        break;
        case 1:
        this.activity.appointTime = ((String)this.times.get(1));
        this.activity.appointTimeSlot = "27";
        }
        }

        public void onNothingSelected(AdapterView<?> parent)
        {
        }
        }
