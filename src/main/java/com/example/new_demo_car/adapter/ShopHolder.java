/*
 * Holds one name TextView and a reference to an AreaAdapter.
 */
package com.example.new_demo_car.adapter;

import android.widget.TextView;

class ShopHolder {

    final AreaAdapter adapter;
    TextView nameView;

    ShopHolder(AreaAdapter adapter) {
        this.adapter = adapter;
    }
}
