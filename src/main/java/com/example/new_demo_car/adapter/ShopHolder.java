package com.example.new_demo_car.adapter;

import android.widget.TextView;

/**
 * Caches the name view of one shop row.
 */
class ShopHolder {

    final AreaAdapter store;
    TextView nameView;

    ShopHolder(AreaAdapter store) {
        this.store = store;
    }
}
