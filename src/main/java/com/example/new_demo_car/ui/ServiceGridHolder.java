/*
 * Caches one grid cell's container, icon and name views; ServiceGridAdapter stores it as the
 * cell's tag and reuses it.
 */
package com.example.new_demo_car.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ServiceGridHolder {
    LinearLayout container;
    ImageView icon;
    TextView name;
    final ServiceGridAdapter adapter;

    ServiceGridHolder(ServiceGridAdapter adapter) {
        this.adapter = adapter;
    }
}
