package com.example.shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the car-service shop's backend server, which is not available here. It serves the
 * contract in shared/api.md under /api/ on 127.0.0.1, with data held in memory: the catalogue comes
 * from seed.json beside this class (on the classpath), users, vehicles, orders and reports from what
 * clients send. No SMS is sent: a captcha is printed and returned in the response.
 * Start with start(port) (0 = any free port; returns the port) or main [port], default 8080.
 */
public final class ShopServer implements HttpHandler {

	private static ShopServer running;

	private final HttpServer http;
	private final JSONObject seed;
	private final Random random = new Random();
	private final Map<String, String> captchas = new HashMap<String, String>(); // phone -> unused code
	private final Map<String, String> userIds = new HashMap<String, String>(); // phone -> user id
	private final Map<String, String> tokens = new HashMap<String, String>(); // token -> user id
	private final Map<String, JSONArray> vehicles = new HashMap<String, JSONArray>(); // user id -> records
	private final List<JSONObject> orders = new ArrayList<JSONObject>(); // oldest first
	private final Map<String, JSONArray> reports = new HashMap<String, JSONArray>(); // order id -> report
	private final Map<String, String> partCategory = new HashMap<String, String>(); // part id -> row name
	private int vehicleSeq, orderSeq;

	private ShopServer(int port) throws IOException, JSONException {
		seed = new JSONObject(new String(resource("seed.json"), "UTF-8"));
		JSONArray types = seed.getJSONArray("carcare");
		for (int i = 0; i < types.length(); i++) {
			JSONArray rows = types.getJSONObject(i).getJSONArray("Rows");
			for (int j = 0; j < rows.length(); j++) {
				JSONArray ids = rows.getJSONObject(j).getJSONArray("Parts");
				for (int k = 0; k < ids.length(); k++) {
					partCategory.put(ids.getString(k), rows.getJSONObject(j).getString("Name"));
				}
			}
		}
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/api/", this);
		http.start();
	}

	/** Starts a fresh server (new data from the seed), stopping one already running; returns its port. */
	public static synchronized int start(int port) throws IOException, JSONException {
		stop();
		running = new ShopServer(port);
		return running.http.getAddress().getPort();
	}

	public static synchronized void stop() {
		if (running != null) running.http.stop(0);
		running = null;
	}

	/** The code last sent to this phone and not yet used: what the SMS would have carried. */
	public static synchronized String lastCaptcha(String phone) {
		if (running == null) return null;
		synchronized (running) {
			return running.captchas.get(phone);
		}
	}

	public static void main(String[] args) throws Exception {
		int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Shop stand-in at http://127.0.0.1:" + port + "/api/");
	}

