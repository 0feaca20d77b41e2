package com.example.new_demo_car;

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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.new_demo_car.adapter.CarRecordAdapter;
import com.example.new_demo_car.api.ApiClient;
import com.example.new_demo_car.bean.HistoryRecords;
import com.example.new_demo_car.api.ApiService;
import com.example.new_demo_car.storage.Session;
import com.example.new_demo_car.ui.MainActivity;
import com.example.new_demo_car.ui.HomeServiceActivity;
import com.example.new_demo_car.ui.HomeStoreActivity;
import com.example.new_demo_car.ui.LoginActivity;
import com.example.new_demo_car.ui.OrderDetailActivity;
import com.example.new_demo_car.ui.PromotionActivity;
import com.example.new_demo_car.ui.ReportActvity;
import com.example.new_demo_car.ui.WebViewActivity;
import com.example.new_demo_car.util.ImageLoader;
import com.example.new_demo_car.view.MyViewPager;
import com.example.new_demo_car.view.XListView;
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
import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.LocalDate;
import java.util.Arrays;

/** My orders, order detail and report; banners, web pages and promotions, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrdersReportBannersTest {

	private Context ctx;

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
		ctx = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		ShopServer.stop();
	}

	/** Logs in, adds a 朗逸 and places a home order (小保养) then a store order, through the app's client. */
	private void twoOrders() throws Exception {
		TestSupport.logIn(ctx, "13800000001");
		// The AccountVehicleId returned by the add call ties both orders to this car.
		String car = new JSONObject(ApiClient.addVehicle(ctx, Session.getUserId(ctx), "M311", "", "", "京A12345", ""))
				.getString("AccountVehicleId");
		// The home order is for tomorrow and the store order for the day after, so the two can be
		// told apart by date in the list.
		String day = LocalDate.now().plusDays(1).toString();
		assertNotNull(ApiClient.submitHomeOrder(ctx, Session.getToken(ctx), day, "26", "", car, "", "13800000001", "",
				"1", "张三", "201", "", "23,1,42", "AndroidApp", ""));
		assertNotNull(ApiClient.submitOrder(ctx, LocalDate.now().plusDays(2).toString(), "27", "S1", "", car, "",
				"张三", "1", "13800000001", "P11,P12"));
	}

	/** The main screen, switched to its 我的 tab as a user would. */
	private MainActivity userTab() throws Exception {
		// setup() takes the activity through create, start and resume, as a launch would.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.ll_user).performClick();
		// Idling the main looper runs the posted tab switch, so the 我的 views exist before they are
		// looked up.
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void myOrdersListsBothNewestFirstAndATapOpensTheDetail() throws Exception {
		twoOrders();
		MainActivity main = userTab();
		ListView list = (ListView) main.findViewById(R.id.order_listview);
		// The adapter is set only once the order load returns, so its presence marks the load as
		// done.
		TestSupport.waitFor(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		// Position 0 holds the store order, placed last and due the day after tomorrow at 14:00:
		// the list shows the newest first.
		View store = list.getAdapter().getView(0, null, list);
		assertEquals("大众", text(store, R.id.tv_car_name));
		assertEquals("已预约", text(store, R.id.tv_state));
		assertEquals("车型：朗逸 2015款 1.6L 自动", text(store, R.id.tv_car_type));
		assertEquals("保养项目： 更换机油机滤、更换刹车片", text(store, R.id.tv_project));
		assertEquals("保养时间： " + LocalDate.now().plusDays(2) + " 14:00:00", text(store, R.id.tv_order_time));
		View home = list.getAdapter().getView(1, null, list);
		assertEquals("保养项目： 小保养", text(home, R.id.tv_project));
		assertEquals("保养时间： " + LocalDate.now().plusDays(1) + " 09:00:00", text(home, R.id.tv_order_time));

		// Clicking position 1 opens the home order's detail; the started intent is only captured,
		// so the detail activity is built from it by hand.
		list.performItemClick(home, 1, 1);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());
		Activity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
		View root = detail.getWindow().getDecorView();
		assertEquals("张三", text(root, R.id.tv_username));
		assertEquals("大众 朗逸 2015款 1.6L 自动", text(root, R.id.tv_carname));
		assertEquals("已预约", text(root, R.id.tv_order_state));
		// The fee is the sum of the three part rows checked below: 525 + 29 + 99 = 653.
		assertEquals("653", text(root, R.id.tv_order_fee));
		assertEquals("0", text(root, R.id.tv_actually_pay));
		assertEquals("待付款", text(root, R.id.tv_pay_method));
		assertEquals("小保养", text(root, R.id.tv_projectName));
		// The detail shows the time with a "T" between date and time, while the list row uses a
		// space.
		assertEquals(LocalDate.now().plusDays(1) + "T09:00:00", text(root, R.id.tv_maintenance_time));
		ListView parts = (ListView) detail.findViewById(R.id.listview);
		String[][] rows = { { "美孚 美孚1号 0W-40", "机油", "525" }, { "马勒", "机油滤清器", "29" },
				{ "小保养服务费", "服务费", "99" } };
		assertEquals(rows.length, parts.getAdapter().getCount());
		for (int i = 0; i < rows.length; i++) {
			View row = parts.getAdapter().getView(i, null, parts);
			assertEquals(rows[i][0], text(row, R.id.tv_parts_name));
			assertEquals(rows[i][1], text(row, R.id.tv_parts_type));
			assertEquals(rows[i][2], text(row, R.id.tv_price));
		}
		detail.findViewById(R.id.bt_report).performClick();
		Intent report = shadowOf(detail).getNextStartedActivity();
		assertEquals(ReportActvity.class.getName(), report.getComponent().getClassName());
		// The report button passes the order id on under "Id".
		assertEquals("O1", report.getStringExtra("Id"));
	}

	@Test
	public void reportListsItsItemsAndEachTabLandsOnItsGroup() throws Exception {
		twoOrders();
		// The report is read straight from the service so the test knows each group's size and
		// first item.
		JSONArray groups = new JSONArray(ApiService.getReport("O1"));
		ReportActvity report = Robolectric.buildActivity(ReportActvity.class,
				new Intent(ctx, ReportActvity.class).putExtra("Id", "O1")).setup().get();
		ListView list = (ListView) report.findViewById(R.id.listview);
		TestSupport.waitFor(() -> list.getAdapter() != null);
		int[] tabs = { R.id.tv_project1, R.id.tv_project2, R.id.tv_project3, R.id.tv_project4, R.id.tv_project5,
				R.id.tv_project6, R.id.tv_project7 };
		// One tab per group: seven tabs and seven groups.
		assertEquals(tabs.length, groups.length());
		int start = 0;
		for (int g = 0; g < groups.length(); g++) {
			JSONArray items = groups.getJSONObject(g).getJSONArray("m_Item2");
			report.findViewById(tabs[g]).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			// The groups' items lie in one flat list, so tab g must select the sum of the sizes of
			// the groups before it. With a first group of three items, the second tab lands on
			// position 3.
			assertEquals(start, list.getSelectedItemPosition());
			assertEquals(items.getJSONObject(0).getString("Name"), list.getAdapter().getItem(start));
			start += items.length();
		}
		// After the last group the running sum equals the row count, so the groups cover the list
		// with no gaps or extras.
		assertEquals(start, list.getAdapter().getCount());
		// 机油 was changed by the order and stands out; 空气滤清器 reads normal, in black
		TextView changed = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_situation);
		TextView normal = (TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.tv_situation);
		assertEquals("已更换", changed.getText().toString());
		assertEquals(ctx.getColor(R.color.background_tab_pressed), changed.getCurrentTextColor());
		assertEquals("正常", normal.getText().toString());
		assertEquals(ctx.getColor(R.color.black), normal.getCurrentTextColor());
	}

	@Test
	public void theReportOfAnUnknownOrderTellsTheServerFailed() throws Exception {
		ReportActvity report = Robolectric.buildActivity(ReportActvity.class,
				new Intent(ctx, ReportActvity.class).putExtra("Id", "O9")).setup().get();
		TestSupport.waitFor(() -> "服务器连接超时，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
		// On failure the list gets no adapter at all, not an empty one.
		assertNull(((ListView) report.findViewById(R.id.listview)).getAdapter());
	}

	@Test
	public void myCarsListsTheCars() throws Exception {
		twoOrders();
		MainActivity main = userTab();
		// The cars panel is filled by its own load, which the wait below covers.
		main.findViewById(R.id.iv_my_cars).performClick();
		ListView cars = (ListView) main.findViewById(R.id.car_listview);
		TestSupport.waitFor(() -> cars.getAdapter() != null);
		assertEquals(View.VISIBLE, main.findViewById(R.id.ll_my_car).getVisibility());
		// twoOrders added exactly one vehicle.
		assertEquals(1, cars.getAdapter().getCount());
		View row = cars.getAdapter().getView(0, null, cars);
		assertEquals("京A12345", text(row, R.id.tv_car_number));
		assertEquals("大众 朗逸 2015款 1.6L 自动", text(row, R.id.tv_car_name));
		// A brand the app has no picture for shows the default one.
		HistoryRecords other = new HistoryRecords();
		other.BrandId = "99";
		other.BrandName = "新品牌";
		other.PlateNumber = "京B54321";
		// A fresh adapter renders this record without the server; getCreatedFromResId tells which
		// drawable resource the icon's background came from.
		row = new CarRecordAdapter(main, Arrays.asList(other)).getView(0, null, cars);
		assertEquals(R.drawable.icon, shadowOf(row.findViewById(R.id.iv_car_icon).getBackground()).getCreatedFromResId());
	}

	@Test
	public void loadsThatEndAfterTheirTabWasLeftAreStillTakenIn() throws Exception {
		// Every answer, banners included, arrives 2 s late, well after the tab switch below.
		HttpServer slow = TestSupport.serveOnly("[]", 2000);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		MyViewPager pager = (MyViewPager) main.findViewById(R.id.viewPager);
		main.findViewById(R.id.ll_user).performClick();
		// Runs the tab switch right away, before the slow banner answer returns.
		main.getFragmentManager().executePendingTransactions();
		TestSupport.waitFor(() -> pager.getAdapter() != null); // the banners come after the tab was left
		slow.stop(0);
		TestSupport.startServer();

		TestSupport.logIn(ctx, "13800000001");
		ShopServer.stop();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.ll_user).performClick();
		main.getFragmentManager().executePendingTransactions();
		Thread.sleep(300); // the order load fails on its own thread meanwhile
		// Leaving the user tab before the failure is handled checks that it is still reported as a
		// toast once that tab is gone.
		main.findViewById(R.id.ll_home).performClick();
		main.getFragmentManager().executePendingTransactions();
		TestSupport.waitFor(() -> ShadowToast.showedToast("网络连接失败"));
	}

	@Test
	public void loggedOutTheUserTabOffersLogin() throws Exception {
		MainActivity main = userTab();
		// When logged out, ll_content shows and ll_real_content stays hidden.
		assertEquals(View.VISIBLE, main.findViewById(R.id.ll_content).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.ll_real_content).getVisibility());
		main.findViewById(R.id.tv_login).performClick();
		Intent login = shadowOf(main).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals("user_fragment", login.getStringExtra("SERVICE_TYPE"));
		// Opening login also finishes the main screen.
		assertTrue(main.isFinishing());
	}

	@Test
	public void homeBannersShowTheServedImagesAndATapOpensTheLinkedPage() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		MyViewPager pager = (MyViewPager) main.findViewById(R.id.viewPager);
		// The first page's image comes through ImageLoader, so the wait ends once its drawable is
		// set.
		TestSupport.waitFor(() -> pager.getChildCount() > 0 && ((ImageView) pager.getChildAt(0)).getDrawable() != null);
		assertEquals(4, ((ViewGroup) main.findViewById(R.id.viewGroup)).getChildCount());
		assertEquals(4, new File(ctx.getCacheDir(), "images").list().length);

		long t = SystemClock.uptimeMillis();
		// The up event lands 2 px right and 1 px down of the down event and still counts as a tap
		// that opens the banner's link, not as a swipe.
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 52, 51, 0));
		Intent web = shadowOf(main).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
		String link = System.getProperty("shop.api.url") + "img/promo.html";
		assertEquals(link, web.getStringExtra("LinkUrl"));
		// the second banner has no link: once it is shown, a tap opens nothing
		pager.setCurrentItem(1);
		tap(pager);
		assertNull(shadowOf(main).getNextStartedActivity());

		// The captured intent is started by hand to check the web screen.
		WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
		WebView view = (WebView) page.findViewById(R.id.webview);
		assertEquals(link, shadowOf(view).getLastLoadedUrl());
		// Progress is reported as 100% by hand in place of a real page load; the loading layout
		// ll_content must then be gone.
		shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, page.findViewById(R.id.ll_content).getVisibility());
	}

	@Test
	public void theStoreAndHomeServiceScreensShowTheirOwnBanners() throws Exception {
		TestSupport.logIn(ctx, "13800000001");
		// Both screens must link their first banner to the same promo page.
		String base = System.getProperty("shop.api.url") + "img/";
		Activity store = Robolectric.buildActivity(HomeStoreActivity.class).setup().get();
		Activity home = Robolectric.buildActivity(HomeServiceActivity.class).setup().get();
		// Each screen shows two banners, against four on the main screen.
		for (Activity a : new Activity[] { store, home }) {
			MyViewPager pager = (MyViewPager) a.findViewById(R.id.viewPager);
			TestSupport.waitFor(() -> pager.getChildCount() > 0 && ((ImageView) pager.getChildAt(0)).getDrawable() != null);
			assertEquals(2, ((ViewGroup) a.findViewById(R.id.viewGroup)).getChildCount());
			tap(pager);
			assertEquals(base + "promo.html", shadowOf(a).getNextStartedActivity().getStringExtra("LinkUrl"));
		}
	}

	/** A tap (down and up in place) on the carousel. */
	private static void tap(MyViewPager pager) {
		// Both events share one time base and the up comes 50 ms later at the same point, so the
		// pager sees a short tap.
		long t = SystemClock.uptimeMillis();
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, 50, 0));
	}

	@Test
	public void withNoBannersTheCarouselsStayEmptyAndWithOneTheHomeShowsItAlone() throws Exception {
		// Every request, banner lists included, gets an empty JSON array.
		HttpServer none = TestSupport.serveOnly("[]");
		try {
			for (Class<? extends Activity> type : Arrays.asList(MainActivity.class, HomeStoreActivity.class,
					HomeServiceActivity.class)) {
				Activity a = Robolectric.buildActivity(type).setup().get();
				MyViewPager pager = (MyViewPager) a.findViewById(R.id.viewPager);
				// The adapter is set even for an empty list, so it marks the load as done.
				TestSupport.waitFor(() -> pager.getAdapter() != null);
				assertEquals(0, pager.getChildCount());
				// With no pages, a tap must start nothing.
				tap(pager);
				assertNull(shadowOf(a).getNextStartedActivity());
			}
		} finally {
			none.stop(0);
		}
		// One banner whose image and link are both empty still yields one page.
		HttpServer one = TestSupport.serveOnly("[{\"BannerImgUrl\":\"\",\"BannerTypeId\":\"0\",\"LinkUrl\":\"\"}]");
		try {
			MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
			MyViewPager pager = (MyViewPager) main.findViewById(R.id.viewPager);
			TestSupport.waitFor(() -> pager.getAdapter() != null);
			assertEquals(1, pager.getChildCount());
		} finally {
			one.stop(0);
		}
	}

	@Test
	public void promotionListsItsImagesAndRefreshesOnPull() throws Exception {
		String base = System.getProperty("shop.api.url") + "img/";
		// The promotion screen takes its image URLs from this property as a comma-separated list,
		// three here.
		System.setProperty("promotion.images", base + "banner_red.png," + base + "banner_blue.png," + base + "banner_green.png");
		try {
			PromotionActivity promo = Robolectric.buildActivity(PromotionActivity.class).setup().get();
			XListView list = (XListView) promo.findViewById(R.id.listview);
			// Idling runs what the screen posted during setup, so the adapter is in place.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(3, list.getAdapter().getCount());
			// Waits until all three rows are laid out and the last one has its image.
			TestSupport.waitFor(() -> list.getChildCount() == 3
					&& ((ImageView) list.getChildAt(2).findViewById(R.id.imageview)).getDrawable() != null);
			Object before = list.getAdapter();
			long t = SystemClock.uptimeMillis();
			// The pull starts at y = 10 with the list at its top, so XListView records downAtTop
			// as true.
			list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, 300, 0));
			// The release at y = 600 is 590 px below the down point, more than 60 dp at any
			// density below about 9.8, so onRefresh runs.
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 50, 600, 0));
			// The refresh replaces the adapter with a new one holding the same three rows.
			assertTrue(before != list.getAdapter());
			assertEquals(3, list.getAdapter().getCount());
		} finally {
			// Cleared even on failure so later tests do not read this list.
			System.clearProperty("promotion.images");
		}
	}

	@Test
	public void imagesAreDownloadedOnceThenServedFromMemoryAndDisk() throws Exception {
		String url = System.getProperty("shop.api.url") + "img/banner_red.png";
		ImageLoader loader = new ImageLoader(ctx);
		ImageView first = new ImageView(ctx);
		// displayImage returns before the download ends, so the view is still empty right after
		// the call.
		loader.displayImage(url, first);
		assertNull(first.getDrawable());
		TestSupport.waitFor(() -> first.getDrawable() != null);
		File[] cached = new File(ctx.getCacheDir(), "images").listFiles();
		// The download leaves exactly one non-empty file in the images cache folder.
		assertEquals(1, cached.length);
		assertTrue(cached[0].length() > 0);

		ShopServer.stop();
		ImageView again = new ImageView(ctx);
		// With the server down, the same loader sets the image at once from memory, with no wait.
		loader.displayImage(url, again);
		assertNotNull(again.getDrawable());
		ImageView fresh = new ImageView(ctx);
		// A new loader starts with an empty memory cache, so it must read the file from disk off
		// the main thread, hence the wait.
		new ImageLoader(ctx).displayImage(url, fresh);
		TestSupport.waitFor(() -> fresh.getDrawable() != null);

		// A download cut short leaves no file behind to be shown as the image later.
		HttpServer cut = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// This handler sends 10 bytes and then throws, so the client sees a stream cut short.
		cut.createContext("/", ex -> {
			ex.sendResponseHeaders(200, 0);
			ex.getResponseBody().write(new byte[10]);
			ex.getResponseBody().flush();
			throw new IOException("connection lost");
		});
		cut.start();
		try {
			String broken = "http://127.0.0.1:" + cut.getAddress().getPort() + "/api/img/banner_blue.png";
			ImageView view = new ImageView(ctx);
			new ImageLoader(ctx).displayImage(broken, view, false);
			long end = System.currentTimeMillis() + 20000;
			while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
			assertNull(view.getDrawable());
			// The cache file is named by the URL string's hash; after the failed download it must
			// not exist.
			assertFalse(new File(new File(ctx.getCacheDir(), "images"), String.valueOf(broken.hashCode())).exists());
		} finally {
			cut.stop(0);
		}
	}
}
