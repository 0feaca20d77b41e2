/*
 * Maps saved vehicle records from JSON into HistoryRecords. parseList reads each array element in
 * order, and parseItem copies eight string fields: account and vehicle ids, brand, model, plate,
 * identification number and vehicle name.
 */
package com.example.new_demo_car.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryRecords {
	
	public String AccountVehicleId;
	public String BrandId;
	public String BrandName;//品牌
	public String ModelName;//年份
	public String PlateNumber;
	public String VehicleId;
	public String VehicleIdentificationNumber;//车架号
	public String VehicleName;//型号
	

	/**
	 * 将json中单个对象解析成HistoryRecords实体类
	 * 
	 * @param obj
	 * @return
	 */
	public static HistoryRecords parseItem(JSONObject obj) {
		HistoryRecords hr = new HistoryRecords();
		// Every field uses optString, so a missing key becomes an empty string and a numeric value
		// becomes its text; for example, 2015 becomes "2015".
		hr.AccountVehicleId = obj.optString("AccountVehicleId");
		hr.BrandId = obj.optString("BrandId");
		hr.BrandName = obj.optString("BrandName");
		hr.ModelName = obj.optString("ModelName");
		hr.PlateNumber = obj.optString("PlateNumber");
		hr.VehicleId = obj.optString("VehicleId");
		hr.VehicleIdentificationNumber = obj
				.optString("VehicleIdentificationNumber");
		hr.VehicleName = obj.optString("VehicleName");
		return hr;
	}

	/**
	 * 将json中数组对象解析成HistoryRecords实体类
	 * 
	 * @param arr
	 * @return
	 * @throws JSONException
	 */
	public static ArrayList<HistoryRecords> parseList(JSONArray arr)
			throws JSONException {
		ArrayList<HistoryRecords> list = new ArrayList<HistoryRecords>();
		for (int i = 0; i < arr.length(); i++) {
			JSONObject obj = arr.getJSONObject(i);
			HistoryRecords item = parseItem(obj);
			list.add(item);
		}
		return list;
	}
}
