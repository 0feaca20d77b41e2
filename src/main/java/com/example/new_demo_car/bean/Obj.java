/*
 * Parses the account details nested in a login response into Obj. parseItem copies the phone
 * number, code, user id, account type and account level as strings, and parseList does the same
 * for each array element.
 */
package com.example.new_demo_car.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Obj {
//	"AccountType":"Vehicle",// 会员类型
//	"AccountLevel":"Guest",
	public String AccountType;
	public String AccountLevel;
	public String PhoneNumber;
	public String Code;
	public String UserId;
	
	/**
     * 将json中单个对象解析成Obj实体类
     * @param obj
     * @return
     */
    public static Obj parseItem(JSONObject obj) {
    	// A null obj throws NullPointerException; Login passes none.
    	Obj ob = new Obj();
    	// Every key is read with optString, so absent keys become empty strings and all five
    	// fields are non-null after parsing.
    	ob.PhoneNumber=obj.optString("PhoneNumber");
    	System.out.println("---------"+ob.PhoneNumber);
    	ob.Code=obj.optString("Code");
    	ob.UserId=obj.optString("UserId");
    	ob.AccountType=obj.optString("AccountType");
    	ob.AccountLevel=obj.optString("AccountLevel");
        return ob;
    }
    /**
     * 将json中数组对象解析成Obj实体类
     * @param arr
     * @return
     * @throws JSONException
     */
    public static ArrayList<Obj> parseList(JSONArray arr) throws JSONException {
    	ArrayList<Obj> list = new ArrayList<Obj>();
        // Each element must be a JSON object. A nested array or a plain value makes getJSONObject
        // throw JSONException.
        for(int i=0; i<arr.length(); i++) {
            JSONObject obj = arr.getJSONObject(i);
            Obj item = parseItem(obj);
            list.add(item);
        }
        return list;
    }
}
