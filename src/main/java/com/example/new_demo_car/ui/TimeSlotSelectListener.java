package com.example.new_demo_car.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the picked date string, looked up by spinner position in the same list the adapter shows.
 */
class TimeSlotSelectListener implements AdapterView.OnItemSelectedListener {
        final StoreOrderHandler handler;

        TimeSlotSelectListener(StoreOrderHandler paramStoreOrderHandler)
        {
        this.handler = paramStoreOrderHandler;
        }

        public void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
        {
        this.handler.activity.appointDate = ((String)this.handler.activity.projectNameItems.get(paramInt));
        }

        public void onNothingSelected(AdapterView<?> paramAdapterView)
        {
        }
        }
