/*
 * Robolectric tests of store booking: the HomeStore tiles, the project list, the store picker and
 * the order form, with a ShopServer started and one phone logged in before each test. addCar
 * creates a car through ApiClient and, when asked, stores it as the current car, which decides
 * whether a tile opens the car list or goes on to booking. Screens are chained with next, which
 * takes the started intent from the shadow and builds its activity. Orders are read back from the
 * server with orders() to check what was booked.
 */
package com.example.new_demo_car.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.new_demo_car.R;
import com.example.new_demo_car.TestSupport;
import com.example.new_demo_car.api.ApiClient;
import com.example.new_demo_car.storage.AppPrefs;
import com.example.new_demo_car.storage.Session;
import com.example.new_demo_car.util.CacheManager;
import com.example.shopserver.ShopServer;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** Store service booking: HomeStore tiles → ProjectSecond → StoreSelect → StoreOrder, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StoreBookingTest {

	/**
	 * Set in setUp and used by every helper that reads or writes the stored login and car.
	 */
	private Context ctx;

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
		ctx = RuntimeEnvironment.getApplication();
		// Every test runs as this logged-in user.
		TestSupport.logIn(ctx, "13800000001");
	}

	@After
	public void tearDown() {
		ShopServer.stop();
	}

	/** Adds a 朗逸 for the user; with choose, makes it the current car as HistoryItemClickListener stores it. */
	private void addCar(boolean choose) throws Exception {
		// addVehicle returns the new car as JSON. Its fields are stored in the same order the car
		// list stores them when a row is tapped.
		JSONObject car = new JSONObject(ApiClient.addVehicle(ctx, AppPrefs.getUserId(ctx), "M311", "大众 朗逸",
				"1.6L", "京A12345", ""));
		if (choose) {
			AppPrefs.saveCarInfo(ctx, car.getString("AccountVehicleId"), car.getString("BrandId"),
					car.getString("BrandName"), car.getString("VehicleName"));
		}
	}

	private static <T extends Activity> T open(Class<T> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Builds the activity that from just started, after checking its class. */
	private static <T extends Activity> T next(Activity from, Class<T> cls) {
		// Taking the intent removes it, so each started screen can be opened only once.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started", intent);
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return open(cls, intent);
	}

	/** Taps row pos of the list as shown on screen. */
	private static void tapRow(ListView list, int pos) {
		// Draining the looper lets the list lay out its children before one is read.
		shadowOf(Looper.getMainLooper()).idle();
		// getChildAt indexes the visible children, so the list position is offset by the first
		// visible one.
		list.performItemClick(list.getChildAt(pos - list.getFirstVisiblePosition()), pos, 0);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	/** Taps the closed store S2 (row 1 of area 201) and returns its message; nothing opens. */
	private static String tapClosed(StoreSelectActivity stores) {
		// Row 1 of the first area is a store that is not open yet; tapping it shows a toast and
		// starts nothing.
		tapRow(stores.storeListView, 1);
		assertNull(shadowOf(stores).getNextStartedActivity());
		return ShadowToast.getTextOfLatestToast();
	}

	private static ArrayList<String> projectNames(ProjectSecondActivity screen) throws Exception {
		// projects is set once the tile's list has loaded.
		TestSupport.waitFor(() -> screen.projects != null);
		ArrayList<String> names = new ArrayList<String>();
		for (int i = 0; i < screen.projects.size(); i++) names.add(screen.projects.get(i).Name);
		return names;
	}

	private ProjectSecondActivity openTile(HomeStoreActivity home, int tile) {
		home.findViewById(tile).performClick();
		return next(home, ProjectSecondActivity.class);
	}

	private StoreSelectActivity storesFor(ArrayList<String> ids, ArrayList<String> names) throws Exception {
		// Project ids and names travel as two parallel lists.
		Intent intent = new Intent(ctx, StoreSelectActivity.class);
		intent.putStringArrayListExtra("ProjectNameId", ids);
		intent.putStringArrayListExtra("ProjectName", names);
		StoreSelectActivity screen = open(StoreSelectActivity.class, intent);
		// The adapter is set once the stores of the default area arrive.
		TestSupport.waitFor(() -> screen.storeListAdapter != null);
		return screen;
	}

	/** The store form for S1 with P11, as StoreItemClickListener opens it, with its dates loaded. */
	private StoreOrderActivity formForS1() throws Exception {
		StoreOrderActivity form = open(StoreOrderActivity.class, toS1());
		// appointDate is set once the free dates have loaded.
		TestSupport.waitFor(() -> form.appointDate != null);
		return form;
	}

	private Intent toS1() {
		Intent intent = new Intent(ctx, StoreOrderActivity.class);
		intent.putExtra("Id", "S1");
		intent.putExtra("StoreName", "东城旗舰店");
		intent.putExtra("StoreAddress", "东城区东直门大街1号");
		intent.putStringArrayListExtra("ProjectNameId", new ArrayList<String>(Arrays.asList("P11")));
		intent.putStringArrayListExtra("ProjectName", new ArrayList<String>(Arrays.asList("更换机油机滤项目预约")));
		return intent;
	}

	private static void fill(StoreOrderActivity form, String name, String phone, String mileage) {
		((TextView) form.findViewById(R.id.et_username)).setText(name);
		((TextView) form.findViewById(R.id.et_phone_number)).setText(phone);
		((TextView) form.findViewById(R.id.et_mileage)).setText(mileage);
	}

	private JSONArray orders() throws Exception {
		// Reads this user's orders from the server as a JSON array, using the stored token.
		return new JSONArray(ApiClient.getUserOrders(Session.getToken(ctx)));
	}

	// ---- the jobs ----

	@Test
	public void bookAStoreServiceFromATileAndFindItInMyOrders() throws Exception {
		// A current car is set, so the tile goes straight to its projects.
		addCar(true);
		HomeStoreActivity home = open(HomeStoreActivity.class, new Intent(ctx, HomeStoreActivity.class));
		ProjectSecondActivity projects = openTile(home, R.id.rl_function1);
		assertEquals(Arrays.asList("更换机油机滤", "更换刹车片"), projectNames(projects));
		ListView projectList = (ListView) projects.findViewById(R.id.listview);
		// Ticks both projects, in list order.
		tapRow(projectList, 0);
		tapRow(projectList, 1);
		projects.findViewById(R.id.tv_place_order).performClick();

		StoreSelectActivity stores = next(projects, StoreSelectActivity.class);
		TestSupport.waitFor(() -> stores.storeListAdapter != null);
		// The first area is picked by default.
		assertEquals("东城区", ((TextView) stores.areaSpinner.getSelectedView().findViewById(R.id.tv_content)).getText());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("东城旗舰店", text(stores.storeListView.getChildAt(0), R.id.tv_name));
		assertEquals("东城二店即将开业，敬请期待...", tapClosed(stores));
		tapRow(stores.storeListView, 0);

		StoreOrderActivity form = next(stores, StoreOrderActivity.class);
		TestSupport.waitFor(() -> form.appointDate != null);
		// An empty name is refused before any popup is created, so popupWindow stays null.
		fill(form, "", "13800000001", "12000");
		form.findViewById(R.id.bt_submit).performClick();
		assertEquals("请填写完整信息！", ShadowToast.getTextOfLatestToast());
		assertNull(form.popupWindow);
		fill(form, "张三", "13800000001", "12000");
		form.findViewById(R.id.bt_submit).performClick();
		View popup = form.popupWindow.getContentView();
		assertEquals("东城旗舰店", text(popup, R.id.tv_name));
		// The default slot is the morning one.
		assertEquals("预约时间：" + form.appointDate + " 上午(08:30-12:00)", text(popup, R.id.tv_appoint_time));
		// The projects are joined with commas in the order they were ticked.
		assertEquals("预约项目：更换机油机滤项目预约,更换刹车片项目预约", text(popup, R.id.tv_appoint_project));
		assertEquals("预约车型：大众 2015款 1.6L 自动", text(popup, R.id.tv_appoint_car));
		popup.findViewById(R.id.bt_sure).performClick();
		// The form finishes only after the server accepts the order.
		TestSupport.waitFor(form::isFinishing);
		assertEquals("下单成功！", ShadowToast.getTextOfLatestToast());
		assertFalse(form.popupWindow.isShowing());

		// A successful order opens MainActivity.
		MainActivity main = next(form, MainActivity.class);
		main.findViewById(R.id.ll_user).performClick();
		// The order list loads in the background after the user tab is shown, so this waits for
		// the list view and its adapter.
		TestSupport.waitFor(() -> main.findViewById(R.id.order_listview) != null
				&& ((ListView) main.findViewById(R.id.order_listview)).getAdapter() != null);
		ListView myOrders = (ListView) main.findViewById(R.id.order_listview);
		assertEquals(1, myOrders.getAdapter().getCount());
		View row = myOrders.getAdapter().getView(0, null, myOrders);
		// The order row lists the projects by their short names.
		assertEquals("保养项目： 更换机油机滤、更换刹车片", text(row, R.id.tv_project));
		// The morning slot is booked as 09:00:00.
		assertEquals("保养时间： " + form.appointDate + " 09:00:00", text(row, R.id.tv_order_time));
		// The fee stored with the order comes from the server.
		assertEquals("559", orders().getJSONObject(0).getString("ServiceFee"));
	}

	@Test
	public void withNoCurrentCarTheCarListComesFirstThenTheTilesProjects() throws Exception {
		// A car exists but none is current, so the tile first asks for a car.
		addCar(false);
		HomeStoreActivity home = open(HomeStoreActivity.class, new Intent(ctx, HomeStoreActivity.class));
		home.findViewById(R.id.rl_function2).performClick();
		assertEquals("请先选择您的爱车", ShadowToast.getTextOfLatestToast());
		CarRecordActivity cars = next(home, CarRecordActivity.class);
		TestSupport.waitFor(() -> cars.listView.getAdapter() != null);
		tapRow(cars.listView, 0);
		// Tapping the car stores it as current, including its brand id, 3.
		assertEquals("3", AppPrefs.getBrandId(ctx));
		// The car list then carries on to the projects of the tile that sent it.
		ProjectSecondActivity projects = next(cars, ProjectSecondActivity.class);
		assertEquals("美容服务预约", text(projects, R.id.tv_top_title));
		assertEquals(Arrays.asList("打蜡", "内饰清洗"), projectNames(projects));
	}

	@Test
	public void storeScreenShowsTheStoresOfThePickedAreaAndLocatesTheUser() throws Exception {
		StoreSelectActivity stores = storesFor(new ArrayList<String>(Arrays.asList("P11")),
				new ArrayList<String>(Arrays.asList("更换机油机滤项目预约")));
		assertEquals(3, stores.areaSpinner.getCount());
		assertEquals(2, stores.storeListView.getCount());
		assertFalse("the first fix centres the map", stores.isFirstLocate);
		assertEquals(1, stores.mapView.getChildCount());

		StoreListAdapter before = stores.storeListAdapter;
		stores.areaSpinner.setSelection(1);
		TestSupport.waitFor(() -> stores.storeListAdapter != before);
		assertEquals(1, stores.storeListView.getCount());
		tapRow(stores.storeListView, 0);
		Intent order = shadowOf(stores).getNextStartedActivity();
		assertEquals("S3", order.getStringExtra("Id"));
		assertEquals("西城旗舰店", order.getStringExtra("StoreName"));
		assertEquals(Arrays.asList("P11"), order.getStringArrayListExtra("ProjectNameId"));
	}

	// ---- the project list per tile ----

	@Test
	public void eachTileShowsItsOwnProjectsNotTheCachedOnesOfTheLastTile() throws Exception {
		addCar(true);
		HomeStoreActivity home = open(HomeStoreActivity.class, new Intent(ctx, HomeStoreActivity.class));
		// The first tile's projects load first, so the next tile could wrongly show them again.
		assertEquals(Arrays.asList("更换机油机滤", "更换刹车片"), projectNames(openTile(home, R.id.rl_function1)));
		ProjectSecondActivity wash = openTile(home, R.id.rl_function3);
		assertEquals("洗车服务预约", text(wash, R.id.tv_top_title));
		assertEquals(Arrays.asList("标准洗车", "精致洗车"), projectNames(wash));
	}

	@Test
	public void aTileWithNoProjectsSaysSoAndNothingCanBeOrdered() throws Exception {
		addCar(true);
		HomeStoreActivity home = open(HomeStoreActivity.class, new Intent(ctx, HomeStoreActivity.class));
		// This tile has no projects on the server.
		ProjectSecondActivity accident = openTile(home, R.id.rl_function6);
		TestSupport.waitFor(() -> "暂无可服务内容，敬请期待".equals(ShadowToast.getTextOfLatestToast()));
		accident.findViewById(R.id.tv_place_order).performClick();
		// Ordering with nothing ticked is refused and starts nothing.
		assertEquals("请先选择服务内容", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(accident).getNextStartedActivity());
	}

	@Test
	public void untickingAProjectDropsItFromTheOrder() throws Exception {
		addCar(true);
		HomeStoreActivity home = open(HomeStoreActivity.class, new Intent(ctx, HomeStoreActivity.class));
		ProjectSecondActivity projects = openTile(home, R.id.rl_function8);
		projectNames(projects);
		ListView list = (ListView) projects.findViewById(R.id.listview);
		// Tick 0, tick 1, then untick 0, so only the second project remains.
		tapRow(list, 0);
		tapRow(list, 1);
		tapRow(list, 0);
		projects.findViewById(R.id.tv_place_order).performClick();
		Intent intent = shadowOf(projects).getNextStartedActivity();
		assertEquals(Arrays.asList("P82"), intent.getStringArrayListExtra("ProjectNameId"));
		assertEquals(Arrays.asList("更换电瓶项目预约"), intent.getStringArrayListExtra("ProjectName"));
	}

	@Test
	public void insuranceAndDecorTilesGoStraightToStoresWithOnlyTheirOwnProject() throws Exception {
		addCar(false);
		HomeStoreActivity home = open(HomeStoreActivity.class, new Intent(ctx, HomeStoreActivity.class));
		// With no current car, this tile still opens the car list, but its single project id
		// travels along.
		home.findViewById(R.id.rl_function4).performClick();
		Intent toCars = shadowOf(home).getNextStartedActivity();
		assertEquals(CarRecordActivity.class.getName(), toCars.getComponent().getClassName());
		assertEquals(Arrays.asList("52A7587B"), toCars.getStringArrayListExtra("ProjectNameId"));
		// Adds a second car and makes it the current one, so the same tile now goes straight to
		// the stores.
		addCar(true);
		home.findViewById(R.id.rl_function4).performClick();
		Intent insurance = shadowOf(home).getNextStartedActivity();
		assertEquals(StoreSelectActivity.class.getName(), insurance.getComponent().getClassName());
		assertEquals(Arrays.asList("52A7587B"), insurance.getStringArrayListExtra("ProjectNameId"));
		// A different tile carries a different single project.
		home.findViewById(R.id.rl_function7).performClick();
		Intent decor = shadowOf(home).getNextStartedActivity();
		assertEquals(Arrays.asList("8E2CE22F"), decor.getStringArrayListExtra("ProjectNameId"));
		assertEquals(Arrays.asList("装潢项目预约"), decor.getStringArrayListExtra("ProjectName"));
	}

	// ---- the order form's checks ----

	@Test
	public void formNeedsNameAndPhoneAndKeepsWhatWasTypedForNextTime() throws Exception {
		addCar(true);
		StoreOrderActivity form = formForS1();
		// A missing phone is refused the same way as a missing name.
		fill(form, "李四", "", "");
		form.findViewById(R.id.bt_submit).performClick();
		assertEquals("请填写完整信息！", ShadowToast.getTextOfLatestToast());
		assertNull(form.popupWindow);
		// A second form shows the name typed on the first one, although that submit was refused.
		StoreOrderActivity again = formForS1();
		assertEquals("李四", text(again, R.id.et_username));
		fill(again, "李四", "13900000002", "");
		again.findViewById(R.id.bt_submit).performClick();
		// An empty mileage is accepted and the confirm popup opens.
		assertTrue("an empty mileage is accepted", again.popupWindow.isShowing());
		// Back closes the popup without placing an order, so the server holds none.
		again.popupWindow.getContentView().findViewById(R.id.bt_back).performClick();
		assertFalse(again.popupWindow.isShowing());
		assertEquals(0, orders().length());
	}

	@Test
	public void pickedDateAndSlotAreWhatTheOrderIsBookedFor() throws Exception {
		addCar(true);
		StoreOrderActivity form = formForS1();
		Spinner dates = (Spinner) form.findViewById(R.id.sp_date);
		// Seven dates are offered.
		assertEquals(7, dates.getCount());
		// Third date and second slot, the afternoon one.
		dates.setSelection(2);
		((Spinner) form.findViewById(R.id.sp_time)).setSelection(1);
		// Lets the selection listeners run, so appointDate reflects the picked date.
		shadowOf(Looper.getMainLooper()).idle();
		String date = form.appointDate;
		assertTrue(date, date.matches("\\d{4}-\\d{2}-\\d{2}"));
		fill(form, "王五", "13900000003", "");
		form.findViewById(R.id.bt_submit).performClick();
		assertEquals("预约时间：" + date + " 下午(12:00-17:00)",
				text(form.popupWindow.getContentView(), R.id.tv_appoint_time));
		form.popupWindow.getContentView().findViewById(R.id.bt_sure).performClick();
		TestSupport.waitFor(form::isFinishing);
		JSONObject order = orders().getJSONObject(0);
		// The afternoon slot is booked as 14:00, in the server's date and time form with a T
		// between them.
		assertEquals(date + "T14:00:00", order.getString("BookTime"));
		// The fee for the single project P11 alone.
		assertEquals("299", order.getString("ServiceFee"));
	}

	@Test
	public void aFailedSubmitSaysSoAndKeepsThePopupOpen() throws Exception {
		addCar(true);
		StoreOrderActivity form = formForS1();
		fill(form, "赵六", "13900000004", "");
		form.findViewById(R.id.bt_submit).performClick();
		// Stopped after the popup is open, so only the confirm request fails.
		ShopServer.stop();
		form.popupWindow.getContentView().findViewById(R.id.bt_sure).performClick();
		TestSupport.waitFor(() -> "服务器连接超时，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
		// On failure the popup stays open and the form stays, so the order can be sent again.
		assertTrue(form.popupWindow.isShowing());
		assertFalse(form.isFinishing());
	}

	@Test
	public void theFormOpensForACarOfAnUnlistedBrandAndWithNoFreeDates() throws Exception {
		// The current car belongs to brand 99, which does not appear in the server's data.
		AppPrefs.saveCarInfo(ctx, "V9", "99", "新品牌", "新车型");
		// Serves the body [] from an HttpServer made by TestSupport, so the date list comes back
		// empty.
		HttpServer none = TestSupport.serveOnly("[]");
		try {
			StoreOrderActivity form = open(StoreOrderActivity.class, toS1());
			TestSupport.waitFor(() -> form.dateAdapter != null);
			// With no free dates the spinner is empty, yet the form still opens.
			assertEquals(0, form.dateSpinner.getCount());
			// The car name shown is the stored brand name.
			assertEquals("新品牌", text(form, R.id.tv_carname));
		} finally {
			// stop(0) shuts the server down without waiting for exchanges to finish; it runs in
			// finally, so a failed assertion does not leave it running.
			none.stop(0);
		}
	}

	@Test
	public void theProjectCacheEvictsPastADroppedKeyAndTakesAValueOverItsLimit() throws Exception {
		CacheManager cache = CacheManager.getInstanceForDir(new File(ctx.getCacheDir(), "small"), 30, 100);
		Thread.sleep(300); // the tracker counts the (empty) folder on its own thread
		// big has 40 characters; a and c have 20 each.
		String big = "bbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbb";
		// The puts run on their own thread, so a put that never returns shows up as a join timeout
		// instead of a hung test.
		Thread puts = new Thread(() -> {
			try {
				// Removes a key that was never stored here.
				cache.remove("testJsonArray");
				Thread.sleep(5);
				cache.putAsString("a", "aaaaaaaaaaaaaaaaaaaa");
				Thread.sleep(5);
				cache.putAsString("c", "cccccccccccccccccccc");
				cache.putAsString("big", big);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		});
		puts.start();
		// Waits at most 10 seconds.
		puts.join(10000);
		// A thread that is still alive means a put blocked while making room.
		assertFalse("the cache never made room", puts.isAlive());
		// After big is stored, both earlier entries have been evicted.
		assertNull(cache.getAsString("a"));
		assertNull(cache.getAsString("c"));
		// big is still there, although it is larger than anything evicted to make room for it.
		assertEquals(big, cache.getAsString("big"));
	}
}
