/*
 * Parses second-level menu entries into ProjectSecond objects, each with an id, an image path and
 * a name. parseList keeps the array order.
 */
package com.example.new_demo_car.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//首页二级目录
public class ProjectSecond {

//	"Id":"5AE7A54C-FCFC-4CDE-8AE0-D5A84BD3DD9A",
//    "ImgSrcPath":"m/img/pc_repairrt.png",
//    "Name":"保养维修" 

	public String Id;
	public String ImgSrcPath;
	public String Name;
	
	/**
     * 将json中单个对象解析成ProjectSecond实体类
     * @param obj
     * @return
     */
    public static ProjectSecond parseItem(JSONObject obj) {
    	ProjectSecond project= new ProjectSecond();
    	project.Id=obj.optString("Id");
    	// ImgSrcPath is stored exactly as sent, which in the sample is a relative path. No base
    	// address is added here.
    	project.ImgSrcPath=obj.optString("ImgSrcPath");
    	project.Name=obj.optString("Name");
        return project;
    }
    /**
     * 将json中数组对象解析成ProjectSecond实体类
     * @param arr
     * @return
     * @throws JSONException
     */
    public static ArrayList<ProjectSecond> parseList(JSONArray arr) throws JSONException {
    	ArrayList<ProjectSecond> list = new ArrayList<ProjectSecond>();
        for(int i=0; i<arr.length(); i++) {
            JSONObject obj = arr.getJSONObject(i);
            ProjectSecond item = parseItem(obj);
            list.add(item);
        }
        return list;
    }
}
