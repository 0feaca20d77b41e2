package com.example.new_demo_car.ui;

import com.example.new_demo_car.view.SectionSelectListener;

class SectionScrollListener implements SectionSelectListener {
    final SelectFirstCarActivity activity;

    SectionScrollListener(SelectFirstCarActivity paramSelectFirstCarActivity)
     {
        this.activity = paramSelectFirstCarActivity;
         }

        public void onSectionSelected(String paramString)
        {
        // Jumps the list to the first entry of the chosen section, keyed on the first character
        // only; an empty string would throw here.
        int i = this.activity.adapter.getPositionForSection(paramString.charAt(0));
        // -1 means no entry starts with that letter, so the list stays put.
        if (i != -1)
        this.activity.countryListView.setSelection(i);
        }
        }
