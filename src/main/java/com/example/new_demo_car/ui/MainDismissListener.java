/*
 * Closes the main activity's address popup on any click of the view it is attached to.
 */
package com.example.new_demo_car.ui;

import android.view.View;

class MainDismissListener implements View.OnClickListener {
	    final MainActivity activity;
	    MainDismissListener(MainActivity activity) {
	        this.activity = activity;
	    }
	    @Override
	    public void onClick(View v) {
	        activity.addressPopup.dismiss();
	    }
	}
