/*
 * Holds the title, check box and frame layout views of one CheckableProjectAdapter row, plus that
 * adapter.
 */
package com.example.new_demo_car.adapter;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CheckableItemHolder
{

	final CheckableProjectAdapter adapter;
	public TextView titleView;
	public CheckBox checkBox;
	public RelativeLayout frameLayout;

	public CheckableItemHolder(CheckableProjectAdapter adapter)
	{
		this.adapter = adapter;
	}
}
