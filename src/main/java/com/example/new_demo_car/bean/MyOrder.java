/*
 * Parses order records. parseList walks the array, and parseItem copies fifteen string fields,
 * then builds the nested VehicleCarCares list, which holds CarCares that in turn hold
 * PartAndPrices. One call therefore turns a whole order payload into a tree of these objects, with
 * each level kept in array order.
 */
package com.example.new_demo_car.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//我的订单
public class MyOrder {
	// "Status":"Closed",
	// "Source":"Website",
	// "PaymentTypeName" :"支付宝支付",//支付方式
	// "PaymentStatusName" :"待付款"//支付状态
	// "BookTime" //预约时间
	public String Id;
	public String ExternalOrderId;
	public String UserId;
	public String UserName;
	public String Status;
	public String Source;
	public String StatusName;
	public String PaymentTypeName;
	public String PaymentStatusName;
	/**
	 * The fees stay as text, so they must be parsed to numbers before they are compared or added.
	 */
	public String ServiceFee;
	public String ServiceFeeReceived;
	public String BookTime;
	public String TimePointId;
	public String TimePoint;
	public String CreatedDateTime;//创建时间

	/**
	 * This list is filled last in parseItem from the VehicleCarCares array. That array must be
	 * present for the parse to succeed.
	 */
	public ArrayList<VehicleCarCares> vehicleCarCares;

	/**
	 * 将json中单个对象解析成MyOrder实体类
	 * 
	 * @param obj
	 * @return
	 * @throws JSONException
	 */
	public static MyOrder parseItem(JSONObject obj) throws JSONException {
		MyOrder mo = new MyOrder();
		mo.Id = obj.optString("Id");
		mo.ExternalOrderId = obj.optString("ExternalOrderId");
		mo.UserId = obj.optString("UserId");
		mo.UserName = obj.optString("UserName");
		mo.Status = obj.optString("Status");
		mo.Source = obj.optString("Source");
		mo.StatusName = obj.optString("StatusName");
		mo.PaymentTypeName = obj.optString("PaymentTypeName");
		mo.PaymentStatusName = obj.optString("PaymentStatusName");
		mo.ServiceFee = obj.optString("ServiceFee");
		mo.ServiceFeeReceived = obj.optString("ServiceFeeReceived");
		mo.BookTime=obj.optString("BookTime");
		mo.TimePointId=obj.optString("TimePointId");
		mo.TimePoint=obj.optString("TimePoint");
		mo.CreatedDateTime = obj.optString("CreatedDateTime");
		mo.vehicleCarCares = VehicleCarCares
				.parseList(obj.optJSONArray("VehicleCarCares"));
		return mo;
	}

	/**
	 * 将json中数组对象解析成MyOrder实体类
	 * 
	 * @param arr
	 * @return
	 * @throws JSONException
	 */
	public static ArrayList<MyOrder> parseList(JSONArray arr)
			throws JSONException {
		ArrayList<MyOrder> list = new ArrayList<MyOrder>();
		// A JSONException from any nested element, however deep, propagates out of this loop, and
		// no partial list is returned.
		for (int i = 0; i < arr.length(); i++) {
			JSONObject obj = arr.getJSONObject(i);
			MyOrder item = parseItem(obj);
			list.add(item);
		}
		return list;
	}
}
