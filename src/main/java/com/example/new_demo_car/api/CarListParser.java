/*
 * The three parsers share toArray and the same loop, differing only in entity type and fields;
 * models also take ModelId. Fields are read with optString, so a missing key becomes "" rather
 * than an error. "[]" gives an empty list, while bad input gives null.
 */
package com.example.new_demo_car.api;

import com.example.new_demo_car.bean.CarSecond;
import com.example.new_demo_car.bean.CarThird;
import com.example.new_demo_car.bean.CarType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 把品牌、车系、车型的 JSON 数组解析成实体列表；输入为 null 或不是 JSON 数组时返回 null。
 */
public class CarListParser {

	public static List<CarType> parseCarTypes(String json) {
		JSONArray arr = toArray(json);
		if (arr == null) return null;
		List<CarType> list = new ArrayList<CarType>();
		for (int i = 0; i < arr.length(); i++) {
			JSONObject obj = arr.optJSONObject(i);
			// A single element that is not an object discards the whole list, so the caller gets
			// the same null as for unparsable text.
			if (obj == null) return null;
			CarType type = new CarType();
			type.setId(obj.optString("Id"));
			type.setName(obj.optString("Name"));
			list.add(type);
		}
		return list;
	}

	public static List<CarSecond> parseCarSeries(String json) {
		JSONArray arr = toArray(json);
		if (arr == null) return null;
		List<CarSecond> list = new ArrayList<CarSecond>();
		for (int i = 0; i < arr.length(); i++) {
			JSONObject obj = arr.optJSONObject(i);
			if (obj == null) return null;
			CarSecond series = new CarSecond();
			series.setId(obj.optString("Id"));
			series.setName(obj.optString("Name"));
			list.add(series);
		}
		return list;
	}

	public static List<CarThird> parseCarModels(String json) {
		JSONArray arr = toArray(json);
		if (arr == null) return null;
		List<CarThird> list = new ArrayList<CarThird>();
		for (int i = 0; i < arr.length(); i++) {
			JSONObject obj = arr.optJSONObject(i);
			if (obj == null) return null;
			CarThird model = new CarThird();
			model.setId(obj.optString("Id"));
			model.setName(obj.optString("Name"));
			model.setModelId(obj.optString("ModelId"));
			list.add(model);
		}
		return list;
	}

	private static JSONArray toArray(String json) {
		if (json == null) return null;
		try {
			// Throws for text that is not an array, e.g. "{}" or an error page, and that becomes
			// null.
			return new JSONArray(json);
		} catch (JSONException e) {
			return null;
		}
	}
}
