package com.example.new_demo_car.ui;

import android.view.View;
import android.widget.AdapterView;

import com.example.new_demo_car.bean.Area;

/**
 * Loads the stores of each area as it is chosen, including the first one selected when the spinner
 * is filled.
 */
class AreaSelectListener implements AdapterView.OnItemSelectedListener {
        final StoreSelectHandler handler;

        AreaSelectListener(StoreSelectHandler paramStoreSelectHandler)
        {
        this.handler = paramStoreSelectHandler;
        }

        public void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
        {
        this.handler.activity.loadStores(((Area)this.handler.activity.areas.get(paramInt)).Id);
        }

        public void onNothingSelected(AdapterView<?> paramAdapterView)
        {
        }
        }
