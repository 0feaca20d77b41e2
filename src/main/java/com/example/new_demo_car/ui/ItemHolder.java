/*
 * Holds references to one StoreListAdapter row's views (an icon, four text views and a layout),
 * plus the adapter that owns them.
 */
package com.example.new_demo_car.ui;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ItemHolder {
    final StoreListAdapter owner;
    ImageView icon;
    TextView title;
    TextView subtitle;
    TextView status;
    TextView appointment;
    RelativeLayout layout;

    ItemHolder(StoreListAdapter owner) {
        this.owner = owner;
    }
}
