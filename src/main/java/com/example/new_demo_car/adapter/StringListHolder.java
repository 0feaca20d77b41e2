/*
 * Caches a row's text view between recycles of a StringListAdapter row.
 */
package com.example.new_demo_car.adapter;

import android.widget.TextView;

class StringListHolder {
	TextView contentView;
}
