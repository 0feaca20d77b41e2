/*
 * Parses the individual priced parts inside a CarCares group. CarCares.parseItem hands its
 * PartAndPrices array to parseList, which creates one entry per element in order. parseItem copies
 * ten string fields, covering ids, name, type, price, discount, status and the two web prices.
 */
package com.example.new_demo_car.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//第五层目录 配件
public class PartAndPrices {
//	 "OrderPartId" :"",
//	 "PartId":"7336DED0-395E-422A-BD7B-1BB23C03U3E0E",
//	 "PartName":"SK0W1系列机油",
//	 "PartType":"ZS",
//	 "PartTypeName":"2015MY",
//	 "Price":"150",
//	 "DisCount":"1",
//	 "Status":"false",
//	 "PriceForWeb":"0"//0表示自选
//	 "OriginalPriceForWeb":"150"//官网内定价格
	public String OrderPartId;
	public String PartId;
	public String PartName;
	public String PartType;//针对于配件选择 SG为升级，YS为延伸
	public String PartTypeName;//分公里筛选后的类型
	/**
	 * Price, discount and both web prices are strings, so totals need a numeric parse first; for
	 * example, "150" and "0" parse to 150 and 0 before adding, giving 150.
	 */
	public String Price;//价格
	public String DisCount;//折扣
	public String Status;//是否可以勾选
	public String PriceForWeb;//显示的价格( 维修项目的差价加起来就ok了)
	public String OriginalPriceForWeb;//官网内定价格(配件差价加起来就ok了)
	
	
	
	
	
	
	
	 /*
     * 将json中单个对象解析成PartAndPrices实体类
     */
    public static PartAndPrices parseItem(JSONObject obj) {
    	PartAndPrices item= new PartAndPrices();
    	// An empty OrderPartId, as in the sample, stays an empty string rather than becoming null.
    	item.OrderPartId=obj.optString("OrderPartId");
    	item.PartId=obj.optString("PartId");
    	item.PartName=obj.optString("PartName");System.out.println("零配件："+item.PartName);
    	item.PartType=obj.optString("PartType");
    	item.PartTypeName=obj.optString("PartTypeName");System.out.println("零配件详情："+item.PartTypeName);
    	item.Price=obj.optString("Price");System.out.println("价格："+item.Price);
    	item.DisCount=obj.optString("DisCount");
    	item.Status=obj.optString("Status");
    	item.PriceForWeb=obj.optString("PriceForWeb");
    	item.OriginalPriceForWeb=obj.optString("OriginalPriceForWeb");
        return item;
    }
    /**
     * 将json中数组对象解析成PartAndPrices实体类
     * @param arr
     * @return
     * @throws JSONException
     */
    public static ArrayList<PartAndPrices> parseList(JSONArray arr) throws JSONException {
    	ArrayList<PartAndPrices> list = new ArrayList<PartAndPrices>();
        for(int i=0; i<arr.length(); i++) {
            JSONObject obj = arr.getJSONObject(i);
            PartAndPrices item = parseItem(obj);
            list.add(item);
        }
        return list;
    }
}
