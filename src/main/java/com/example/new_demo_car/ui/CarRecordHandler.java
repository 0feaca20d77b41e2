/*
 * Turns result codes into UI on the thread this handler was created for: 1 shows the activity's
 * records in its list, 2 reports that there are no records, and 3 reports a network failure.
 */
package com.example.new_demo_car.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.new_demo_car.adapter.CarRecordAdapter;

class CarRecordHandler extends Handler {
	final CarRecordActivity activity;
	CarRecordHandler(CarRecordActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// Builds the adapter from activity.records rather than msg.obj, so that field must be
			// set before code 1 is sent.
			activity.adapter = new CarRecordAdapter(activity, activity.records);
			 activity.listView.setAdapter(activity.adapter);
			activity.listView.setOnItemClickListener(new HistoryItemClickListener(this));
			break;
		case 2:
			 Toast.makeText(activity, "没有记录", Toast.LENGTH_SHORT).show();
			break;
		case 3:
			 Toast.makeText(activity, "网络连接失败", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
