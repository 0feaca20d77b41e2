/*
 * Parses the part categories listed under a CarCareTypeInfo, copying the name, the self-supply
 * flag and the part type as strings. CarCareTypeInfo.parseItem calls parseList with its
 * PartTypeInfos array.
 */
package com.example.new_demo_car.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PartTypeInfos {
//	"AllowSelfPrepare":"false",	//是否自带配件
//    "Name":"机油",
//    "PartType":"maintenance"
	public String AllowSelfPrepare;
	public String Name;
	public String PartType;
	
	/**
     * 将json中单个对象解析成PartTypeInfos实体类
     * @param obj
     * @return
     */
    public static PartTypeInfos parseItem(JSONObject obj) {
    	PartTypeInfos pti= new PartTypeInfos();
    	pti.Name=obj.optString("Name");System.out.println("配件名："+pti.Name);
    	// AllowSelfPrepare stays a string such as "false". optString also turns a JSON boolean
    	// false into "false", so compare the text rather than a Boolean.
    	pti.AllowSelfPrepare=obj.optString("AllowSelfPrepare");
    	pti.PartType=obj.optString("PartType");System.out.println("类型："+pti.PartType);
    	
        return pti;
    }
    /**
     * 将json中数组对象解析成PartTypeInfos实体类
     * @param arr
     * @return
     * @throws JSONException
     */
    public static ArrayList<PartTypeInfos> parseList(JSONArray arr) throws JSONException {
    	ArrayList<PartTypeInfos> list = new ArrayList<PartTypeInfos>();
        for(int i=0; i<arr.length(); i++) {
            JSONObject obj = arr.getJSONObject(i);
            PartTypeInfos item = parseItem(obj);
            list.add(item);
        }
        return list;
    }
}
