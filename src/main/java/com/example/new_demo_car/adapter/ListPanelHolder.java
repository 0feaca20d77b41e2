/*
 * Holds the title view and nested ListView of one CarCareAdapter row, plus that adapter.
 */
package com.example.new_demo_car.adapter;

import android.widget.ListView;
import android.widget.TextView;

class ListPanelHolder {

    final CarCareAdapter adapter;
    TextView titleView;
    ListView listView;

    ListPanelHolder(CarCareAdapter adapter) {
        this.adapter = adapter;
    }
}
