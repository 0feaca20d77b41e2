/*
 * Copies the six token fields of a login response into a LoginResult in a single parseItem call.
 * There is no list parser for this class.
 */
package com.example.new_demo_car.bean;

import org.json.JSONObject;

//token令牌
public class LoginResult {
	// "token_type":"bearer",
	// "expires_in":86399,
	public String access_token;
	public String token_type;
	public String expires_in;
	public String userName;
	public String issued;
	public String expires;

	/**
	 * 将json中单个对象解析成LoginResult实体类
	 * 
	 * @param obj
	 * @return
	 */
	public static LoginResult parseItem(JSONObject obj) {
		LoginResult lr = new LoginResult();
		lr.access_token = obj.optString("access_token");
		lr.token_type = obj.optString("token_type");
		// expires_in is kept as a string. A numeric 86399 in the JSON becomes "86399" through
		// optString.
		lr.expires_in = obj.optString("expires_in");
		lr.userName = obj.optString("userName");
		lr.issued = obj.optString("issued");
		lr.expires = obj.optString("expires");
		return lr;
	}
}
