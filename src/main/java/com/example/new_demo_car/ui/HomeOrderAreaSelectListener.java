package com.example.new_demo_car.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the Id of the chosen area; position must stay within areas, so the list must not be swapped
 * after binding.
 */
class HomeOrderAreaSelectListener implements AdapterView.OnItemSelectedListener {
    final HomeOrderHandler handler;

    /**
     * The activity is reached only through the handler's activity field.
     */
    HomeOrderAreaSelectListener(HomeOrderHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Copied only when the spinner reports a selection. Until then selectedAreaId stays null.
        handler.activity.selectedAreaId = handler.activity.areas.get(position).Id;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
