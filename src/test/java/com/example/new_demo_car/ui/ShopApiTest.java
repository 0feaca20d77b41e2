/*
 * Tests call ApiClient, ApiService and CarListParser directly, and two car screens, against a
 * ShopServer started before and stopped after each test. Most checks read both what a call returns
 * and the result code AppPrefs holds afterwards. TestSupport.logIn switches the stored user
 * between steps, and the screens read that stored user.
 */
package com.example.new_demo_car.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;

import com.example.new_demo_car.R;
import com.example.new_demo_car.TestSupport;
import com.example.new_demo_car.api.ApiClient;
import com.example.new_demo_car.api.ApiService;
import com.example.new_demo_car.api.CarListParser;
import com.example.new_demo_car.bean.HistoryRecords;
import com.example.new_demo_car.storage.AppPrefs;
import com.example.new_demo_car.storage.Session;
import com.example.shopserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/**
 * The api package against the backend stand-in: the client rules, and a car listed back for its user only. Login,
 * the car lists and orders are tested through their screens in LoginAndCarsTest, the booking tests and
 * OrdersReportBannersTest.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopApiTest {

	/**
	 * The application context, through which the stored login and result code are read.
	 */
	private final Context ctx = RuntimeEnvironment.getApplication();

	@Before
	public void startServer() throws Exception {
		TestSupport.startServer();
	}

	@After
	public void stopServer() {
		ShopServer.stop();
	}

	@Test
	public void carAddedIsListedBackForThatUserOnly() throws Exception {
		TestSupport.logIn(ctx, "13800000001");
		// The extras match what the model screen passes to SelectedCarActivity.
		SelectedCarActivity add = Robolectric.buildActivity(SelectedCarActivity.class, new Intent()
				.putExtra("Id", "M311").putExtra("CarName", "大众朗逸").putExtra("BrandId", "3")
				.putExtra("DisPlacementName", "2015款 1.6L 自动")).setup().get();
		add.carNumberEdit.setText("京A12345");
		add.findViewById(R.id.bt_submit).performClick();
		// The screen finishes once the server accepts the car.
		TestSupport.waitFor(add::isFinishing);

		CarRecordActivity mine = records();
		TestSupport.waitFor(() -> mine.adapter != null);
		assertEquals(1, mine.records.size());
		HistoryRecords car = mine.records.get(0);
		assertEquals("M311", car.VehicleId);
		// The server fills BrandName from BrandId 3, which only the id was sent for.
		assertEquals("大众", car.BrandName);
		assertEquals("京A12345", car.PlateNumber);

		// A second phone replaces the stored login, so the list is loaded for a different user.
		TestSupport.logIn(ctx, "13800000002");
		CarRecordActivity theirs = records();
		TestSupport.waitFor(() -> "没有记录".equals(ShadowToast.getTextOfLatestToast()));
		// With no cars, the records list stays null instead of empty.
		assertNull(theirs.records);
	}

	@Test
	public void nonSuccessGivesNullAndTheResultCodeIsResetThenStored() throws Exception {
		String phone = "13800000003";
		// A code now exists for this phone, so wrong is a rejected code rather than a login with
		// no request behind it.
		ApiClient.requestCaptcha(phone);
		assertNull(ApiClient.login(ctx, phone, "wrong"));
		// A rejected login returns null and stores its status, 400.
		assertEquals("400", AppPrefs.getResultCode(ctx));
		assertNull(ApiService.getReport("O99"));
		assertNull(ApiService.getCarSeries("999"));

		ShopServer.stop();
		// With the server gone, the call returns null and leaves the result code as the empty
		// string, because no status was received.
		assertNull(ApiClient.login(ctx, phone, "123456"));
		assertEquals("", AppPrefs.getResultCode(ctx));
		assertNull(ApiService.getCarTypes());
	}

	@Test
	public void theTokenIsSentAsBearerFromTheCallerOrTheStoredLogin() throws Exception {
		// An empty token gets no list.
		assertNull(ApiService.getCarRecords(""));
		TestSupport.logIn(ctx, "13800000001");
		// An empty car list comes back as the raw JSON text [].
		assertEquals("[]", ApiService.getCarRecords(Session.getToken(ctx)));
		// The user id comes back as a JSON string, quotes included.
		assertEquals("\"U1\"", ApiService.getUserId(Session.getSessionId(ctx)));

		// The last argument is empty, so the token is taken from the stored login; 201 marks the
		// car as created.
		ApiClient.addVehicle(ctx, "U1", "M311", "大众朗逸", "2015款 1.6L 自动", "京A1", "");
		assertEquals("201", AppPrefs.getResultCode(ctx));
		// Replacing the stored token with one the server does not know makes the next call fail
		// with 401 and return null.
		AppPrefs.saveLoginInfo(ctx, "已登录", "13800000001", "stale-token");
		assertNull(ApiClient.addVehicle(ctx, "U1", "M311", "大众朗逸", "2015款 1.6L 自动", "京A1", ""));
		assertEquals("401", AppPrefs.getResultCode(ctx));
	}

	@Test
	public void carListParserGivesNullOnNullOrBadInput() {
		// Each parser returns null for null input, an object where a list is expected, or a list
		// of the wrong element type.
		assertNull(CarListParser.parseCarTypes(null));
		assertNull(CarListParser.parseCarSeries("{\"Message\":\"unknown\"}"));
		assertNull(CarListParser.parseCarModels("[1]"));
	}

	private static CarRecordActivity records() {
		// Intent_Id HomeFragment is the extra the home screen's car row passes.
		return Robolectric.buildActivity(CarRecordActivity.class,
				new Intent().putExtra("Intent_Id", "HomeFragment")).setup().get();
	}
}
