/*
 * Robolectric tests that drive the login screen, the car list, the three-step brand, series and
 * model picker and the brand filter, against a ShopServer started before each test and stopped
 * after it. Screens are chained by capturing each started intent with next and building the target
 * activity from it with open. Capturing removes the intent from the shadow's queue, so every
 * intent must be taken once, in the order the screens start them. click drains the main looper, so
 * toasts and posted handlers have run before the next assertion. Network work runs in the
 * background, so results are awaited with TestSupport.waitFor rather than read at once.
 */
package com.example.new_demo_car.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.new_demo_car.R;
import com.example.new_demo_car.TestSupport;
import com.example.new_demo_car.bean.CarType;
import com.example.new_demo_car.bean.Login;
import com.example.new_demo_car.storage.AppPrefs;
import com.example.new_demo_car.util.PinyinHelper;
import com.example.shopserver.ShopServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Logging in, the car list, adding a car through brand, series and model, the brand filter. */
@RunWith(RobolectricTestRunner.class)
public class LoginAndCarsTest {

	/**
	 * Paired with tearDown, so every test runs between one startServer call and one
	 * ShopServer.stop call.
	 */
	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
	}

	@After
	public void tearDown() {
		// JUnit runs this even when a test has already stopped the server itself, as two tests in
		// this class do.
		ShopServer.stop();
	}

	/** Waits for the next activity that this one starts and returns its intent. */
	private static Intent next(Activity from) throws InterruptedException {
		// A one-element array lets the lambda, which may capture only effectively final locals,
		// hand back the intent it polled.
		final Intent[] found = new Intent[1];
		// getNextStartedActivity removes the intent it returns, so the poll has to keep it in the
		// same expression. The screen is often started only after a background reply arrives,
		// which is why this polls instead of reading once.
		TestSupport.waitFor(() -> (found[0] = shadowOf(from).getNextStartedActivity()) != null);
		return found[0];
	}

	private static <T extends Activity> T open(Class<T> type, Intent intent) {
		// Fails with a readable class mismatch before any lifecycle of the wrong screen would run.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// setup drives create, start and resume, so the views exist and whatever loading starts in
		// onCreate is under way.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Runs what the click posted to the main looper, such as toasts, before the caller asserts
		// on them.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * No idle is needed here, because setting text only stores what the next click reads.
	 */
	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void clickRow(ListView list, int position) {
		// Builds a fresh row view from the adapter instead of using a laid-out child, so any
		// position can be clicked; the position doubles as the row id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** Types a phone, asks for a code, then logs in with the code the stand-in sent; returns the next screen. */
	private static Intent logIn(LoginActivity login, String phone) throws Exception {
		// The steps mirror a user: phone, request code, wait, type the code, log in.
		type(login, R.id.et_tel_number, phone);
		click(login, R.id.bt_obtain_code);
		// The code request goes out in the background, so this waits until the server has recorded
		// a code for this phone before typing it.
		TestSupport.waitFor(() -> ShopServer.lastCaptcha(phone) != null);
		type(login, R.id.et_code, ShopServer.lastCaptcha(phone));
		click(login, R.id.bt_login);
		// next waits for whichever screen the login opens, which depends on the SERVICE_TYPE
		// extra.
		Intent landed = next(login);
		login.countdown = 0; // ends the resend countdown thread
		return landed;
	}

	@Test
	public void logInFromTheUserTabShowsTheMaskedPhoneInTheMenu() throws Exception {
		// Built with no login stored, so the menu and user tab start logged out.
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main, R.id.ll_user);
		click(main, R.id.tv_login);
		Intent toLogin = next(main);
		// The user tab's login link tags the request, and the login uses this tag to decide where
		// to go afterwards.
		assertEquals("user_fragment", toLogin.getStringExtra("SERVICE_TYPE"));
		LoginActivity login = open(LoginActivity.class, toLogin);

		// A 128 prefix fails isValidPhone (see phoneRuleAndLoginResultCodes), so no request is
		// sent and the button stays clickable.
		type(login, R.id.et_tel_number, "12812345678");
		click(login, R.id.bt_obtain_code);
		assertEquals("手机号码输入有误！", ShadowToast.getTextOfLatestToast());
		assertTrue(login.obtainCodeButton.isClickable());

		String phone = "13812345678";
		type(login, R.id.et_tel_number, phone);
		click(login, R.id.bt_obtain_code);
		TestSupport.waitFor(() -> ShopServer.lastCaptcha(phone) != null);
		// Once a code has been requested, the button is disabled for the resend countdown.
		assertFalse(login.obtainCodeButton.isClickable());
		String code = ShopServer.lastCaptcha(phone);
		// Picks a code that surely differs from the real one: 111111 if the server sent 000000,
		// else 000000.
		type(login, R.id.et_code, code.equals("000000") ? "111111" : "000000");
		click(login, R.id.bt_login);
		TestSupport.waitFor(() -> "验证码有误！".equals(ShadowToast.getTextOfLatestToast()));
		// A rejected login leaves the stored login state empty.
		assertEquals("", AppPrefs.getLoginState(login));

		type(login, R.id.et_code, code);
		click(login, R.id.bt_login);
		// The correct code opens MainActivity again. The countdown is zeroed only after that, so
		// the resend thread stops.
		Activity back = open(MainActivity.class, next(login));
		login.countdown = 0;
		assertTrue(login.isFinishing());
		assertEquals("已登录", AppPrefs.getLoginState(login));
		// The user id from the login reply is stored alongside the login state.
		assertEquals("U1", AppPrefs.getUserId(login));
		// The menu header keeps the first three and last four digits and masks the middle four:
		// 13812345678 becomes 138****5678.
		assertEquals("138****5678", text(back, R.id.tv_name));
		assertEquals(View.GONE, back.findViewById(R.id.rl_title).getVisibility()); // the user tab
	}

	@Test
	public void addACarFromTheHomeCarRowThenPickItAsTheCurrentCar() throws Exception {
		// Stores a login through TestSupport before MainActivity is built, so the home screen
		// starts logged in.
		TestSupport.logIn(RuntimeEnvironment.getApplication(), "13900001111");
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The car row on the home screen opens the car list.
		click(main, R.id.tv_select_car);
		Intent toRecords = next(main);
		// The controller is kept so that the later newIntent reaches this same CarRecordActivity
		// instance.
		ActivityController<CarRecordActivity> recordsController =
				Robolectric.buildActivity(CarRecordActivity.class, toRecords).setup();
		CarRecordActivity records = recordsController.get();
		// This user has no cars yet, so the list load ends with the no-records toast and no
		// adapter.
		TestSupport.waitFor(() -> "没有记录".equals(ShadowToast.getTextOfLatestToast()));

		click(records, R.id.bt_add_car);
		SelectFirstCarActivity brands = open(SelectFirstCarActivity.class, next(records));
		// The adapter is set once the brands arrive; by then the loading dialog must already be
		// dismissed.
		TestSupport.waitFor(() -> brands.adapter != null);
		assertFalse(brands.loadingDialog.isShowing());
		clickRow(brands.brandListView, 2); // 别克, 奔驰(进口), 大众, 丰田, 众泰
		SelectSecondActivity series = open(SelectSecondActivity.class, next(brands));
		// The picked brand's name travels to the series screen as an extra.
		assertEquals("大众", series.carName);
		TestSupport.waitFor(() -> series.adapter != null);
		clickRow(series.listView, 0); // 朗逸
		SelectThirdActivity models = open(SelectThirdActivity.class, next(series));
		TestSupport.waitFor(() -> models.adapter != null);
		clickRow(models.listView, 0); // 2015款 1.6L 自动
		SelectedCarActivity selected = open(SelectedCarActivity.class, next(models));
		// The title joins the brand and the series picked on the earlier screens.
		assertEquals("大众朗逸", text(selected, R.id.tv_car_name));
		type(selected, R.id.et_car_number, "沪A12345");
		click(selected, R.id.bt_submit);

		Intent backToRecords = next(selected);
		assertEquals(CarRecordActivity.class.getName(), backToRecords.getComponent().getClassName());
		// Submitting returns to the existing car list with CLEAR_TOP and SINGLE_TOP. Because the
		// flags are compared for equality, any extra flag fails this check.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, backToRecords.getFlags());
		assertTrue(selected.isFinishing());
		// Robolectric does not route the intent to the existing instance by itself; newIntent
		// hands it to the kept controller, which makes the list reload.
		recordsController.newIntent(backToRecords);
		// The adapter was still null after the empty first load, so a non-null adapter marks the
		// reload.
		TestSupport.waitFor(() -> records.adapter != null);
		View row = records.adapter.getView(0, null, records.listView);
		assertEquals("沪A12345", ((TextView) row.findViewById(R.id.tv_car_number)).getText().toString());
		// The row name joins brand, series and model with single spaces.
		assertEquals("大众 朗逸 2015款 1.6L 自动", ((TextView) row.findViewById(R.id.tv_car_name)).getText().toString());

		clickRow(records.listView, 0);
		// Tapping a car row makes it the current car and opens the home screen.
		Activity home = open(MainActivity.class, next(records));
		// Runs posted work so the home car row shows the stored brand.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("大众", text(home, R.id.tv_select_car));
		// The current car is stored by the AccountVehicleId of the row that was tapped.
		assertEquals(records.records.get(0).AccountVehicleId, AppPrefs.getAccountVehicleId(home));
	}

	@Test
	public void brandFilterNarrowsByPinyinPrefixAndTheSideBarJumpsToALetter() throws Exception {
		// Built directly with no login, because loading brands does not go through the login here.
		SelectFirstCarActivity brands = Robolectric.buildActivity(SelectFirstCarActivity.class).setup().get();
		TestSupport.waitFor(() -> brands.adapter != null);
		EditText filter = (EditText) brands.findViewById(R.id.filter_edit);

		// A Latin letter matches brands by the start of their pinyin, so b keeps two of the five.
		filter.setText("b");
		assertEquals("[别克, 奔驰(进口)]", names(brands));
		// A Chinese character matches names that contain it: both remaining brands contain it, at
		// different positions.
		filter.setText("众");
		assertEquals("[大众, 众泰]", names(brands));
		// An empty filter restores all five brands in their sorted order.
		filter.setText("");
		assertEquals("[别克, 奔驰(进口), 大众, 丰田, 众泰]", names(brands));

		// The view id is spelled sidrbar in the resources.
		View sideBar = brands.findViewById(R.id.sidrbar);
		// Drains the looper before the height is read, so that the division below does not use a
		// zero height.
		shadowOf(Looper.getMainLooper()).idle();
		// The bar is split into 27 equal rows. A y of 5.5 rows hits the middle of row index 5,
		// which the assertion below shows is F.
		float rowHeight = sideBar.getHeight() / 27f;
		long now = SystemClock.uptimeMillis();
		sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, rowHeight * 5.5f, 0));
		assertEquals("F", text(brands, R.id.dialog));
		assertEquals(View.VISIBLE, brands.findViewById(R.id.dialog).getVisibility());
		// The list jumps to the first brand filed under F, which is at position 3 in the full
		// list.
		assertEquals(3, brands.brandListView.getSelectedItemPosition());
		// Lifting the finger hides the letter bubble as INVISIBLE, not GONE.
		sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, rowHeight * 5.5f, 0));
		assertEquals(View.INVISIBLE, brands.findViewById(R.id.dialog).getVisibility());
	}

	private static String names(SelectFirstCarActivity brands) {
		List<String> names = new ArrayList<String>();
		// Reads the adapter's current, filtered rows in order, so the string is formatted like
		// "[a, b]".
		for (int i = 0; i < brands.adapter.getCount(); i++) names.add(((CarType) brands.adapter.getItem(i)).getName());
		return names.toString();
	}

	@Test
	public void brandsSortByPinyinInitialWithHashLast() throws Exception {
		SelectFirstCarActivity brands = Robolectric.buildActivity(SelectFirstCarActivity.class).setup().get();
		TestSupport.waitFor(() -> brands.adapter != null);
		// Hand-built brands instead of the server's, to cover Latin, Chinese and digit-first
		// names.
		List<CarType> raw = new ArrayList<CarType>();
		for (String name : new String[] { "4S店", "众泰", "Audi", "宝马", "奥迪" }) {
			CarType carType = new CarType();
			carType.setName(name);
			raw.add(carType);
		}
		// buildSortedCarTypes fills each sort letter: Latin names keep their initial, Chinese
		// names take their pinyin initial, and a name starting with a digit gets #.
		List<CarType> sorted = brands.buildSortedCarTypes(raw);
		// The comparator puts # after every letter, which is why the digit-first name ends the
		// order.
		Collections.sort(sorted, brands.comparator);
		StringBuilder order = new StringBuilder();
		for (CarType carType : sorted) order.append(carType.getSortLetters()).append(carType.getName()).append(' ');
		assertEquals("AAudi A奥迪 B宝马 Z众泰 #4S店 ", order.toString());
		// Chinese characters become pinyin, while the parentheses are kept as they are.
		assertEquals("benchi(jinkou)", PinyinHelper.getInstance().toPinyin("奔驰(进口)"));
	}

	@Test
	public void aFailedLoadClosesTheLoadingDialog() throws Exception {
		// Brand 999 is unknown to the server, so loading the series fails.
		Intent unknownBrand = new Intent(RuntimeEnvironment.getApplication(), SelectSecondActivity.class)
				.putExtra("BrandId", "999").putExtra("CarName", "无");
		SelectSecondActivity series = Robolectric.buildActivity(SelectSecondActivity.class, unknownBrand).setup().get();
		TestSupport.waitFor(() -> "获取数据失败 ！".equals(ShadowToast.getTextOfLatestToast()));
		// The failure path dismisses the loading dialog as well as showing the toast.
		assertFalse(series.loadingDialog.isShowing());
		Intent unknownSeries = new Intent(RuntimeEnvironment.getApplication(), SelectThirdActivity.class)
				.putExtra("Id", "S99").putExtra("BrandId", "999").putExtra("Name", "无");
		SelectThirdActivity models = Robolectric.buildActivity(SelectThirdActivity.class, unknownSeries).setup().get();
		// Loading models for an unknown series must also end with the dialog closed.
		TestSupport.waitFor(() -> !models.loadingDialog.isShowing());

		// With the server stopped, loading the brands fails on the network, so the adapter is
		// never set.
		ShopServer.stop();
		SelectFirstCarActivity brands = Robolectric.buildActivity(SelectFirstCarActivity.class).setup().get();
		TestSupport.waitFor(() -> !brands.loadingDialog.isShowing());
		assertNull(brands.adapter);
	}

	@Test
	public void loginLandsWhereTheServiceTypeSays() throws Exception {
		// Each pair gives a SERVICE_TYPE value and the class that logging in with it should open.
		String[][] cases = { { "home_service", HomeServiceActivity.class.getName() },
				{ "store_service", HomeStoreActivity.class.getName() },
				{ "select_car", CarRecordActivity.class.getName() } };
		Intent landed = null;
		for (String[] c : cases) {
			// Each case uses a fresh LoginActivity and requests a fresh code for the same phone.
			landed = logIn(loginFor(c[0]), "15800002222");
			// The service type is the failure message, so a failing case names itself.
			assertEquals(c[0], c[1], landed.getComponent().getClassName());
		}
		// The car list opened after login carries on to the home screen, as the one opened there does.
		assertEquals("HomeFragment", landed.getStringExtra("Intent_Id"));
	}

	private static LoginActivity loginFor(String serviceType) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
		// The extra is set on the launch intent before setup, so it is present when the activity
		// is created.
		return Robolectric.buildActivity(LoginActivity.class, intent.putExtra("SERVICE_TYPE", serviceType)).setup().get();
	}

	@Test
	public void phoneRuleAndLoginResultCodes() throws Exception {
		// Per these cases, the rule accepts 11 digits starting with 13, 15 or 18, and rejects a
		// 128 prefix, 10 digits, a letter and the empty string.
		assertTrue(LoginActivity.isValidPhone("13812345678"));
		assertTrue(LoginActivity.isValidPhone("15812345678") && LoginActivity.isValidPhone("18812345678"));
		assertFalse(LoginActivity.isValidPhone("12812345678"));
		assertFalse(LoginActivity.isValidPhone("1381234567"));
		assertFalse(LoginActivity.isValidPhone("1381234567a"));
		assertFalse(LoginActivity.isValidPhone(""));

		LoginActivity login = loginFor("select_car");
		// With both fields empty, the click only shows a toast.
		click(login, R.id.bt_login);
		assertEquals("手机号和验证码不能为空", ShadowToast.getTextOfLatestToast());
		// A code is good for one login: sent again it is answered 400, shown as a wrong code.
		logIn(login, "13500003333");
		// The code is still in the field, so this click sends the code that was already used.
		click(login, R.id.bt_login);
		TestSupport.waitFor(() -> "验证码有误！".equals(ShadowToast.getTextOfLatestToast()));
		// The HTTP status of the failed login is stored as the result code.
		assertEquals("400", AppPrefs.getResultCode(login));
		// A rejected login starts no screen.
		assertNull(shadowOf(login).getNextStartedActivity());
		// With the server gone the login fails on the network, and says so.
		ShopServer.stop();
		// The stopped server gives a network failure instead of a rejected code.
		click(login, R.id.bt_login);
		TestSupport.waitFor(() -> "请检查网络！".equals(ShadowToast.getTextOfLatestToast()));
		// A failed login's reply may carry only its code.
		assertEquals("Error", Login.parseItem(new JSONObject("{\"ResponseCode\":\"Error\"}")).ResponseCode);
	}
}
