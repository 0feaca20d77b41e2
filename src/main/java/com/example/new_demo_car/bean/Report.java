/*
 * Parses inspection report sections. Each Report holds a section title in m_Item1 and its checks
 * in a list of m_Item2 objects built by m_Item2.parseList.
 */
package com.example.new_demo_car.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//"m_Item1":"特殊参数检查",
//"m_Item2":[]//{ItemId（项目id）,Name（项目名称）,Result（结果）}
public class Report {
	public String m_Item1;
	public List<m_Item2> Item2;
	
	/**
     * 将json中单个对象解析成Report实体类
     * @param obj
     * @return
     * @throws JSONException
     */
    public static Report parseItem(JSONObject obj) throws JSONException {
    	Report report = new Report();
    	report.m_Item1=obj.optString("m_Item1");
    	// The field named Item2 holds m_Item2 objects, not Item2 ones. The m_Item2 array key must
    	// be present for this call to succeed.
    	report.Item2 =m_Item2.parseList(obj.optJSONArray("m_Item2"));
        return report;
    }
    /**
     * 将json中数组对象解析成Report实体类
     * @param arr
     * @return
     * @throws JSONException
     */
    public static ArrayList<Report> parseList(JSONArray arr) throws JSONException {
    	ArrayList<Report> list = new ArrayList<Report>();
        for(int i=0; i<arr.length(); i++) {
            JSONObject obj = arr.getJSONObject(i);
            Report item = parseItem(obj);
            list.add(item);
        }
        return list;
    }
}
