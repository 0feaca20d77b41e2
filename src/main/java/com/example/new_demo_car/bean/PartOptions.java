/*
 * Parses a PartOptions entry: an m_Item1 label plus the m_Item2 array turned into Item2 objects.
 * First.parseItem builds the list of these from its PartOptions array.
 */
package com.example.new_demo_car.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PartOptions {
//	  "m_Item1": "Service_FW",//第四层目录标识符
//	  "m_Item2": [//Item2解析此数组的内容
//	      ],
	public String m_Item1;
	public List<Item2> item2s;
	
	/**
     * 将json中单个对象解析成PartOptions实体类
     * @param obj
     * @return
     * @throws JSONException
     */
    public static PartOptions parseItem(JSONObject obj) throws JSONException {
    	PartOptions pao= new PartOptions();
    	pao.m_Item1=obj.optString("m_Item1");
    	// The JSON key is m_Item2 while the field is item2s. The key string is what links them, so
    	// renaming either side breaks the link, because optJSONArray returns null for an unknown
    	// key.
    	pao.item2s=Item2.parseList(obj.optJSONArray("m_Item2"));
        return pao;
    }
    /**
     * 将json中数组对象解析成PartOptions实体类
     * @param arr
     * @return
     * @throws JSONException
     */
    public static ArrayList<PartOptions> parseList(JSONArray arr) throws JSONException {
    	ArrayList<PartOptions> list = new ArrayList<PartOptions>();
        for(int i=0; i<arr.length(); i++) {
            JSONObject obj = arr.getJSONObject(i);
            PartOptions item = parseItem(obj);
            list.add(item);
        }
        return list;
    }
}
