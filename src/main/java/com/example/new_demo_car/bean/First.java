/*
 * Parses the top of a nested catalogue. Each First holds one CarCareTypeInfo and a list of
 * PartOptions, and each PartOptions holds a list of Item2. parseList iterates the array, and
 * parseItem delegates the two keys to those classes' own parsers.
 */
package com.example.new_demo_car.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//4层目录解析类
public class First {
//	"CarCareTypeInfo": {},//CarCareTypeInfo解析此对象的内容
//	"PartOptions":[],//PartOptions解析此对象的内容
	
	public CarCareTypeInfo carCareTypeInfos;
	public List<PartOptions> partOptions;
	
	/**
     * 将json中单个对象解析成First实体类
     * @param obj
     * @return
     * @throws JSONException
     */
    public static First parseItem(JSONObject obj) throws JSONException {
    	First first = new First();
    	// The CarCareTypeInfo key must be an object and PartOptions must be an array, because the
    	// delegated parsers use whatever optJSONObject and optJSONArray return without a null
    	// check.
    	first.carCareTypeInfos =CarCareTypeInfo.parseItem(obj.optJSONObject("CarCareTypeInfo"));
    	first.partOptions=PartOptions.parseList(obj.optJSONArray("PartOptions"));
        return first;
    }
    /**
     * 将json中数组对象解析成First实体类
     * @param arr
     * @return
     * @throws JSONException
     */
    public static ArrayList<First> parseList(JSONArray arr) throws JSONException {
    	ArrayList<First> list = new ArrayList<First>();
        for(int i=0; i<arr.length(); i++) {
            JSONObject obj = arr.getJSONObject(i);
            First item = parseItem(obj);
            list.add(item);
        }
        return list;
    }
}
