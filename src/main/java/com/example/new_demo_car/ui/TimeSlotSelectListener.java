/*
 * Records the date chosen in the date spinner as the order's appointment date.
 */
package com.example.new_demo_car.ui;

import android.view.View;
import android.widget.AdapterView;

class TimeSlotSelectListener implements AdapterView.OnItemSelectedListener {
        final StoreOrderHandler handler;

        TimeSlotSelectListener(StoreOrderHandler handler)
        {
        this.handler = handler;
        }

        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {
        // position indexes appointDates, the list the spinner's adapter was built from, so both
        // must stay the same list.
        this.handler.activity.appointDate = this.handler.activity.appointDates.get(position);
        }

        public void onNothingSelected(AdapterView<?> parent)
        {
        }
        }
