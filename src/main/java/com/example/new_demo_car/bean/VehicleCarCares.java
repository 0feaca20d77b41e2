/*
 * Parses the per-vehicle part of an order. MyOrder.parseItem passes its VehicleCarCares array
 * here, and each entry gets the vehicle names and id plus a CarCares list, with each CarCares
 * holding PartAndPrices. Nested arrays are parsed depth-first, so an error anywhere below aborts
 * the whole vehicle.
 */
package com.example.new_demo_car.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 车辆保养服务
public class VehicleCarCares {
//	"VehicleId":"503c0c3d-21db-4727-ae1f-f775f5034662",
//	"VehicleName":"",//车型系列
//	"OtherVehicleModelName":"",//排放量
//	"OtherVehicleName":"C200L",//品牌
//	"CarCares":[]//里程
	public String VehicleId;
	public String VehicleName;
	public String CarCaresNameForWeb;
	public String OtherVehicleModelName;
	public String OtherVehicleName;
	public ArrayList<CarCares> carCares;

	/**
	 * 将json中单个对象解析成VehicleCarCares实体类
	 * 
	 * @param obj
	 * @return
	 * @throws JSONException
	 */
	public static VehicleCarCares parseItem(JSONObject obj)
			throws JSONException {
		VehicleCarCares vcc = new VehicleCarCares();
		vcc.VehicleId = obj.optString("VehicleId");
		vcc.VehicleName = obj.optString("VehicleName");
		vcc.OtherVehicleModelName = obj
				.optString("OtherVehicleModelName");
		vcc.OtherVehicleName = obj.optString("OtherVehicleName");
		// A JSONException from the nested CarCares parse propagates out of this method before
		// CarCaresNameForWeb is read. No VehicleCarCares is returned for that element.
		vcc.carCares = CarCares
				.parseList(obj.optJSONArray("CarCares"));
		vcc.CarCaresNameForWeb=obj.optString("CarCaresNameForWeb");//"CarCaresNameForWeb":"C级旧车保养套餐",
		System.out.println("VehicleCarCares----:"+vcc.CarCaresNameForWeb);
		return vcc;
	}

	/**
	 * 将json中数组对象解析成VehicleCarCares实体类
	 * 
	 * @param arr
	 * @return
	 * @throws JSONException
	 */
	public static ArrayList<VehicleCarCares> parseList(JSONArray arr)
			throws JSONException {
		ArrayList<VehicleCarCares> list = new ArrayList<VehicleCarCares>();
		for (int i = 0; i < arr.length(); i++) {
			JSONObject obj = arr.getJSONObject(i);
			VehicleCarCares item = parseItem(obj);
			list.add(item);
		}
		return list;
	}
}
