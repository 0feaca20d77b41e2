/*
 * Turns the chosen salutation in a spinner into the gender value sent with a store order.
 */
package com.example.new_demo_car.ui;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class GenderSelectListener implements AdapterView.OnItemSelectedListener {
        final StoreOrderActivity activity;
        private final ArrayList genders;

        GenderSelectListener(StoreOrderActivity activity, ArrayList genders)
        {
        this.activity = activity;
        this.genders = genders;
        }

        /**
         * genders must hold the same labels in the same order as the spinner, since position
         * indexes it.
         */
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {
        if (((String)this.genders.get(position)).equals("先生"))
        this.activity.gender = "Male";
        // Any other label leaves the previous gender unchanged.
        if (((String)this.genders.get(position)).equals("女士"))
        this.activity.gender = "Female";
        }

        public void onNothingSelected(AdapterView<?> parent)
        {
        }
        }
