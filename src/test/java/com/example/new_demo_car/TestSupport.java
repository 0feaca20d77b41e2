package com.example.new_demo_car;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.example.new_demo_car.api.ApiClient;
import com.example.new_demo_car.api.ApiService;
import com.example.new_demo_car.storage.AppPrefs;
import com.example.new_demo_car.storage.Session;
import com.example.shopserver.ShopServer;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helpers: the backend stand-in on a free port, waiting for background loads, a logged-in user. */
public final class TestSupport {

	private TestSupport() {
	}

	/** Starts a fresh backend stand-in on a free port of this machine and points the app at it. */
	public static void startServer() throws Exception {
		// Port 0 lets the system pick a free port, so test runs never clash; start returns the
		// port actually bound.
		int port = ShopServer.start(0);
		// The trailing "/api/" is part of the base URL, so every request path is resolved under
		// it.
		System.setProperty("shop.api.url", "http://127.0.0.1:" + port + "/api/");
	}

	/** Points the app at a server on a free port that answers every request with this JSON body; stop it after. */
	public static HttpServer serveOnly(String body) throws IOException {
		return serveOnly(body, 0);
	}

	/** As serveOnly(body), each answer sent after delayMs. */
	public static HttpServer serveOnly(String body, long delayMs) throws IOException {
		// Port 0 picks a free port, and a backlog of 0 takes the system default.
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", ex -> {
			try {
				// With delayMs 0 this returns at once, so serveOnly(body) answers without delay.
				Thread.sleep(delayMs);
			} catch (InterruptedException e) {
				// The handler may only throw IOException, so an interrupt is wrapped in one.
				throw new IOException(e);
			}
			byte[] bytes = body.getBytes("UTF-8");
			// The length is the UTF-8 byte count, not the character count, because Chinese text
			// takes several bytes per character.
			ex.sendResponseHeaders(200, bytes.length);
			ex.getResponseBody().write(bytes);
			ex.close();
		});
		http.start();
		System.setProperty("shop.api.url", "http://127.0.0.1:" + http.getAddress().getPort() + "/api/");
		return http;
	}

	/** Runs the main looper (its clock advancing) until the condition holds; fails after 20 s. */
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		// The deadline runs on the wall clock, because the looper's clock only moves when idleFor
		// moves it.
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
			// The real sleep gives network threads time to reply, and idleFor then runs what they
			// posted, delayed messages included.
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	/** Logs a phone in through the app's own client and stores the login as LoginHandler does. */
	public static void logIn(Context ctx, String phone) throws Exception {
		String code = new JSONObject(ApiClient.requestCaptcha(phone)).getString("Code");
		JSONObject login = new JSONObject(ApiClient.login(ctx, phone, code));
		AppPrefs.saveLoginInfo(ctx, "已登录", login.getString("userName"), login.getString("access_token"));
		// Double quotes are removed from the reply before it is stored as the user id.
		Session.setUserId(ctx, ApiService.getUserId(Session.getToken(ctx)).replace("\"", ""));
	}
}
