/*
 * Every public getter is a GET through request, which opens one HttpURLConnection per call and
 * returns the body as UTF-8 text. Query values go through encode, so a null id is sent as an empty
 * parameter. getBannerJson and getAppointTimes forward to getBanners and getDates. ApiClient
 * reuses request, form and encode for its POSTs.
 */
package com.example.new_demo_car.api;

import android.content.Context;

import com.example.new_demo_car.storage.AppPrefs;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 商城后台的查询接口 (GET)。每个方法返回响应的 JSON 文本；状态码不是 2xx 或网络出错时返回 null。
 * 后台地址取自系统属性 shop.api.url，默认 http://127.0.0.1:8080/api/。
 */
public class ApiService {

	/**
	 * Read on every request, so a change to the property applies from the next call.
	 */
	static String baseUrl() {
		return System.getProperty("shop.api.url", "http://127.0.0.1:8080/api/");
	}

	// 用户id，返回 JSON 字符串，如 "U1"（带引号）
	public static String getUserId(String token) {
		return request(null, "GET", "account/userid", token, null);
	}

	// 用户的爱车记录，没有时为 []
	public static String getCarRecords(String token) {
		return request(null, "GET", "vehicles", token, null);
	}

	// 汽车品牌
	public static String getCarTypes() {
		return request(null, "GET", "cars/brands", null, null);
	}

	// 品牌下的车系
	public static String getCarSeries(String brandId) {
		// Encoding keeps characters such as '&' or spaces in the id from breaking the query
		// string.
		return request(null, "GET", "cars/series?brandId=" + encode(brandId), null, null);
	}

	// 车系下的车型
	public static String getCarModels(String seriesId) {
		return request(null, "GET", "cars/models?seriesId=" + encode(seriesId), null, null);
	}

	// 轮播图
	public static String getBanners() {
		return request(null, "GET", "banners", null, null);
	}

	// 到店服务的轮播图：与 getBanners 同一列表
	public static String getBannerJson() {
		return getBanners();
	}

	// 上门服务项目及配件，typeIds 为逗号分隔的服务代码
	public static String getFirstServices(String typeIds) {
		return request(null, "GET", "carcare?typeIds=" + encode(typeIds), null, null);
	}

	// 上门服务可预约日期
	public static String getDates(String cityId) {
		return request(null, "GET", "dates?cityId=" + encode(cityId), null, null);
	}

	// 到店服务可预约日期：与 getDates 同一列表
	public static String getAppointTimes(String cityId) {
		return getDates(cityId);
	}

	// 城市的行政区域
	public static String getAreas(String cityId) {
		return request(null, "GET", "areas?cityId=" + encode(cityId), null, null);
	}

	// 区域内的门店
	public static String getStores(String areaId) {
		return request(null, "GET", "stores?districtId=" + encode(areaId), null, null);
	}

	// 首页二级服务项目
	public static String getProjectSecondList(String parentId) {
		return request(null, "GET", "projects?parentId=" + encode(parentId), null, null);
	}

	// 订单的检测报告
	public static String getReport(String orderId) {
		return request(null, "GET", "orders/" + encode(orderId) + "/report", null, null);
	}

	/**
	 * Sends one request. form == null means GET, else a POST of the url-encoded form. With a
	 * Context, the result code in AppPrefs is cleared first and then set to the HTTP status.
	 */
	static String request(Context ctx, String method, String path, String token, String form) {
		// Cleared before connecting, so a call that fails with an exception leaves "" instead of
		// the previous call's status.
		if (ctx != null) AppPrefs.setResultCode(ctx, "");
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
			conn.setRequestMethod(method);
			// 10 s to connect and 15 s per read; a timeout throws and ends in the catch below,
			// returning null.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(15000);
			conn.setRequestProperty("Accept", "application/json");
			// Both null and "" skip the header, so calls that need no login can pass null.
			if (token != null && token.length() > 0) {
				conn.setRequestProperty("Authorization", "Bearer " + token);
			}
			if (form != null) {
				byte[] body = form.getBytes("UTF-8");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				// Sets Content-Length to the body size; it has to come before getOutputStream.
				conn.setFixedLengthStreamingMode(body.length);
				OutputStream out = conn.getOutputStream();
				out.write(body);
				out.close();
			}
			// For a GET this is where the request is actually sent; the status is read before any
			// body.
			int code = conn.getResponseCode();
			if (ctx != null) AppPrefs.setResultCode(ctx, String.valueOf(code));
			// The status is already stored at this point, so for example a 400 from login leaves
			// "400" in AppPrefs and returns null.
			if (code < 200 || code > 299) return null;
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			int n;
			while ((n = in.read(b)) != -1) buf.write(b, 0, n);
			in.close();
			return buf.toString("UTF-8");
		} catch (Exception e) {
			// Any failure, such as a bad URL, a timeout or an I/O error, gives the same null as a
			// non-2xx status.
			return null;
		} finally {
			// Runs on every path, including the early return for non-2xx.
			if (conn != null) conn.disconnect();
		}
	}

	// 表单编码：key1, value1, key2, value2 …；null 值按空串发送
	static String form(String... pairs) {
		StringBuilder sb = new StringBuilder();
		// Steps through key/value pairs; with an odd count the last key has no value and is left
		// out, e.g. form("a", "1", "b") gives "a=1".
		for (int i = 0; i + 1 < pairs.length; i += 2) {
			if (sb.length() > 0) sb.append('&');
			// Both key and value are encoded, e.g. ("UserName", "Li Ming") becomes
			// "UserName=Li+Ming".
			sb.append(encode(pairs[i])).append('=').append(encode(pairs[i + 1]));
		}
		return sb.toString();
	}

	static String encode(String s) {
		try {
			return URLEncoder.encode(s == null ? "" : s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a charset every Java platform must support, so this is not expected to be
			// reached.
			throw new IllegalStateException(e);
		}
	}
}
