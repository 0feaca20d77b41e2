/*
 * Parses the selectable items under a PartOptions entry. PartOptions.parseItem passes its m_Item2
 * array to parseList here, which builds one Item2 per element in array order.
 */
package com.example.new_demo_car.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//具体维修项目
public class Item2 {
//	 "PartId":"C78AFE55-4067-4E78-8B84-5D939AB297FA",
//     "PartName":"空调系统清洁",
//     "PartType":"ZS",//针对分类
//     "Price":"600",
//     "DisCount"："2.5"
//     "Status":"false"
//     "PriceForWeb":"618"//网页显示的价格--差价
	
	public String PartId;
	public String PartName;
	public String PartType;//针对于配件选择 SG为升级，YS为延伸
	public String Price;
	public String DisCount;//折扣
	public String Status;//是否可以勾选
	public String PriceForWeb;//显示的价格( 维修项目的差价加起来就ok了)
	public String OriginalPriceForWeb;
	public String PartTypeName;
	
	 /*
     * 将json中单个对象解析成Item2实体类
     */
    public static Item2 parseItem(JSONObject obj) {
    	Item2 item= new Item2();
    	item.PartId=obj.optString("PartId");
    	item.PartName=obj.optString("PartName");
    	System.out.println("配件详情："+item.PartName);
    	item.PartType=obj.optString("PartType");
    	// Price, DisCount and PriceForWeb are kept as text, so adding them needs a numeric parse
    	// first. As strings, "600" plus "18" concatenates to "60018" instead of summing to 618.
    	item.Price=obj.optString("Price");
    	item.DisCount=obj.optString("DisCount");
    	// Status is text as well, so a check must compare it with "true" rather than test a
    	// boolean.
    	item.Status=obj.optString("Status");
    	item.PriceForWeb=obj.optString("PriceForWeb");
        return item;
    }
    /**
     * 将json中数组对象解析成Item2实体类
     * @param arr
     * @return
     * @throws JSONException
     */
    public static ArrayList<Item2> parseList(JSONArray arr) throws JSONException {
    	ArrayList<Item2> list = new ArrayList<Item2>();
        for(int i=0; i<arr.length(); i++) {
            JSONObject obj = arr.getJSONObject(i);
            Item2 item = parseItem(obj);
            list.add(item);
        }
        return list;
    }
}
