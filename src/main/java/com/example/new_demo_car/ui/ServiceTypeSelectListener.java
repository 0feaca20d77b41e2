package com.example.new_demo_car.ui;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * Stores the picked time label and its slot code for the order.
 */
class ServiceTypeSelectListener implements AdapterView.OnItemSelectedListener {
        final StoreOrderActivity activity;
        private final ArrayList services;

        ServiceTypeSelectListener(StoreOrderActivity paramStoreOrderActivity, ArrayList paramArrayList)
        {
        this.activity = paramStoreOrderActivity;
        this.services = paramArrayList;
        }

        public void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
        {
        // Only the first two positions are handled; any later position leaves the previous time
        // and slot in place.
        switch (paramInt)
        {
        case 0:
        this.activity.appointTime = ((String)this.services.get(0));
        this.activity.appointTimeSlot = "26";
        break;
        case 1:
        this.activity.appointTime = ((String)this.services.get(1));
        this.activity.appointTimeSlot = "27";
        }
        }

        public void onNothingSelected(AdapterView<?> paramAdapterView)
        {
        }
        }
