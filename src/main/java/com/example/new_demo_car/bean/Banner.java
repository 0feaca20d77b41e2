/*
 * Turns banner JSON into Banner objects. parseList visits each array element in order, and
 * parseItem copies the image URL, the type id and the link URL as strings.
 */
package com.example.new_demo_car.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//广告信息
public class Banner {
	public String BannerImgUrl;//图片url
	public String BannerTypeId;
	public String LinkUrl;//进入广告的超链接
	
	
	/**
     * 将json中单个对象解析成Banner实体类
     * @param obj
     * @return
     */
    public static Banner parseItem(JSONObject obj) {
    	Banner ban = new Banner();
    	// optString gives an empty string rather than null when a key is missing, so these fields
    	// are never null after parsing.
    	ban.BannerImgUrl=obj.optString("BannerImgUrl");	
    	ban.BannerTypeId=obj.optString("BannerTypeId");	
    	ban.LinkUrl=obj.optString("LinkUrl");	
        return ban;
    }
    /**
     * 将json中数组对象解析成Banner实体类
     * @param arr
     * @return
     * @throws JSONException
     */
    public static ArrayList<Banner> parseList(JSONArray arr) throws JSONException {
    	ArrayList<Banner> list = new ArrayList<Banner>();
        for(int i=0; i<arr.length(); i++) {
            JSONObject obj = arr.getJSONObject(i);
            Banner item = parseItem(obj);
            list.add(item);
        }
        return list;
    }
}
