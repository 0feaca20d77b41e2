/*
 * Holds one part row's views; each level listener writes the chosen part's name and price into
 * them.
 */
package com.example.new_demo_car.adapter;

import android.widget.Spinner;
import android.widget.TextView;

/**
 * 零件Spinner View缓存
 */
class SpinnerViewHolder {
    TextView titleView;
    TextView nameView;
    TextView priceView;
    Spinner spinner;

    final PartAdapter owner;

    SpinnerViewHolder(PartAdapter owner) {
        this.owner = owner;
    }
}
