/*
 * Holds the name view of a CarThird row between recycles.
 */
package com.example.new_demo_car.adapter;

import android.widget.TextView;

class CarThirdHolder {
	TextView nameView;
}
