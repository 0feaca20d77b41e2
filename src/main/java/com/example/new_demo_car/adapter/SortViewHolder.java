/*
 * Caches the title and catalog header TextViews of one CarTypeAdapter row.
 */
package com.example.new_demo_car.adapter;

import android.widget.TextView;

final class SortViewHolder {
    TextView titleView;
    TextView catalogView;
}
