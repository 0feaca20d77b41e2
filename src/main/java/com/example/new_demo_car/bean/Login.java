/*
 * Parses a login response: the ResponseCode string plus an optional nested Obj built by
 * Obj.parseItem. parseList applies the same parse to each element of an array.
 */
package com.example.new_demo_car.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Login {
	//	 "ResponseCode":"Ok",
//	 "Obj":{}
	public String ResponseCode;
	public Obj obj;
	
	/**
     * 将json中单个对象解析成Login实体类
     * @param o
     * @return
     */
    public static Login parseItem(JSONObject o) {
    	Login login = new Login();
    	// ResponseCode becomes an empty string when the key is absent. A caller comparing it with
    	// a value such as Ok then gets false rather than an exception.
    	login.ResponseCode=o.optString("ResponseCode");
    	System.out.println("验证码是："+login.ResponseCode);
    	// When Obj is absent, obj stays null.
    	JSONObject obj = o.optJSONObject("Obj");
    	login.obj = obj == null ? null : Obj.parseItem(obj);
        return login;
    }
    /**
     * 将json中数组对象解析成Login实体类
     * @param arr
     * @return
     * @throws JSONException
     */
    public static ArrayList<Login> parseList(JSONArray arr) throws JSONException {
    	ArrayList<Login> list = new ArrayList<Login>();
        for(int i=0; i<arr.length(); i++) {
            JSONObject obj = arr.getJSONObject(i);
            Login item = parseItem(obj);
            list.add(item);
        }
        return list;
    }
}
