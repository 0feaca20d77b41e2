/*
 * Loads the stores of whichever area the spinner selects.
 */
package com.example.new_demo_car.ui;

import android.view.View;
import android.widget.AdapterView;

class AreaSelectListener implements AdapterView.OnItemSelectedListener {
        final StoreSelectHandler handler;

        AreaSelectListener(StoreSelectHandler handler)
        {
        this.handler = handler;
        }

        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {
        // The position indexes activity.areas, the list the spinner's adapter was built from;
        // Android also reports the initial selection, so the first area's stores load without a
        // tap.
        this.handler.activity.loadStores(this.handler.activity.areas.get(position).Id);
        }

        public void onNothingSelected(AdapterView<?> parent)
        {
        }
        }
