package com.example.new_demo_car.view;

/**
 * Told by MyViewPager when a touch ends close to where it began.
 */
public interface BannerClickListener {
	void onSingleTap();
}
