/*
 * Fetches the report for the activity's order id on a background thread, stores the parsed list in
 * activity.reports and sends code 1; a null response sends 2 and a parse failure sends 3.
 */
package com.example.new_demo_car.ui;

import android.os.Message;

import com.example.new_demo_car.api.ApiService;
import com.example.new_demo_car.bean.Report;

import org.json.JSONArray;
import org.json.JSONException;

class ReportLoader implements Runnable {
	final ReportActvity activity;
	ReportLoader(ReportActvity activity) {
		this.activity = activity;
	}
	public void run() {
	        try {
				String reportJson = ApiService.getReport(activity.orderId);
	        	   System.out.println("检测报告返回的数据："+reportJson);
		           if(reportJson!=null){
		        	   JSONArray jsonArray = new JSONArray(reportJson);
		        	   activity.reports = Report.parseList(jsonArray);
		        	   Message msg = new Message();
		        	   msg.what = 1;
		        	   // obj carries the same list, but the handler reads the activity field
		        	   // instead.
		        	   msg.obj = activity.reports;
		        	   activity.handler.sendMessage(msg);
		           	}else {
		        	   activity.handler.sendEmptyMessage(2);
		           }
	        } catch (JSONException e) {
	        	activity.handler.sendEmptyMessage(3);
	        }
	}
}
