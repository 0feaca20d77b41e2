/*
 * Caches a detail row's frame and its name, type and price views.
 */
package com.example.new_demo_car.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class OrderDetailHolder {
	LinearLayout frameLayout;
	TextView partsNameView;
	TextView partsTypeView;
	TextView priceView;
}
