/*
 * Parses single check results inside a Report section, copying ItemId, Name and Result as strings.
 * Report.parseItem calls parseList with its m_Item2 array.
 */
package com.example.new_demo_car.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//额外的定义检查项目
public class m_Item2 {
//	"ItemId":"空调系统清洁",
//    "Name":"空调系统清洁",
//    "Result":"Great"
	public String ItemId;
	public String Name;
	public String Result;//检查结果，如 OK、Great

	/**
	 * 将json中单个对象解析成m_Item2实体类
	 * 
	 * @param obj
	 * @return
	 */
	public static m_Item2 parseItem(JSONObject obj) {
		m_Item2 m = new m_Item2();
		m.ItemId = obj.optString("ItemId");
		m.Name = obj.optString("Name");
		// Result is stored exactly as sent, so any check against a value such as OK is a string
		// comparison.
		m.Result = obj.optString("Result");
		return m;
	}

	/**
	 * 将json中数组对象解析成m_Item2实体类
	 * 
	 * @param arr
	 * @return
	 * @throws JSONException
	 */
	public static ArrayList<m_Item2> parseList(JSONArray arr)
			throws JSONException {
		ArrayList<m_Item2> list = new ArrayList<m_Item2>();
		for (int i = 0; i < arr.length(); i++) {
			JSONObject obj = arr.getJSONObject(i);
			m_Item2 item = parseItem(obj);
			list.add(item);
		}
		return list;
	}
}
