/*
 * Keeps one order card's views, found once on inflate and reused when the card is recycled.
 */
package com.example.new_demo_car.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class MyOrderHolder {
	RelativeLayout itemLayout;
	ImageView icon;
	TextView carNameView;
	TextView stateView;
	TextView carTypeView;
	TextView projectView;
	TextView orderTimeView;
	ImageView arrowView;
}
