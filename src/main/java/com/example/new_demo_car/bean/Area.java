/*
 * Maps area records from JSON into Area objects. parseList walks a JSONArray by index and hands
 * each element to parseItem, which copies the Id, IsSupported and Name keys as strings.
 */
package com.example.new_demo_car.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//地区实体类
public class Area {
	public String Id;//地区id
	public String IsSupported;
	public String Name;//地区名字
	
	/**
     * 将json中单个对象解析成Area实体类
     * @param obj
     * @return
     */
    public static Area parseItem(JSONObject obj) {
    	Area area = new Area();
    	area.Id=obj.optString("Id");
    	area.IsSupported=obj.optString("IsSupported");
    	area.Name=obj.optString("Name");
        return area;
    }
    /**
     * 将json中数组对象解析成Area实体类
     * @param arr
     * @return
     * @throws JSONException
     */
    public static ArrayList<Area> parseList(JSONArray arr) throws JSONException {
    	ArrayList<Area> list = new ArrayList<Area>();
        // Elements are read in array order, so the list keeps that order. A non-object element
        // makes getJSONObject throw JSONException, and the whole list is abandoned.
        for(int i=0; i<arr.length(); i++) {
            JSONObject obj = arr.getJSONObject(i);
            Area item = parseItem(obj);
            list.add(item);
        }
        return list;
    }
}
