/*
 * Runs off the main thread to fetch the service projects for the activity's item id, parse them
 * into activity.projects and report the outcome to the activity's handler as a code: 1 loaded, 2
 * empty, 3 no response, 4 unparsable.
 */
package com.example.new_demo_car.ui;

import android.os.Message;

import com.example.new_demo_car.api.ApiService;
import com.example.new_demo_car.bean.ProjectSecond;

import org.json.JSONArray;
import org.json.JSONException;

class ProjectSecondLoader implements Runnable {
	final ProjectSecondActivity activity;
	ProjectSecondLoader(ProjectSecondActivity activity) {
		this.activity = activity;
	}
	public void run() {
        try {
           String secondJson= ApiService.getProjectSecondList(activity.itemId);//获得code服务项目列表
           System.out.println("-----"+secondJson);
           if(secondJson!=null){
               // Only the exact text "[]" counts as empty; an empty array written with spaces
               // parses to an empty list and is sent as code 1.
               if(secondJson.equals("[]")){
            	   activity.messageHandler.sendEmptyMessage(2);
               }else {
           	   JSONArray jsonArray = new JSONArray(secondJson);
           	   activity.cacheStore.putAsJSONArray("testJsonArray", jsonArray);
           	   activity.projects = ProjectSecond.parseList(jsonArray);
           	   Message msg = new Message();
           	   msg.what = 1;
           	   msg.obj = activity.projects;
           	   activity.messageHandler.sendMessage(msg);
			}
           }
           if(secondJson == null){
        	   activity.messageHandler.sendEmptyMessage(3);
			}
        } catch (JSONException e) {
     	   	activity.messageHandler.sendEmptyMessage(4);
        }
}
}
