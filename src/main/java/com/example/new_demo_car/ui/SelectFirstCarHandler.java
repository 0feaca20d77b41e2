/*
 * Handles car-type load results: codes 1 to 3 each first dismiss the loading dialog. Then 1 hides
 * the content layout and shows the car types, sorted, in the brand list, while 2 and 3 show data
 * and network error toasts.
 */
package com.example.new_demo_car.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.example.new_demo_car.adapter.CarTypeAdapter;

import java.util.Collections;

class SelectFirstCarHandler extends Handler {
	final SelectFirstCarActivity activity;
	SelectFirstCarHandler(SelectFirstCarActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.loadingDialog.dismiss();
			activity.contentLayout.setVisibility(View.GONE);
	        // The list is rebuilt before it is sorted with the activity's comparator, and both
	        // steps run before the adapter is created, so the adapter receives the ordered list.
	        activity.carTypes = activity.buildSortedCarTypes(activity.carTypes);  
	        Collections.sort(activity.carTypes, activity.comparator);
	        activity.adapter = new CarTypeAdapter(activity, activity.carTypes);
	        activity.brandListView.setAdapter(activity.adapter);
	        activity.brandListView.setOnItemClickListener(new BrandItemClickListener(this));
	        break;
		case 2:
			activity.loadingDialog.dismiss();
  	        Toast.makeText(activity, "获取数据失败 ！", Toast.LENGTH_SHORT).show();
	    	break;
		case 3:
			activity.loadingDialog.dismiss();
  	        Toast.makeText(activity, "请检查网络 ！", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
