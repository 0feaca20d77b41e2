/*
 * Caches the name TextView of one ProjectNameAdapter row, with a reference to that adapter.
 */
package com.example.new_demo_car.adapter;

import android.widget.TextView;

class ProjectNameHolder {

    final ProjectNameAdapter adapter;
    TextView nameView;

    ProjectNameHolder(ProjectNameAdapter adapter) {
        this.adapter = adapter;
    }
}
