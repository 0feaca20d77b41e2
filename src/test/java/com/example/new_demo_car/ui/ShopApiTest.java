package com.example.new_demo_car.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.example.new_demo_car.R;
import com.example.new_demo_car.TestSupport;
import com.example.new_demo_car.api.ApiClient;
import com.example.new_demo_car.api.ApiService;
import com.example.new_demo_car.api.CarListParser;
import com.example.new_demo_car.bean.CarType;
import com.example.new_demo_car.bean.HistoryRecords;
import com.example.new_demo_car.bean.MyOrder;
import com.example.new_demo_car.storage.AppPrefs;
import com.example.new_demo_car.storage.Session;
import com.example.shopserver.ShopServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;

/** Issue 3: the api package through the app's own loaders and tasks, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopApiTest {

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
	public void phoneGetsCodeLogsInWithItAndWrongCodeIsRefused() throws Exception {
		String phone = "13800000001";
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
				new Intent().putExtra("SERVICE_TYPE", "select_car")).setup().get();
		((EditText) login.findViewById(R.id.et_tel_number)).setText(phone);
		login.findViewById(R.id.bt_obtain_code).performClick();
		TestSupport.waitFor(() -> ShopServer.lastCaptcha(phone) != null);
		String code = ShopServer.lastCaptcha(phone);
		login.countdown = 0; // ends the resend countdown thread
		TestSupport.waitFor(() -> login.obtainCodeButton.getText().toString().equals("获取验证码"));

		EditText codeInput = (EditText) login.findViewById(R.id.et_code);
		codeInput.setText(code.equals("000000") ? "111111" : "000000");
		login.findViewById(R.id.bt_login).performClick();
		TestSupport.waitFor(() -> "验证码有误！".equals(ShadowToast.getTextOfLatestToast())); // message 4
		assertEquals("", AppPrefs.getAccessToken(login));

		codeInput.setText(code);
		login.findViewById(R.id.bt_login).performClick();
		TestSupport.waitFor(() -> Session.getUserId(login).equals("U1")); // message 3, then the user id (6)
		assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(phone, AppPrefs.getLoginPhoneNumber(login));
		assertEquals(CarRecordActivity.class.getName(),
				shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void brandsThenSeriesThenModelsComeBackThroughCarListParser() throws Exception {
		SelectFirstCarActivity first = Robolectric.buildActivity(SelectFirstCarActivity.class).setup().get();
		TestSupport.waitFor(() -> first.adapter != null);
		CarType brand = null;
		for (CarType type : first.carTypes) {
			if (type.getName().equals("大众")) brand = type;
		}
		assertEquals(5, first.carTypes.size());
		assertEquals("3", brand.getId());

		SelectSecondActivity second = Robolectric.buildActivity(SelectSecondActivity.class, new Intent()
				.putExtra("BrandId", brand.getId()).putExtra("CarName", brand.getName())).setup().get();
		TestSupport.waitFor(() -> second.adapter != null);
		assertEquals(2, second.carSecondList.size());
		assertEquals("朗逸", second.carSecondList.get(0).getName());

		SelectThirdActivity third = Robolectric.buildActivity(SelectThirdActivity.class, new Intent()
				.putExtra("Id", second.carSecondList.get(0).getId()).putExtra("BrandId", brand.getId())
				.putExtra("Name", "大众朗逸")).setup().get();
		TestSupport.waitFor(() -> third.adapter != null);
		assertEquals(2, third.carThirdList.size());
		assertEquals("M311", third.carThirdList.get(0).getId());
		assertEquals("2015款 1.6L 自动", third.carThirdList.get(0).getName());
	}

	@Test
	public void carAddedIsListedBackForThatUserOnly() throws Exception {
		TestSupport.logIn(ctx, "13800000001");
		SelectedCarActivity add = Robolectric.buildActivity(SelectedCarActivity.class, new Intent()
				.putExtra("Id", "M311").putExtra("CarName", "大众朗逸").putExtra("BrandId", "3")
				.putExtra("DisPlacementName", "2015款 1.6L 自动")).setup().get();
		add.carNumberEdit.setText("京A12345");
		add.findViewById(R.id.bt_submit).performClick();
		TestSupport.waitFor(add::isFinishing);

		CarRecordActivity mine = records();
		TestSupport.waitFor(() -> mine.adapter != null);
		assertEquals(1, mine.records.size());
		HistoryRecords car = mine.records.get(0);
		assertEquals("M311", car.VehicleId);
		assertEquals("大众", car.BrandName);
		assertEquals("京A12345", car.PlateNumber);

		TestSupport.logIn(ctx, "13800000002");
		CarRecordActivity theirs = records();
		TestSupport.waitFor(() -> "没有记录".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(theirs.records);
	}

	@Test
	public void orderPlacedIsListedBackWithItsFeeAndItsReport() throws Exception {
		TestSupport.logIn(ctx, "13800000001");
		JSONObject car = new JSONObject(ApiClient.addVehicle(ctx, Session.getUserId(ctx), "M311", "大众朗逸",
				"2015款 1.6L 自动", "京A12345", ""));
		AppPrefs.saveCarInfo(ctx, car.getString("AccountVehicleId"), "3", "大众朗逸", "2015款 1.6L 自动");
		String day = LocalDate.now().plusDays(1).toString();

		// Home service: the parts 机油 23, 机油滤清器 1, 服务费 42 (525 + 29 + 99)
		HomeOrderActivity home = Robolectric.buildActivity(HomeOrderActivity.class).setup().get();
		TestSupport.waitFor(() -> home.areaAdapter != null);
		home.selectedDate = day;
		home.optionValue = "26";
		home.selectedAreaId = "201";
		home.gender = "Male";
		home.contactName = "张三";
		home.phone = "13800000001";
		home.remark = "东城区1号";
		home.requestCode = "23,1,42";
		new Thread(new OrderSubmitTask(home)).start();
		TestSupport.waitFor(() -> "订单提交成功！".equals(ShadowToast.getTextOfLatestToast()));

		// Store service at S1: the projects P11 299 and P12 260, confirmed in the order popup
		StoreOrderActivity store = Robolectric.buildActivity(StoreOrderActivity.class, new Intent().putExtra("Id", "S1")
				.putStringArrayListExtra("ProjectNameId", new ArrayList<String>(Arrays.asList("P11", "P12")))
				.putStringArrayListExtra("ProjectName", new ArrayList<String>(Arrays.asList("更换机油机滤", "更换刹车片"))))
				.setup().get();
		TestSupport.waitFor(() -> store.storeAdapter != null);
		((Spinner) store.findViewById(R.id.sp_time)).setSelection(1); // 下午: slot 27
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		store.appointDate = day;
		((EditText) store.findViewById(R.id.et_username)).setText("张三");
		((EditText) store.findViewById(R.id.et_phone_number)).setText("13800000001");
		store.findViewById(R.id.bt_submit).performClick();
		store.popupWindow.getContentView().findViewById(R.id.bt_sure).performClick();
		TestSupport.waitFor(store::isFinishing);
		assertEquals("下单成功！", ShadowToast.getTextOfLatestToast());

		AppPrefs.setFragmentId(ctx, "2");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView orders = (ListView) main.findViewById(R.id.order_listview);
		TestSupport.waitFor(() -> orders.getAdapter() != null);
		assertEquals(2, orders.getAdapter().getCount());
		MyOrder storeOrder = (MyOrder) orders.getAdapter().getItem(0);
		MyOrder homeOrder = (MyOrder) orders.getAdapter().getItem(1);
		assertEquals("559", storeOrder.ServiceFee);
		assertEquals(day + "T14:00:00", storeOrder.BookTime);
		assertEquals("653", homeOrder.ServiceFee);
		assertEquals(day + "T09:00:00", homeOrder.BookTime);

		ReportActvity report = Robolectric.buildActivity(ReportActvity.class,
				new Intent().putExtra("Id", homeOrder.Id)).setup().get();
		TestSupport.waitFor(() -> report.reportAdapter != null);
		assertEquals(69, report.itemNames.size());
		assertEquals("机油", report.itemNames.get(0));
		assertEquals("已更换", report.itemTypes.get(0));
		assertEquals("正常", report.itemTypes.get(2));
	}

	@Test
	public void nonSuccessGivesNullAndTheResultCodeIsResetThenStored() throws Exception {
		String phone = "13800000003";
		ApiClient.requestCaptcha(phone);
		assertNull(ApiClient.login(ctx, phone, "wrong"));
		assertEquals("400", AppPrefs.getResultCode(ctx));
		assertNull(ApiService.getReport("O99"));
		assertNull(ApiService.getCarSeries("999"));

		ShopServer.stop();
		assertNull(ApiClient.login(ctx, phone, "123456"));
		assertEquals("", AppPrefs.getResultCode(ctx));
		assertNull(ApiService.getCarTypes());
	}

	@Test
	public void theTokenIsSentAsBearerFromTheCallerOrTheStoredLogin() throws Exception {
		assertNull(ApiService.getCarRecords(""));
		TestSupport.logIn(ctx, "13800000001");
		assertEquals("[]", ApiService.getCarRecords(Session.getToken(ctx)));
		assertEquals("\"U1\"", ApiService.getUserId(Session.getSessionId(ctx)));

		ApiClient.addVehicle(ctx, "U1", "M311", "大众朗逸", "2015款 1.6L 自动", "京A1", "");
		assertEquals("201", AppPrefs.getResultCode(ctx));
		AppPrefs.saveLoginInfo(ctx, "已登录", "13800000001", "stale-token");
		assertNull(ApiClient.addVehicle(ctx, "U1", "M311", "大众朗逸", "2015款 1.6L 自动", "京A1", ""));
		assertEquals("401", AppPrefs.getResultCode(ctx));
	}

	@Test
	public void carListParserGivesNullOnNullOrBadInput() {
		assertNull(CarListParser.parseCarTypes(null));
		assertNull(CarListParser.parseCarSeries("{\"Message\":\"unknown\"}"));
		assertNull(CarListParser.parseCarModels("[1]"));
	}

	private static CarRecordActivity records() {
		return Robolectric.buildActivity(CarRecordActivity.class,
				new Intent().putExtra("Intent_Id", "HomeFragment")).setup().get();
	}
}
