package com.example.new_demo_car.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.new_demo_car.R;
import com.example.new_demo_car.TestSupport;
import com.example.new_demo_car.api.ApiClient;
import com.example.new_demo_car.bean.CarCares;
import com.example.new_demo_car.bean.MyOrder;
import com.example.new_demo_car.bean.PartAndPrices;
import com.example.new_demo_car.storage.AppPrefs;
import com.example.new_demo_car.storage.IdPrefs;
import com.example.new_demo_car.storage.PricePrefs;
import com.example.new_demo_car.storage.Session;
import com.example.shopserver.ShopServer;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** Home service booking: grid → parts and total → booking form → my orders, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeServiceBookingTest {

	private Context ctx;
	private JSONObject car;

	@Before
	public void setUp() throws Exception {
		// Spinners report a selection after layout, as on a device (Robolectric's default calls the listener
		// inside setSelection, and the part listeners call setSelection themselves).
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
		TestSupport.startServer();
		ctx = RuntimeEnvironment.getApplication();
		TestSupport.logIn(ctx, "13800000005");
		// The car JSON is kept so chooseCar can copy its ids and names into the preferences.
		car = new JSONObject(ApiClient.addVehicle(ctx, Session.getUserId(ctx), "M311", "朗逸", "1.6L", "京A12345", ""));
	}

	@After
	public void tearDown() {
		ShopServer.stop();
		// Cleared so the setting does not reach later tests in the same JVM.
		System.clearProperty("robolectric.useRealSpinnerSelection");
	}

	private void chooseCar() throws Exception {
		// Saves the car as the current car, as picking it in the app would.
		AppPrefs.saveCarInfo(ctx, car.getString("AccountVehicleId"), car.getString("BrandId"),
				car.getString("BrandName"), car.getString("VehicleName"));
	}

	/** Taps grid cells as a user does (the grid is laid out first). */
	private static void tap(HomeServiceActivity activity, int... cells) throws Exception {
		GridView grid = activity.findViewById(R.id.gridview);
		for (int cell : cells) {
			// Waiting for all 12 cells before each click keeps getChildAt(cell) valid even after a
			// click has triggered a new layout.
			TestSupport.waitFor(() -> grid.getChildCount() == 12);
			grid.performItemClick(grid.getChildAt(cell), cell, cell);
		}
		// Returns only once the last click's relayout is done, so callers see settled views.
		TestSupport.waitFor(() -> !grid.isLayoutRequested());
	}

	private static Intent confirm(HomeServiceActivity activity) {
		activity.findViewById(R.id.bt_sure).performClick();
		// Returns null when the confirm button started nothing.
		return shadowOf(activity).getNextStartedActivity();
	}

	private static HomeOrderInfoActivity openParts(String... codes) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeOrderInfoActivity.class)
				.putStringArrayListExtra("IdList", new ArrayList<String>(Arrays.asList(codes)));
		return Robolectric.buildActivity(HomeOrderInfoActivity.class, intent).setup().get();
	}

	private static void waitForTotal(HomeOrderInfoActivity info, String total) throws Exception {
		TextView text = info.findViewById(R.id.tv_total_price);
		// E.g. a total of "752" must read "合计：￥752.00".
		TestSupport.waitFor(() -> text.getText().toString().equals("合计：￥" + total + ".00"));
	}

	/** Row i of service s on the parts screen. */
	private static View partRow(HomeOrderInfoActivity info, int s, int i) {
		// s and i index laid-out child views, so both rows must be on screen.
		ListView parts = info.listView.getChildAt(s).findViewById(R.id.listview);
		return parts.getChildAt(i);
	}

	private static String rowText(View row) {
		return ((TextView) row.findViewById(R.id.tv_partName)).getText() + " | "
				+ ((TextView) row.findViewById(R.id.tv_partType)).getText() + " | "
				+ ((TextView) row.findViewById(R.id.tv_partAllow)).getText();
	}

	private static String partIds(Context c) {
		// Six id slots joined with commas; an empty slot shows as nothing between two commas.
		return IdPrefs.getId(c) + "," + IdPrefs.getIdInfo1(c) + "," + IdPrefs.getIdInfo2(c) + ","
				+ IdPrefs.getIdInfo3(c) + "," + IdPrefs.getIdInfo4(c) + "," + IdPrefs.getIdInfo6(c);
	}

	private static HomeOrderActivity openForm(Intent intent) throws Exception {
		HomeOrderActivity form = Robolectric.buildActivity(HomeOrderActivity.class, intent).setup().get();
		// These four fields are filled by background loads, so waiting for them means the form's
		// loads are done before any field is typed.
		TestSupport.waitFor(() -> form.selectedAreaId != null && form.selectedDate != null
				&& form.optionValue != null && form.gender != null);
		return form;
	}

	private static void fill(HomeOrderActivity form, String name, String phone, String address) {
		((EditText) form.findViewById(R.id.et_username)).setText(name);
		((EditText) form.findViewById(R.id.et_phone_number)).setText(phone);
		((EditText) form.findViewById(R.id.et_address)).setText(address);
	}

	/** 我的订单 on the user page of the main screen: the orders its list shows. */
	private static MyOrder firstOfMyOrders() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.ll_user).performClick();
		// The user page exists only after the looper has run the tab switch.
		TestSupport.waitFor(() -> main.findViewById(R.id.iv_my_order) != null);
		main.findViewById(R.id.iv_my_order).performClick();
		ListView orders = main.findViewById(R.id.order_listview);
		// An adapter with at least one row means the order load has returned.
		TestSupport.waitFor(() -> orders.getAdapter() != null && orders.getAdapter().getCount() > 0);
		return (MyOrder) orders.getAdapter().getItem(0);
	}

	@Test
	public void confirmingTheGridOpensThePartsOfThePickedServices() throws Exception {
		chooseCar();
		HomeServiceActivity home = Robolectric.buildActivity(HomeServiceActivity.class).setup().get();

		// With no service picked, confirming starts nothing and asks for a pick.
		assertEquals(null, confirm(home));
		assertEquals("请先选择服务项目", ShadowToast.getTextOfLatestToast());

		// Cells 0 and 4 carry ids 1 and 5, passed on in the order tapped.
		tap(home, 0, 4);
		Intent next = confirm(home);
		assertEquals(HomeOrderInfoActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(Arrays.asList("1", "5"), next.getStringArrayListExtra("IdList"));
		assertEquals(Arrays.asList("小保养", "空调清洗"), next.getStringArrayListExtra("nameArray"));
	}

	@Test
	public void withNoCurrentCarTheCarListComesFirstThenGoesOn() throws Exception {
		HomeServiceActivity home = Robolectric.buildActivity(HomeServiceActivity.class).setup().get();
		// chooseCar is not called, so no current car is stored.
		tap(home, 4);
		Intent toCars = confirm(home);
		assertEquals("请先选择您的爱车", ShadowToast.getTextOfLatestToast());
		assertEquals(CarRecordActivity.class.getName(), toCars.getComponent().getClassName());

		CarRecordActivity cars = Robolectric.buildActivity(CarRecordActivity.class, toCars).setup().get();
		TestSupport.waitFor(() -> cars.listView.getChildCount() == 1);
		// Picking the only car saves it as current and goes on to the parts screen with the
		// service picked earlier.
		cars.listView.performItemClick(cars.listView.getChildAt(0), 0, 0);

		Intent next = shadowOf(cars).getNextStartedActivity();
		assertEquals(HomeOrderInfoActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(Arrays.asList("5"), next.getStringArrayListExtra("IdList"));
		assertEquals("AV1", AppPrefs.getAccountVehicleId(ctx));
		assertEquals("3", AppPrefs.getBrandId(ctx));
	}

	@Test
	public void bookingWithTheChosenPartsShowsInMyOrders() throws Exception {
		chooseCar();
		HomeOrderInfoActivity info = openParts("1", "5");
		// 752 = 525 + 29 + 99 for 小保养, plus 99 for 空调清洗.
		waitForTotal(info, "752");
		assertEquals("机油 | 美孚  美孚1号  0W-40 | 525.00", rowText(partRow(info, 0, 0)));
		assertEquals("机油滤清器 | 马勒 | 29.00", rowText(partRow(info, 0, 1)));
		assertEquals("服务费 | 小保养服务费 | 99.00", rowText(partRow(info, 0, 2)));
		assertEquals("空调清洗剂 | 空调清洗剂 | 99.00", rowText(partRow(info, 1, 0)));

		((Spinner) partRow(info, 0, 0).findViewById(R.id.sp)).setSelection(1);
		// Position 1 is a 479 oil, so the total falls by 525 - 479 = 46 to 706.
		waitForTotal(info, "706");
		assertEquals("机油 | 壳牌 灰喜力ULTRA 5W-40 | 479.00", rowText(partRow(info, 0, 0)));

		info.findViewById(R.id.bt_next).performClick();
		HomeOrderActivity form = openForm(shadowOf(info).getNextStartedActivity());
		fill(form, "张三", "13800000005", "东城区某路1号");
		form.findViewById(R.id.bt_submit).performClick();
		TestSupport.waitFor(() -> "订单提交成功！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(MainActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

		MyOrder order = firstOfMyOrders();
		// The fee stored with the order is the total shown on the parts screen.
		assertEquals("706", order.ServiceFee);
		assertEquals("小保养、空调清洗", order.vehicleCarCares.get(0).CarCaresNameForWeb);
		ArrayList<String> parts = new ArrayList<String>();
		for (CarCares care : order.vehicleCarCares.get(0).carCares) {
			for (PartAndPrices part : care.partAndPrices) parts.add(part.PartId + " " + part.PartName + " " + part.Price);
		}
		// Sorted so the check does not depend on the order the parts come back in.
		parts.sort(null);
		assertEquals(Arrays.asList("1 马勒 29", "24 壳牌 灰喜力ULTRA 5W-40 479", "31 空调清洗剂 99", "42 小保养服务费 99"), parts);
	}

	@Test
	public void bigServiceExcludesTheSmallOne() throws Exception {
		HomeServiceActivity home = Robolectric.buildActivity(HomeServiceActivity.class).setup().get();
		// Tapping 大保养 (cell 1) after 小保养 (cell 0) drops the small one.
		tap(home, 0, 1);
		assertEquals(Arrays.asList("2"), home.selectedIds);
		assertEquals(Arrays.asList("大保养"), home.selectedNames);

		// While the big service is picked, tapping the small one changes nothing.
		tap(home, 0);
		assertEquals(Arrays.asList("2"), home.selectedIds);

		// After cell 1 and then cell 0, only the small service remains.
		tap(home, 1, 0);
		assertEquals(Arrays.asList("1"), home.selectedIds);
	}

	/** Each part row keeps its own price and id slot; the slots of parts not in this order are emptied. */
	@Test
	public void partSlotsHoldEveryRowOfThisOrderOnly() throws Exception {
		HomeOrderInfoActivity big = openParts("2");
		waitForTotal(big, "851");
		// The big service fills five slots and leaves the sixth empty.
		assertEquals("23,1,13,18,40,", partIds(ctx));

		HomeOrderInfoActivity info = openParts("1", "5");
		waitForTotal(info, "752");
		// Slots 3 and 4 held parts of the big service; this order has none there, so those slots
		// and their prices are cleared.
		assertEquals("23,1,,,42,31", partIds(ctx));
		assertEquals(0, PricePrefs.getPrice3(ctx) + PricePrefs.getPrice4(ctx));

		((Spinner) partRow(info, 0, 0).findViewById(R.id.sp)).setSelection(7);
		// 752 - 688 = 64, so position 7 is an oil of 525 - 64 = 461, and its id 48 takes the first
		// slot in place of 23.
		waitForTotal(info, "688");
		assertEquals("48,1,,,42,31", partIds(ctx));
	}

	@Test
	public void theFormNeedsNameAndPhoneOnlyAndKeepsWhatWasTyped() throws Exception {
		chooseCar();
		// Opening the parts of service 5 sets its part slots before the form opens.
		waitForTotal(openParts("5"), "99");
		HomeOrderActivity form = openForm(new Intent(ctx, HomeOrderActivity.class));
		fill(form, "", "13800000005", "东城区某路1号");
		form.findViewById(R.id.bt_submit).performClick();
		assertEquals("请填写完整信息！", ShadowToast.getTextOfLatestToast());
		// The rejected form sent nothing: the server still lists no orders.
		assertEquals("[]", ApiClient.getUserOrders(Session.getToken(ctx)));

		// The address may be empty; a name and a phone are enough.
		fill(form, "张三", "13800000005", "");
		form.findViewById(R.id.bt_submit).performClick();
		TestSupport.waitFor(() -> "订单提交成功！".equals(ShadowToast.getTextOfLatestToast()));

		// A new form comes up filled with the name and phone of the last successful submit.
		HomeOrderActivity again = openForm(new Intent(ctx, HomeOrderActivity.class));
		assertEquals("张三", ((EditText) again.findViewById(R.id.et_username)).getText().toString());
		assertEquals("13800000005", ((EditText) again.findViewById(R.id.et_phone_number)).getText().toString());
	}

	@Test
	public void withNoFreeDatesTheAreasStillLoad() throws Exception {
		// Every answer, the date list included, is an empty array.
		HttpServer none = TestSupport.serveOnly("[]");
		try {
			HomeOrderActivity form = Robolectric.buildActivity(HomeOrderActivity.class).setup().get();
			TestSupport.waitFor(() -> form.areaAdapter != null);
			assertEquals(0, form.dates.size());
			// With no dates, the areas still load and no toast appears.
			assertEquals(null, ShadowToast.getTextOfLatestToast());
		} finally {
			none.stop(0);
		}
	}
}
