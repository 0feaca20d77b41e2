/*
 * Handles the report loader's codes: 1 flattens the loaded reports into list rows, while 2 and 3
 * show server and network timeout toasts.
 */
package com.example.new_demo_car.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.new_demo_car.adapter.ReportAdapter;

class ReportHandler extends Handler {
	final ReportActvity activity;
	ReportHandler(ReportActvity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// Each report's Item2 entries become rows in order, with names and results kept in
			// parallel lists at the same index; for example, reports with 3 and 2 items give 5
			// rows.
			for (int i = 0; i < activity.reports.size(); i++) { 
    			for (int j = 0; j < activity.reports.get(i).Item2.size(); j++) {
    				activity.itemNames.add(activity.reports.get(i).Item2.get(j).Name);//项目
    				activity.itemTypes.add(activity.reports.get(i).Item2.get(j).Result);//结果
    		    }
    		}
        activity.reportAdapter = new ReportAdapter(activity, activity.itemNames,activity.itemTypes);
        activity.reportList.setAdapter(activity.reportAdapter);
        activity.reportList.setSelection(0);
			break;
		case 2:
			Toast.makeText(activity, "服务器连接超时，请稍后重试！", 10).show();
			break;
		case 3:
			 Toast.makeText(activity, "网络连接超时，请检查网络！", 10).show();
			break;
		default:
			break;
		}
	}
}
