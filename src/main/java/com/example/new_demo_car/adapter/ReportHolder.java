/*
 * Caches the name and situation TextViews of one ReportAdapter row.
 */
package com.example.new_demo_car.adapter;

import android.widget.TextView;

class ReportHolder {

    final ReportAdapter adapter;
    TextView nameView, situationView;

    ReportHolder(ReportAdapter adapter) {
        this.adapter = adapter;
    }
}