	@Override
	public synchronized void handle(HttpExchange ex) throws IOException {
		int status = 200;
		byte[] body;
		String type = "application/json; charset=utf-8";
		try {
			String path = ex.getRequestURI().getPath().substring("/api/".length());
			Map<String, String> q = parseForm(ex.getRequestURI().getRawQuery());
			boolean post = ex.getRequestMethod().equals("POST");
			Map<String, String> f = post ? parseForm(new String(readAll(ex.getRequestBody()), "UTF-8")) : q;
			String auth = ex.getRequestHeaders().getFirst("Authorization");
			String user = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
			String host = ex.getRequestHeaders().getFirst("Host");
			String base = "http://" + (host != null ? host : "127.0.0.1:" + http.getAddress().getPort()) + "/api/";
			Object out;
			if (path.startsWith("img/") && !post) {
				String name = path.substring(4);
				byte[] file = name.matches("[\\w-]+\\.(png|html)") ? resource(name) : null;
				if (file == null) throw new Fail(404, "no such file");
				type = name.endsWith(".png") ? "image/png" : "text/html; charset=utf-8";
				out = file;
			} else if (post && path.equals("captcha")) {
				out = captcha(f.get("PhoneNumber"));
			} else if (post && path.equals("token")) {
				out = login(f);
			} else if (path.equals("account/userid") || path.equals("vehicles") || path.startsWith("orders")
					&& !path.endsWith("/report")) {
				if (user == null) throw new Fail(401, "unknown token");
				if (path.equals("account/userid")) out = JSONObject.quote(user);
				else if (path.equals("vehicles")) out = post ? addVehicle(user, f) : vehicles.get(user);
				else if (post && path.equals("orders/home")) out = homeOrder(user, f);
				else if (post && path.equals("orders/store")) out = storeOrder(user, f);
				else if (!post && path.equals("orders")) out = ordersOf(user);
				else throw new Fail(404, "no such path");
				if (post && !path.equals("orders/store")) status = 201;
			} else if (post) {
				throw new Fail(404, "no such path");
			} else if (path.equals("cars/brands")) {
				out = brands(null, null);
			} else if (path.equals("cars/series")) {
				out = brands(q.get("brandId"), null);
			} else if (path.equals("cars/models")) {
				out = brands(null, q.get("seriesId"));
			} else if (path.equals("banners")) {
				out = banners(base);
			} else if (path.equals("carcare")) {
				out = carCare(q.get("typeIds"));
			} else if (path.equals("dates")) {
				out = dates(q.get("cityId"));
			} else if (path.equals("areas")) {
				JSONArray areas = seed.getJSONObject("areas").optJSONArray(String.valueOf(q.get("cityId")));
				out = areas != null ? areas : new JSONArray();
			} else if (path.equals("stores")) {
				out = stores(q.get("districtId"));
			} else if (path.equals("projects")) {
				out = projects(q.get("parentId"));
			} else if (path.startsWith("orders/") && path.endsWith("/report")) {
				JSONArray report = reports.get(path.substring(7, path.length() - 7));
				if (report == null) throw new Fail(404, "no such order");
				out = report;
			} else {
				throw new Fail(404, "no such path");
			}
			body = out instanceof byte[] ? (byte[]) out : out.toString().getBytes("UTF-8");
		} catch (Fail e) {
			status = e.status;
			body = ("{\"Message\":" + JSONObject.quote(e.getMessage()) + "}").getBytes("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			status = 500;
			body = ("{\"Message\":" + JSONObject.quote(String.valueOf(e)) + "}").getBytes("UTF-8");
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		OutputStream os = ex.getResponseBody();
		os.write(body);
		os.close();
	}

	// ---- accounts

	private JSONObject captcha(String phone) throws JSONException {
		if (phone == null || !phone.matches("\\d{11}")) throw new Fail(400, "bad phone number");
		String code = String.format("%06d", random.nextInt(1000000));
		captchas.put(phone, code);
		System.out.println("[shop stand-in] captcha for " + phone + ": " + code);
		return new JSONObject().put("PhoneNumber", phone).put("Code", code);
	}

	private JSONObject login(Map<String, String> f) throws JSONException {
		String phone = f.get("username");
		String code = captchas.get(phone);
		if (!"password".equals(f.get("grant_type")) || code == null || !code.equals(f.get("password"))) {
			throw new Fail(400, "invalid_grant");
		}
		captchas.remove(phone);
		String user = userIds.get(phone);
		if (user == null) {
			user = "U" + (userIds.size() + 1);
			userIds.put(phone, user);
			vehicles.put(user, new JSONArray());
		}
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.put(token, user);
		ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC).withNano(0);
		return new JSONObject().put("access_token", token).put("token_type", "bearer").put("expires_in", 86399)
				.put("userName", phone).put("issued", DateTimeFormatter.RFC_1123_DATE_TIME.format(now))
				.put("expires", DateTimeFormatter.RFC_1123_DATE_TIME.format(now.plusSeconds(86399)));
	}

	// ---- cars

	/** All brands; or the series of brandId; or the models of seriesId. Unknown ids give 404. */
	private JSONArray brands(String brandId, String seriesId) throws JSONException {
		JSONArray out = new JSONArray();
		JSONArray brands = seed.getJSONArray("brands");
		for (int i = 0; i < brands.length(); i++) {
			JSONObject b = brands.getJSONObject(i);
			if (brandId == null && seriesId == null) out.put(idName(b));
			JSONArray series = b.getJSONArray("Series");
			for (int j = 0; j < series.length(); j++) {
				JSONObject s = series.getJSONObject(j);
				if (b.getString("Id").equals(brandId)) out.put(idName(s));
				if (s.getString("Id").equals(seriesId)) {
					JSONArray models = s.getJSONArray("Models");
					for (int k = 0; k < models.length(); k++) {
						out.put(idName(models.getJSONObject(k)).put("ModelId", seriesId));
					}
				}
			}
		}
		if (out.length() == 0) throw new Fail(404, "unknown brand or series");
		return out;
	}

	private static JSONObject idName(JSONObject o) throws JSONException {
		return new JSONObject().put("Id", o.getString("Id")).put("Name", o.getString("Name"));
	}

	private JSONObject addVehicle(String user, Map<String, String> f) throws JSONException {
		JSONArray brands = seed.getJSONArray("brands");
		for (int i = 0; i < brands.length(); i++) {
			JSONObject b = brands.getJSONObject(i);
			JSONArray series = b.getJSONArray("Series");
			for (int j = 0; j < series.length(); j++) {
				JSONArray models = series.getJSONObject(j).getJSONArray("Models");
				for (int k = 0; k < models.length(); k++) {
					JSONObject m = models.getJSONObject(k);
					if (!m.getString("Id").equals(f.get("VehicleId"))) continue;
					JSONObject record = new JSONObject().put("AccountVehicleId", "AV" + (++vehicleSeq))
							.put("BrandId", b.getString("Id")).put("BrandName", b.getString("Name"))
							.put("ModelName", series.getJSONObject(j).getString("Name"))
							.put("VehicleId", m.getString("Id")).put("VehicleName", m.getString("Name"))
							.put("PlateNumber", value(f, "PlateNumber"))
							.put("VehicleIdentificationNumber", value(f, "VehicleIdentificationNumber"));
					vehicles.get(user).put(record);
					return record;
				}
			}
		}
		throw new Fail(400, "unknown model");
	}

	// ---- catalogue

	private JSONArray banners(String base) throws JSONException {
		JSONArray out = new JSONArray();
		JSONArray banners = seed.getJSONArray("banners");
		for (int i = 0; i < banners.length(); i++) {
			JSONObject b = banners.getJSONObject(i);
			String link = b.getString("LinkUrl");
			out.put(new JSONObject().put("BannerImgUrl", base + "img/" + b.getString("Image"))
					.put("BannerTypeId", b.getString("BannerTypeId"))
					.put("LinkUrl", link.length() == 0 ? "" : base + "img/" + link));
		}
		return out;
	}

	/** One First per service code, in the order asked: the type, its part rows and their options. */
	private JSONArray carCare(String typeIds) throws JSONException {
		JSONArray out = new JSONArray();
		for (String code : split(typeIds)) {
			JSONObject t = carCareType(code);
			if (t == null) throw new Fail(400, "unknown service type " + code);
			JSONArray infos = new JSONArray();
			JSONArray options = new JSONArray();
			JSONArray rows = t.getJSONArray("Rows");
			for (int i = 0; i < rows.length(); i++) {
				String name = rows.getJSONObject(i).getString("Name");
				JSONArray ids = rows.getJSONObject(i).getJSONArray("Parts");
				JSONArray items = new JSONArray();
				for (int j = 0; j < ids.length(); j++) {
					JSONArray p = seed.getJSONObject("parts").getJSONArray(ids.getString(j));
					String price = String.valueOf(p.getInt(1));
					items.put(new JSONObject().put("PartId", ids.getString(j)).put("PartName", p.getString(0))
							.put("Price", price).put("DisCount", "1").put("Status", "true").put("PriceForWeb", price));
				}
				boolean service = name.equals("服务费");
				infos.put(new JSONObject().put("Name", name).put("PartType", items.getJSONObject(0).getString("PartName"))
						.put("AllowSelfPrepare", service ? "false" : "true"));
				options.put(new JSONObject().put("m_Item1", (service ? "Service_" : "Basic_") + name).put("m_Item2", items));
			}
			out.put(new JSONObject().put("CarCareTypeInfo", new JSONObject().put("Id", code)
					.put("Name", t.getString("Name")).put("Type", t.getString("Type")).put("IsSupported", "true")
					.put("PartTypeInfos", infos)).put("PartOptions", options));
		}
		return out;
	}

	private JSONObject carCareType(String code) throws JSONException {
		JSONArray types = seed.getJSONArray("carcare");
		for (int i = 0; i < types.length(); i++) {
			if (types.getJSONObject(i).getString("Id").equals(code)) return types.getJSONObject(i);
		}
		return null;
	}

	/** The next seven days from tomorrow, for a city that has areas. */
	private JSONArray dates(String cityId) throws JSONException {
		JSONArray out = new JSONArray();
		if (!seed.getJSONObject("areas").has(String.valueOf(cityId))) return out;
		for (int i = 1; i <= 7; i++) out.put(LocalDate.now().plusDays(i) + "T00:00:00");
		return out;
	}

	private JSONArray stores(String districtId) throws JSONException {
		JSONArray out = new JSONArray();
		JSONArray stores = seed.getJSONArray("stores");
		for (int i = 0; i < stores.length(); i++) {
			if (stores.getJSONObject(i).getString("DistrictId").equals(districtId)) out.put(stores.getJSONObject(i));
		}
		return out;
	}

	private JSONArray projects(String parentId) throws JSONException {
		JSONArray groups = seed.getJSONArray("projects");
		for (int i = 0; i < groups.length(); i++) {
			if (groups.getJSONObject(i).getString("ParentId").equals(parentId)) {
				return groups.getJSONObject(i).getJSONArray("Items");
			}
		}
		throw new Fail(404, "unknown project group");
	}

	// ---- orders

	/** Home service: the part ids are priced from the seed; the service names are the types fully chosen. */
	private JSONObject homeOrder(String user, Map<String, String> f) throws JSONException {
		Set<String> ids = split(f.get("PartIds"));
		JSONArray basic = new JSONArray();
		JSONArray service = new JSONArray();
		int fee = 0;
		for (String id : ids) {
			JSONArray p = seed.getJSONObject("parts").optJSONArray(id);
			if (p == null) throw new Fail(400, "unknown part " + id);
			String category = partCategory.get(id);
			(category.equals("服务费") ? service : basic).put(line(id, p.getString(0), category, p.getInt(1)));
			fee += p.getInt(1);
		}
		StringBuilder names = new StringBuilder();
		JSONArray types = seed.getJSONArray("carcare");
		for (int i = 0; i < types.length(); i++) {
			JSONArray rows = types.getJSONObject(i).getJSONArray("Rows");
			boolean all = true;
			for (int j = 0; j < rows.length() && all; j++) {
				all = false;
				JSONArray options = rows.getJSONObject(j).getJSONArray("Parts");
				for (int k = 0; k < options.length(); k++) all |= ids.contains(options.getString(k));
			}
			if (all) names.append(names.length() > 0 ? "、" : "").append(types.getJSONObject(i).getString("Name"));
		}
		JSONArray cares = new JSONArray();
		if (basic.length() > 0) cares.put(new JSONObject().put("Type", "Basic").put("PartAndPrices", basic));
		if (service.length() > 0) cares.put(new JSONObject().put("Type", "Service").put("PartAndPrices", service));
		return order(user, f, cares, names.toString(), fee, "上门支付", value(f, "Source"));
	}

	/** Store service: the project ids are priced from the seed; the store must exist and be open. */
	private JSONObject storeOrder(String user, Map<String, String> f) throws JSONException {
		JSONObject store = null;
		JSONArray stores = seed.getJSONArray("stores");
		for (int i = 0; i < stores.length(); i++) {
			if (stores.getJSONObject(i).getString("Id").equals(f.get("StoreId"))) store = stores.getJSONObject(i);
		}
		if (store == null || !store.getString("IsOpen").equals("true")) throw new Fail(400, "store not open");
		JSONArray lines = new JSONArray();
		StringBuilder names = new StringBuilder();
		int fee = 0;
		JSONArray groups = seed.getJSONArray("projects");
		for (String id : split(f.get("ProjectIds"))) {
			JSONObject found = null;
			for (int i = 0; i < groups.length() && found == null; i++) {
				JSONArray items = groups.getJSONObject(i).getJSONArray("Items");
				for (int j = 0; j < items.length(); j++) {
					if (items.getJSONObject(j).getString("Id").equals(id)) {
						found = items.getJSONObject(j);
						lines.put(line(id, found.getString("Name"), groups.getJSONObject(i).getString("Name"), found.getInt("Price")));
					}
				}
			}
			if (found == null) throw new Fail(400, "unknown project " + id);
			names.append(names.length() > 0 ? "、" : "").append(found.getString("Name"));
			fee += found.getInt("Price");
		}
		JSONArray cares = new JSONArray().put(new JSONObject().put("Type", "Service").put("PartAndPrices", lines));
		return order(user, f, cares, names.toString(), fee, "到店支付", "AndroidApp");
	}

	private static JSONObject line(String id, String name, String typeName, int price) throws JSONException {
		return new JSONObject().put("OrderPartId", "").put("PartId", id).put("PartName", name).put("PartTypeName", typeName)
				.put("Price", String.valueOf(price)).put("DisCount", "1").put("Status", "true")
				.put("PriceForWeb", String.valueOf(price)).put("OriginalPriceForWeb", String.valueOf(price));
	}

	/** Stores the order with the user's vehicle and its booking time, and makes its report. */
	private JSONObject order(String user, Map<String, String> f, JSONArray cares, String careNames, int fee,
			String payment, String source) throws JSONException {
		if (cares.length() == 0 || cares.getJSONObject(0).getJSONArray("PartAndPrices").length() == 0) throw new Fail(400, "nothing ordered");
		JSONObject vehicle = null;
		for (int i = 0; i < vehicles.get(user).length(); i++) {
			JSONObject v = vehicles.get(user).getJSONObject(i);
			if (v.getString("AccountVehicleId").equals(f.get("AccountVehicleId"))) vehicle = v;
		}
		if (vehicle == null) throw new Fail(400, "unknown vehicle");
		String date = value(f, "BookDate");
		String slot = value(f, "TimePointId");
		if (!date.matches("\\d{4}-\\d{2}-\\d{2}.*") || !slot.matches("2[67]")) throw new Fail(400, "bad booking time");
		LocalDateTime now = LocalDateTime.now();
		int seq = ++orderSeq;
		JSONObject order = new JSONObject().put("Id", "O" + seq)
				.put("ExternalOrderId", DateTimeFormatter.ofPattern("yyyyMMdd").format(now) + String.format("%04d", seq))
				.put("UserId", user).put("UserName", value(f, "UserName")).put("Status", "Booked").put("StatusName", "已预约")
				.put("Source", source).put("PaymentTypeName", payment).put("PaymentStatusName", "待付款")
				.put("ServiceFee", String.valueOf(fee)).put("ServiceFeeReceived", "0")
				.put("BookTime", date.substring(0, 10) + (slot.equals("26") ? "T09:00:00" : "T14:00:00"))
				.put("TimePointId", slot).put("TimePoint", slot.equals("26") ? "上午" : "下午")
				.put("CreatedDateTime", DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").format(now))
				.put("VehicleCarCares", new JSONArray().put(new JSONObject().put("VehicleId", vehicle.getString("VehicleId"))
						.put("VehicleName", vehicle.getString("BrandName") + " " + vehicle.getString("ModelName") + " "
								+ vehicle.getString("VehicleName"))
						.put("OtherVehicleModelName", vehicle.getString("VehicleName"))
						.put("OtherVehicleName", vehicle.getString("BrandName"))
						.put("CarCaresNameForWeb", careNames).put("CarCares", cares)));
		orders.add(order);
		reports.put("O" + seq, report(cares));
		return order;
	}

	/** The seed template; an item is "已更换" when an ordered line is of that kind or names it, else "正常". */
	private JSONArray report(JSONArray cares) throws JSONException {
		List<JSONObject> lines = new ArrayList<JSONObject>();
		for (int i = 0; i < cares.length(); i++) {
			JSONArray l = cares.getJSONObject(i).getJSONArray("PartAndPrices");
			for (int j = 0; j < l.length(); j++) lines.add(l.getJSONObject(j));
		}
		JSONArray out = new JSONArray();
		JSONArray groups = seed.getJSONArray("report");
		int n = 0;
		for (int i = 0; i < groups.length(); i++) {
			JSONArray items = new JSONArray();
			JSONArray names = groups.getJSONObject(i).getJSONArray("Items");
			for (int j = 0; j < names.length(); j++) {
				String name = names.getString(j);
				String result = "正常";
				for (JSONObject line : lines) {
					if (line.getString("PartTypeName").equals(name) || line.getString("PartName").contains(name)) result = "已更换";
				}
				items.put(new JSONObject().put("ItemId", String.valueOf(++n)).put("Name", name).put("Result", result));
			}
			out.put(new JSONObject().put("m_Item1", groups.getJSONObject(i).getString("Name")).put("m_Item2", items));
		}
		return out;
	}

	private JSONArray ordersOf(String user) throws JSONException {
		JSONArray out = new JSONArray();
		for (int i = orders.size() - 1; i >= 0; i--) {
			if (orders.get(i).getString("UserId").equals(user)) out.put(orders.get(i));
		}
		return out;
	}

	// ---- helpers

	private static String value(Map<String, String> f, String key) {
		String v = f.get(key);
		return v == null ? "" : v;
	}

	private static Set<String> split(String list) {
		Set<String> out = new LinkedHashSet<String>();
		for (String s : (list == null ? "" : list).split("[,;\\s]+")) {
			if (s.length() > 0) out.add(s);
		}
		return out;
	}

	private static Map<String, String> parseForm(String s) throws IOException {
		Map<String, String> out = new LinkedHashMap<String, String>();
		if (s == null || s.length() == 0) return out;
		for (String pair : s.split("&")) {
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			out.put(URLDecoder.decode(k, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return out;
	}

	private static byte[] resource(String name) throws IOException {
		InputStream in = ShopServer.class.getResourceAsStream(name);
		return in == null ? null : readAll(in);
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		int n;
		while ((n = in.read(b)) != -1) buf.write(b, 0, n);
		in.close();
		return buf.toByteArray();
	}

	private static final class Fail extends RuntimeException {
		final int status;

		Fail(int status, String message) {
			super(message);
			this.status = status;
		}
	}
}
