/*
 * Each method sends a request to the shop backend through ApiService.request, with a path relative
 * to its base URL. The four form submissions build a url-encoded body with ApiService.form, and
 * getUserOrders is a GET without a body. addVehicle and submitOrder read the bearer token from
 * AppPrefs when they are called, while submitHomeOrder and getUserOrders take it as an argument.
 * requestCaptcha and getUserOrders pass no Context, so they leave the stored result code as it
 * was.
 */
package com.example.new_demo_car.api;

import android.content.Context;

import com.example.new_demo_car.storage.AppPrefs;

/**
 * 商城后台的提交接口 (POST) 和订单查询。返回响应的 JSON 文本，出错时返回 null；带 Context 的方法
 * 把 HTTP 状态码存入 AppPrefs 的 result code（先清空），调用方据此判断成败。
 */
public class ApiClient {

	// 请求短信验证码：{"PhoneNumber","Code"}
	public static String requestCaptcha(String phone) {
		// No token and no Context: the captcha can be requested before login, and the result code
		// in AppPrefs is not touched.
		return ApiService.request(null, "POST", "captcha", null, ApiService.form("PhoneNumber", phone));
	}

	// 手机号 + 验证码登录，返回 access_token 等；验证码错误时状态码 400
	public static String login(Context ctx, String phone, String code) {
		// Password-grant form: the phone goes as username and the SMS code as password; no bearer
		// token is sent.
		return ApiService.request(ctx, "POST", "token", null,
				ApiService.form("grant_type", "password", "username", phone, "password", code));
	}

	// 添加爱车（vehicleId 为所选车型的 Id），成功时状态码 201
	public static String addVehicle(Context ctx, String userId, String vehicleId, String carName,
			String displacementName, String plateNumber, String vin) {
		// Uses whatever access token AppPrefs holds now; an empty or null token sends the request
		// without an Authorization header.
		return ApiService.request(ctx, "POST", "vehicles", AppPrefs.getAccessToken(ctx),
				ApiService.form("UserId", userId, "VehicleId", vehicleId, "CarName", carName,
						"DisplacementName", displacementName, "PlateNumber", plateNumber,
						"VehicleIdentificationNumber", vin));
	}

	// 提交上门服务订单（partIds 为所选配件 id），成功时状态码 201
	public static String submitHomeOrder(Context ctx, String token, String bookDate, String timePointId,
			String couponId, String accountVehicleId, String mileage, String phone, String email,
			String gender, String userName, String districtId, String remark, String partIds,
			String source, String invoiceTitle) {
		// Unlike addVehicle and submitOrder, the token comes from the caller rather than from
		// AppPrefs.
		return ApiService.request(ctx, "POST", "orders/home", token,
				ApiService.form("BookDate", bookDate, "TimePointId", timePointId, "CouponId", couponId,
						"AccountVehicleId", accountVehicleId, "Mileage", mileage, "PhoneNumber", phone,
						"Email", email, "Gender", gender, "UserName", userName, "DistrictId", districtId,
						"Remark", remark, "PartIds", partIds, "Source", source, "InvoiceTitle", invoiceTitle));
	}

	// 提交到店服务订单（projectIds 为逗号分隔的项目 id），成功时状态码 200
	public static String submitOrder(Context ctx, String bookDate, String timePointId, String storeId,
			String couponId, String accountVehicleId, String mileage, String userName, String gender,
			String phone, String projectIds) {
		return ApiService.request(ctx, "POST", "orders/store", AppPrefs.getAccessToken(ctx),
				ApiService.form("BookDate", bookDate, "TimePointId", timePointId, "StoreId", storeId,
						"CouponId", couponId, "AccountVehicleId", accountVehicleId, "Mileage", mileage,
						"UserName", userName, "Gender", gender, "PhoneNumber", phone,
						"ProjectIds", projectIds));
	}

	// 我的订单，新的在前
	public static String getUserOrders(String token) {
		// A null form makes request keep the GET method and send no body.
		return ApiService.request(null, "GET", "orders", token, null);
	}
}
