/*
 * Forwards each tap on the service grid to activity.adapter.toggleSelection, whose lists are
 * indexed by the same grid position.
 */
package com.example.new_demo_car.ui;

import android.view.View;
import android.widget.AdapterView;

class ServiceItemClickListener implements AdapterView.OnItemClickListener {
    final HomeServiceActivity activity;

    ServiceItemClickListener(HomeServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.adapter.toggleSelection(position);
    }
}
