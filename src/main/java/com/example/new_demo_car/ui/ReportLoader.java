package com.example.new_demo_car.ui;

import android.os.Message;

import com.example.new_demo_car.api.ApiService;
import com.example.new_demo_car.bean.Report;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Fetches the inspection report for activity.orderId off the main thread.
 */
class ReportLoader implements Runnable {
	final ReportActvity activity;
	ReportLoader(ReportActvity reportActvity) {
		this.activity = reportActvity;
	}
	public void run() {
	        try {
				String orderListJsonStr = ApiService.getReport(activity.orderId);
	        	   System.out.println("检测报告返回的数据："+orderListJsonStr);
		           if(orderListJsonStr!=null){
		        	   // A non-null response that is not a JSON array throws and sends code 3, not
		        	   // code 2.
		        	   JSONArray jsonArray = new JSONArray(orderListJsonStr);
		        	   activity.reports = Report.parseList(jsonArray);
		        	   Message message = new Message();
		        	   message.what = 1;
		        	   message.obj = activity.reports;
		        	   activity.handler.sendMessage(message);
		           	}else {
		        	   activity.handler.sendEmptyMessage(2);
		           }
	        } catch (JSONException e) {
	        	activity.handler.sendEmptyMessage(3);
	        }
	}
}
