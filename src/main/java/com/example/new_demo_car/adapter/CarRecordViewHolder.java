/*
 * Holds the child views of one record row, so CarRecordAdapter.getView can refill a recycled row
 * without looking them up again.
 */
package com.example.new_demo_car.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * ListView缓存
 */
class CarRecordViewHolder {
    ImageView iconView;
    TextView plateView;
    TextView nameView;
    TextView distanceView;
    TextView timeView;

    final CarRecordAdapter owner;

    CarRecordViewHolder(CarRecordAdapter owner) {
        this.owner = owner;
    }
}
