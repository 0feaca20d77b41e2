/*
 * Robolectric tests of MainActivity's own controls: the bottom bar, the sliding menu, the service
 * rows that check the login first, the masked phone in the menu header, the address popup and the
 * first back press. launch builds the activity and keeps its controller, and every test calls it
 * first, so click and background have an activity to work on. click advances the main looper's
 * clock after each tap, so that delayed work has run before assertions. A ShopServer is started
 * before each test, as in the other screen tests.
 */
package com.example.new_demo_car.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import android.widget.TextView;

import com.example.new_demo_car.R;
import com.example.new_demo_car.TestSupport;
import com.example.new_demo_car.storage.AppPrefs;
import com.example.new_demo_car.user.HomeFragment;
import com.example.new_demo_car.user.UserFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	/**
	 * Kept so a test can pause and resume the same activity, which menuHeaderMasksTheLoginPhone
	 * uses.
	 */
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
	}

	private void launch() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// Runs the work posted during creation, such as the first fragment transaction.
		ShadowLooper.idleMainLooper();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		// Advances the clock 300 ms, so runnables posted with a delay up to then also run.
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
	}

	private int background(int id) {
		// getCreatedFromResId gives the drawable resource the background was loaded from, so icon
		// state can be compared with R.drawable ids.
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
	}

	@Test
	public void bottomBarSwitchesFragmentsAndIcons() {
		launch();
		// The home fragment fills id_content from the start.
		assertTrue(activity.getFragmentManager().findFragmentById(R.id.id_content) instanceof HomeFragment);

		click(R.id.ll_user);
		assertTrue(activity.getFragmentManager().findFragmentById(R.id.id_content) instanceof UserFragment);
		assertEquals(R.drawable.user_select, background(R.id.user_icon));
		assertEquals(R.drawable.home_unselect, background(R.id.home_icon));
		// The title bar is hidden while the user tab shows.
		assertEquals(View.GONE, activity.findViewById(R.id.rl_title).getVisibility());

		click(R.id.ll_home);
		assertTrue(activity.getFragmentManager().findFragmentById(R.id.id_content) instanceof HomeFragment);
		assertEquals(R.drawable.home_select, background(R.id.home_icon));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_title).getVisibility());
	}

	/** Runs the menu's scroll animation as frames would (the host draws no frames). */
	private static void settle(View menu) {
		// 20 steps of 50 ms cover one second of clock. computeScroll after each step advances the
		// scroller as a drawn frame would.
		for (int i = 0; i < 20; i++) {
			ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
			menu.computeScroll();
		}
	}

	@Test
	public void menuOpensAndItsRowsSwitchFragments() {
		launch();
		View menu = activity.findViewById(R.id.id_menu);
		// When closed, the menu is scrolled off by a positive X; that value is kept to check that
		// it closes again.
		int closed = menu.getScrollX();
		assertTrue(closed > 0);
		// Called directly with a null view instead of through a click.
		activity.toggleMenu(null);
		settle(menu);
		// An open menu has scroll X 0.
		assertEquals(0, menu.getScrollX());

		click(R.id.rl_user_center);
		settle(menu);
		assertTrue(activity.getFragmentManager().findFragmentById(R.id.id_content) instanceof UserFragment);
		// Picking a menu row closes the menu back to the same offset.
		assertEquals(closed, menu.getScrollX());
		assertEquals(View.GONE, activity.findViewById(R.id.rl_title).getVisibility());
		click(R.id.rl_home);
		assertTrue(activity.getFragmentManager().findFragmentById(R.id.id_content) instanceof HomeFragment);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_title).getVisibility());
	}

	@Test
	public void serviceRowsAskForLoginWhenLoggedOut() {
		launch();
		// While logged out, each booking row opens the login tagged with the service it leads to.
		click(R.id.rl_booking1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("home_service", intent.getStringExtra("SERVICE_TYPE"));

		click(R.id.rl_booking2);
		intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("store_service", intent.getStringExtra("SERVICE_TYPE"));
	}

	@Test
	public void serviceRowsOpenServicesWhenLoggedIn() {
		// The login is saved before launch, so the rows see a logged-in user.
		AppPrefs.saveLoginInfo(RuntimeEnvironment.getApplication(), "已登录", "13812345678", "t");
		launch();
		click(R.id.rl_booking1);
		assertEquals(HomeServiceActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		click(R.id.rl_booking2);
		assertEquals(HomeStoreActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void menuHeaderMasksTheLoginPhone() {
		launch();
		assertEquals("未登录", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
		AppPrefs.saveLoginInfo(activity, "已登录", "13812345678", "t");
		// Pausing and resuming reruns onResume, which reads the login again and refreshes the
		// header.
		controller.pause().resume();
		assertEquals("138****5678", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
	}

	@Test
	public void addressPopupOpensAndClosesOnATap() {
		launch();
		click(R.id.tv_address);
		assertTrue(activity.addressPopup.isShowing());
		// A tap anywhere on the popup's content dismisses it.
		activity.addressPopup.getContentView().performClick();
		assertFalse(activity.addressPopup.isShowing());
	}

	@Test
	public void firstBackPressOnlyWarns() {
		launch();
		// onKeyDown is called directly. The first back press only shows the toast and leaves the
		// activity running.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}
}
