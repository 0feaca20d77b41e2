/*
 * Caches the single TextView of one SpinnerItemAdapter row, with a reference to that adapter.
 */
package com.example.new_demo_car.adapter;

import android.widget.TextView;

class SpinnerItemHolder {

    final SpinnerItemAdapter adapter;
    TextView textView;

    SpinnerItemHolder(SpinnerItemAdapter adapter) {
        this.adapter = adapter;
    }
}
