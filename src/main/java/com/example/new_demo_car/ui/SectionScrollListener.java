/*
 * Scrolls the brand list to the section chosen in a section index.
 */
package com.example.new_demo_car.ui;

import com.example.new_demo_car.view.SectionSelectListener;

class SectionScrollListener implements SectionSelectListener {
    final SelectFirstCarActivity activity;

    SectionScrollListener(SelectFirstCarActivity activity)
     {
        this.activity = activity;
         }

        public void onSectionSelected(String section)
        {
        // Only the first character is looked up; an empty string would throw. A result of -1 means
        // no brand there, so the list stays put.
        int position = this.activity.adapter.getPositionForSection(section.charAt(0));
        if (position != -1)
        this.activity.brandListView.setSelection(position);
        }
        }
