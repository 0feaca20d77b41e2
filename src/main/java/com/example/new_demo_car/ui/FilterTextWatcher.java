/*
 * Passes the whole current text of the filter box to SelectFirstCarActivity.filterCarTypes on
 * every change.
 */
package com.example.new_demo_car.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Refilters the car type list each time the filter box changes.
 */
class FilterTextWatcher implements TextWatcher {
	final SelectFirstCarActivity activity;

	FilterTextWatcher(SelectFirstCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The full text is passed, not the change, so clearing the box filters with "".
		activity.filterCarTypes(s.toString());
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
