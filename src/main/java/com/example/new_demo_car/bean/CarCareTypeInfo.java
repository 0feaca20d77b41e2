/*
 * Builds CarCareTypeInfo objects from JSON, each with a nested list of PartTypeInfos. parseList
 * iterates the array, and parseItem copies the scalar keys and passes the PartTypeInfos array to
 * PartTypeInfos.parseList. First.parseItem reaches this class through its CarCareTypeInfo object,
 * so this forms one level of the nested catalogue.
 */
package com.example.new_demo_car.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarCareTypeInfo {
//	"Id":"1",    		 				//id
//	"Name":"保养",
//	"Type":"baoyang",
//	"IsSupported":"true",				//是否支持
//	"PartTypeInfos":[],
	public String Id;
	public String Name;
	public String Type;
	public List<PartTypeInfos> partTypeInfos;
	public String IsSupported;
	
	/**
     * 将json中单个对象解析成CarCareTypeInfo实体类
     * @param obj
     * @return
     * @throws JSONException
     */
    public static CarCareTypeInfo parseItem(JSONObject obj) throws JSONException {
    	CarCareTypeInfo  cc= new CarCareTypeInfo();
    	cc.Id=obj.optString("Id");
    	cc.Type=obj.optString("Type");
    	cc.Name=obj.optString("Name");
    	System.out.println("---------"+cc.Name);
    	// The PartTypeInfos key must hold an array here. optJSONArray returns null otherwise, and
    	// PartTypeInfos.parseList reads the array's length straight away.
    	cc.partTypeInfos=PartTypeInfos.parseList(obj.optJSONArray("PartTypeInfos"));
    	cc.IsSupported=obj.optString("IsSupported");
    	
        return cc;
    }
    /**
     * 将json中数组对象解析成CarCareTypeInfo实体类
     * @param arr
     * @return
     * @throws JSONException
     */
    public static ArrayList<CarCareTypeInfo> parseList(JSONArray arr) throws JSONException {
    	ArrayList<CarCareTypeInfo> list = new ArrayList<CarCareTypeInfo>();
        for(int i=0; i<arr.length(); i++) {
            JSONObject obj = arr.getJSONObject(i);
            CarCareTypeInfo item = parseItem(obj);
            list.add(item);
        }
        return list;
    }
}
