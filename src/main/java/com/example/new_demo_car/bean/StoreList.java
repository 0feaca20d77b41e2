/*
 * Parses store entries into StoreList objects. parseList walks the array, and parseItem copies the
 * ids, names, open flag, location text and types as strings and the coordinates as numbers.
 */
package com.example.new_demo_car.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//店铺列表实体类
public class StoreList {
	
	public String CityId;
	public String Description;
	public String DisplayName;
	public String DistrictId;
	public String Id;
	public String IsOpen;
	/**
	 * Latitude and Longitude are boxed Doubles set from optDouble. optDouble gives NaN for a
	 * missing or non-numeric value, so check Double.isNaN before using them. A numeric string such
	 * as "31.2" parses to 31.2.
	 */
	public Double Latitude;
	public Double Longitude;
	public String Location;
	public String Name;
	public String StoreMaintenanceTypes;
	public String StoreType;
	
	/**
     * 将json中单个对象解析成StoreList实体类
     * @param obj
     * @return
     */
    public static StoreList parseItem(JSONObject obj) {
    	StoreList item = new StoreList();
    	item.CityId=obj.optString("CityId");
    	item.Description=obj.optString("Description");
    	item.DisplayName=obj.optString("DisplayName");
    	item.DistrictId=obj.optString("DistrictId");
    	item.Id=obj.optString("Id");
    	// IsOpen is kept as text, so testing whether a store is open is a string comparison.
    	item.IsOpen=obj.optString("IsOpen");
    	item.Latitude=obj.optDouble("Latitude");
    	item.Longitude=obj.optDouble("Longitude");
    	item.Location=obj.optString("Location");
    	item.Name=obj.optString("Name");
    	item.StoreMaintenanceTypes=obj.optString("StoreMaintenanceTypes");
    	item.StoreType=obj.optString("StoreType");
    	return item;
    }
    /**
     * 将json中数组对象解析成StoreList实体类
     * @param arr
     * @return
     * @throws JSONException
     */
    public static ArrayList<StoreList> parseList(JSONArray arr) throws JSONException {
    	ArrayList<StoreList> list = new ArrayList<StoreList>();
        for(int i=0; i<arr.length(); i++) {
            JSONObject obj = arr.getJSONObject(i);
            StoreList item = parseItem(obj);
            list.add(item);
        }
        return list;
    }
}
