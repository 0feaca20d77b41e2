/*
 * Parses the service groups of an order, each a Type label and its list of PartAndPrices.
 * VehicleCarCares builds lists of these through parseList.
 */
package com.example.new_demo_car.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//Type=Basic(基础)
//Type=Service(服务)
public class CarCares {
//	"Type": "Basic",
//	"PartAndPrices" :[
	
	public String Type;
	public List<PartAndPrices> partAndPrices;
	
	
	/**
     * 将json中单个对象解析成CarCares实体类
     * @param obj
     * @return
     * @throws JSONException
     */
    public static CarCares parseItem(JSONObject obj) throws JSONException {
    	CarCares ca= new CarCares();
    	ca.Type=obj.optString("Type");//Basic//Service
    	// Each group's PartAndPrices array is parsed in full before the object is returned, and
    	// the list keeps the JSON order. The key must be present as an array for the delegated
    	// parse to read its length.
    	ca.partAndPrices=PartAndPrices.parseList(obj.optJSONArray("PartAndPrices"));
        return ca;
    }
    /**
     * 将json中数组对象解析成CarCares实体类
     * @param arr
     * @return
     * @throws JSONException
     */
    public static ArrayList<CarCares> parseList(JSONArray arr) throws JSONException {
    	ArrayList<CarCares> list = new ArrayList<CarCares>();
        for(int i=0; i<arr.length(); i++) {
            JSONObject obj = arr.getJSONObject(i);
            CarCares item = parseItem(obj);
            list.add(item);
        }
        return list;
    }
}
