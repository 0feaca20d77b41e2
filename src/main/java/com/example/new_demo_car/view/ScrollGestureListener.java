package com.example.new_demo_car.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Lets MyScrollView take a move only when it is more vertical than horizontal, so horizontal
 * swipes stay with the child views (such as a ViewPager).
 */
class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
	final MyScrollView scrollView;

	ScrollGestureListener(MyScrollView scrollView) {
		this.scrollView = scrollView;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// Decided anew on every scroll step; equal distances, including both zero, leave scrolling
		// off.
		scrollView.scrollEnabled = Math.abs(distanceY) > Math.abs(distanceX);
		return scrollView.scrollEnabled;
	}
}
