/*
 * Hosts the main screen: a SlidingMenu side panel, a title bar, a bottom tab bar and a content
 * area that shows either a HomeFragment or a UserFragment. onCreate initialises ScreenUtil, sizes
 * the views, shows the masked stored phone number, binds one click listener, then picks the first
 * fragment from the fragment id kept in AppPrefs. onClick routes each click by view id and commits
 * one fragment transaction per click. The two booking rows open a service activity when AppPrefs
 * reports the logged-in state and otherwise open LoginActivity with a SERVICE_TYPE extra. A second
 * back press within two seconds ends the process.
 */
package com.example.new_demo_car.ui;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.new_demo_car.R;
import com.example.new_demo_car.storage.AppPrefs;
import com.example.new_demo_car.user.HomeFragment;
import com.example.new_demo_car.user.UserFragment;
import com.example.new_demo_car.util.ScreenUtil;
import com.example.new_demo_car.view.SlidingMenu;

public class MainActivity extends Activity implements View.OnClickListener {
	private SlidingMenu slidingMenu;

	private RelativeLayout titleLayout;
	private LinearLayout bottomLayout;
	private TextView addressText;
	private ImageView homeIcon;
	private ImageView userIcon;
	private LinearLayout homeLayout;
	private LinearLayout userLayout;
	private TextView homeText;
	private TextView userText;

	/**
	 * Created lazily by onClick and reused across tab switches; showHomeFragment and the
	 * fragment-id branch of onCreate overwrite them with new instances.
	 */
	private HomeFragment homeFragment;
	private UserFragment userFragment;

	private LinearLayout headLayout;
	private ImageView headIcon;
	private TextView nameText;

	private RelativeLayout homeRowLayout;
	private ImageView homeRowIcon;
	private ImageView homeArrow;
	private RelativeLayout userCenterLayout;
	private ImageView userCenterIcon;
	private ImageView userArrow;
	private RelativeLayout homeServiceLayout;
	private ImageView homeServiceIcon;
	private ImageView homeServiceArrow;
	private RelativeLayout storeServiceLayout;
	private ImageView storeServiceIcon;
	private ImageView storeServiceArrow;

	/**
	 * Scratch params reused for each view; the cast type follows the parent, so rows inside the
	 * menu's LinearLayout take LinearLayout.LayoutParams and the icons inside those RelativeLayout
	 * rows take RelativeLayout.LayoutParams.
	 */
	private LinearLayout.LayoutParams linearParams;
	private RelativeLayout.LayoutParams relativeParams;
	PopupWindow addressPopup;

	private Context context;

	/**
	 * Time in milliseconds of the last back press that showed the exit toast; 0 means none yet, so
	 * the first press always shows it.
	 */
	private long lastBackPressTime = 0;

	/**
	 * 为主体内容添加Fragment界面
	 */
	private void showHomeFragment() {
		titleLayout.setVisibility(View.VISIBLE);

		FragmentTransaction fragmentTransaction = getFragmentManager()
				.beginTransaction();

		// A fresh HomeFragment is made on every call, replacing whatever instance homeFragment
		// held.
		homeFragment = new HomeFragment();
		fragmentTransaction.replace(R.id.id_content, homeFragment);

		// commitAllowingStateLoss does not throw if the activity state has already been saved,
		// unlike commit; the change may then be lost when state is restored.
		fragmentTransaction.commitAllowingStateLoss();
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		slidingMenu = (SlidingMenu) findViewById(R.id.id_menu);

		// 主界面
		titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
		relativeParams = (RelativeLayout.LayoutParams) titleLayout
				.getLayoutParams();
		// Sizes are edited in place in onCreate before the first layout pass, so setLayoutParams
		// is never called.
		relativeParams.height = ScreenUtil.scale(88);
		bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
		linearParams = (LinearLayout.LayoutParams) bottomLayout
				.getLayoutParams();
		linearParams.height = ScreenUtil.scale(98);
		addressText = (TextView) findViewById(R.id.tv_address);
		homeIcon = (ImageView) findViewById(R.id.home_icon);
		linearParams = (LinearLayout.LayoutParams) homeIcon.getLayoutParams();
		linearParams.width = ScreenUtil.scale(50);
		linearParams.height = ScreenUtil.scale(50);
		userIcon = (ImageView) findViewById(R.id.user_icon);
		linearParams = (LinearLayout.LayoutParams) userIcon.getLayoutParams();
		linearParams.width = ScreenUtil.scale(50);
		linearParams.height = ScreenUtil.scale(50);
		homeLayout = (LinearLayout) findViewById(R.id.ll_home);
		userLayout = (LinearLayout) findViewById(R.id.ll_user);
		homeText = (TextView) findViewById(R.id.tv_home);
		homeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.scale(30));
		userText = (TextView) findViewById(R.id.tv_user);
		userText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.scale(30));

		// 侧滑菜单
		headLayout = (LinearLayout) findViewById(R.id.ll_head);
		linearParams = (LinearLayout.LayoutParams) headLayout
				.getLayoutParams();
		linearParams.height = ScreenUtil.scale(86);
		linearParams.setMargins(ScreenUtil.scale(50), ScreenUtil.scale(146),
				ScreenUtil.scale(50), ScreenUtil.scale(20));
		headIcon = (ImageView) findViewById(R.id.iv_head);
		linearParams = (LinearLayout.LayoutParams) headIcon.getLayoutParams();
		linearParams.width = ScreenUtil.scale(86);
		linearParams.height = ScreenUtil.scale(86);
		linearParams.setMargins(ScreenUtil.scale(0), ScreenUtil.scale(0),
				ScreenUtil.scale(40), ScreenUtil.scale(0));
		nameText = (TextView) findViewById(R.id.tv_name);
		// Each of the four menu rows gets a scaled height of 50 and side margins of 50; only this
		// first row carries a top margin of 92.
		homeRowLayout = (RelativeLayout) findViewById(R.id.rl_home);
		linearParams = (LinearLayout.LayoutParams) homeRowLayout
				.getLayoutParams();
		linearParams.height = ScreenUtil.scale(50);
		linearParams.setMargins(ScreenUtil.scale(50), ScreenUtil.scale(92),
				ScreenUtil.scale(50), ScreenUtil.scale(40));
		homeRowIcon = (ImageView) findViewById(R.id.iv_home);
		relativeParams = (RelativeLayout.LayoutParams) homeRowIcon
				.getLayoutParams();
		relativeParams.width = ScreenUtil.scale(50);
		relativeParams.height = ScreenUtil.scale(50);
		relativeParams.setMargins(ScreenUtil.scale(0), ScreenUtil.scale(0),
				ScreenUtil.scale(40), ScreenUtil.scale(0));
		homeArrow = (ImageView) findViewById(R.id.home_arrow);
		relativeParams = (RelativeLayout.LayoutParams) homeArrow
				.getLayoutParams();
		relativeParams.width = ScreenUtil.scale(30);
		relativeParams.height = ScreenUtil.scale(30);
		userCenterLayout = (RelativeLayout) findViewById(R.id.rl_user_center);
		linearParams = (LinearLayout.LayoutParams) userCenterLayout
				.getLayoutParams();
		linearParams.height = ScreenUtil.scale(50);
		linearParams.setMargins(ScreenUtil.scale(50), ScreenUtil.scale(0),
				ScreenUtil.scale(50), ScreenUtil.scale(40));
		userCenterIcon = (ImageView) findViewById(R.id.iv_user_center);
		relativeParams = (RelativeLayout.LayoutParams) userCenterIcon
				.getLayoutParams();
		relativeParams.width = ScreenUtil.scale(50);
		relativeParams.height = ScreenUtil.scale(50);
		relativeParams.setMargins(ScreenUtil.scale(0), ScreenUtil.scale(0),
				ScreenUtil.scale(40), ScreenUtil.scale(0));
		userArrow = (ImageView) findViewById(R.id.user_arrow);
		relativeParams = (RelativeLayout.LayoutParams) userArrow
				.getLayoutParams();
		relativeParams.width = ScreenUtil.scale(30);
		relativeParams.height = ScreenUtil.scale(30);
		homeServiceLayout = (RelativeLayout) findViewById(R.id.rl_booking1);
		linearParams = (LinearLayout.LayoutParams) homeServiceLayout
				.getLayoutParams();
		linearParams.height = ScreenUtil.scale(50);
		linearParams.setMargins(ScreenUtil.scale(50), ScreenUtil.scale(0),
				ScreenUtil.scale(50), ScreenUtil.scale(40));
		homeServiceIcon = (ImageView) findViewById(R.id.iv_home_service);
		relativeParams = (RelativeLayout.LayoutParams) homeServiceIcon
				.getLayoutParams();
		relativeParams.width = ScreenUtil.scale(50);
		relativeParams.height = ScreenUtil.scale(50);
		relativeParams.setMargins(ScreenUtil.scale(0), ScreenUtil.scale(0),
				ScreenUtil.scale(40), ScreenUtil.scale(0));
		homeServiceArrow = (ImageView) findViewById(R.id.home_service_arrow);
		relativeParams = (RelativeLayout.LayoutParams) homeServiceArrow
				.getLayoutParams();
		relativeParams.width = ScreenUtil.scale(30);
		relativeParams.height = ScreenUtil.scale(30);
		storeServiceLayout = (RelativeLayout) findViewById(R.id.rl_booking2);
		linearParams = (LinearLayout.LayoutParams) storeServiceLayout
				.getLayoutParams();
		linearParams.height = ScreenUtil.scale(50);
		linearParams.setMargins(ScreenUtil.scale(50), ScreenUtil.scale(0),
				ScreenUtil.scale(50), ScreenUtil.scale(40));
		storeServiceIcon = (ImageView) findViewById(R.id.iv_store_service);
		relativeParams = (RelativeLayout.LayoutParams) storeServiceIcon
				.getLayoutParams();
		relativeParams.width = ScreenUtil.scale(50);
		relativeParams.height = ScreenUtil.scale(50);
		relativeParams.setMargins(ScreenUtil.scale(0), ScreenUtil.scale(0),
				ScreenUtil.scale(40), ScreenUtil.scale(0));
		storeServiceArrow = (ImageView) findViewById(R.id.store_service_arrow);
		relativeParams = (RelativeLayout.LayoutParams) storeServiceArrow
				.getLayoutParams();
		relativeParams.width = ScreenUtil.scale(30);
		relativeParams.height = ScreenUtil.scale(30);
	}

	/**
	 * 显示用户的手机号码
	 */
	private void showUserName() {
		// Masks the stored number by keeping the first three characters and everything from index
		// 7, so 13812345678 becomes 138****5678; substring(7) needs at least seven characters, and
		// an empty value leaves the layout's text unchanged.
		if (!AppPrefs.getLoginPhoneNumber(this).equals("")) {
			nameText.setText(AppPrefs.getLoginPhoneNumber(this).substring(0, 3)
					+ "****"
					+ AppPrefs.getLoginPhoneNumber(this).substring(7,
							AppPrefs.getLoginPhoneNumber(this).length()));
		}
	}

	/**
	 * 为各个控件添加监听器
	 */
	private void bindListeners() {
		// This activity is the single listener for every row; onClick tells the rows apart by view
		// id.
		addressText.setOnClickListener(this);
		homeLayout.setOnClickListener(this);
		userLayout.setOnClickListener(this);
		homeRowLayout.setOnClickListener(this);
		userCenterLayout.setOnClickListener(this);
		homeServiceLayout.setOnClickListener(this);
		storeServiceLayout.setOnClickListener(this);
	}

	/**
	 * 点击位置弹出窗口
	 */
	private void showAddressPopup() {
		View popupView = LayoutInflater.from(this).inflate(
				R.layout.dialog_address, null);
		// A new full-screen popup is built on every address click and kept in addressPopup,
		// replacing any earlier reference.
		addressPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		addressPopup.setContentView(popupView);
		addressPopup.setFocusable(true);
		addressPopup.setOutsideTouchable(true);

		// The anchor view only supplies the window; Gravity.BOTTOM with offsets 0, 0 places the
		// popup at the bottom of that window.
		addressPopup.showAtLocation((View) findViewById(R.id.tv_address),
				Gravity.BOTTOM, 0, 0);

		// Any tap on the popup's root view goes to a MainDismissListener given this activity.
		popupView.setOnClickListener(new MainDismissListener(this));
	}

	/**
	 * 处理控件的点击事件
	 */
	@Override
	public void onClick(View view) {
		// One transaction is begun for every click and committed at the end; address and booking
		// clicks add no operation, so their commit is empty.
		FragmentTransaction fragmentTransaction = getFragmentManager()
				.beginTransaction();

		switch (view.getId()) {
		case R.id.tv_address:
			showAddressPopup();
			break;
		case R.id.rl_booking2:
			// The menu is toggled before the next activity starts, whichever branch runs.
			slidingMenu.toggle();
			// Only this exact stored login-state text counts as logged in; any other value routes
			// to LoginActivity.
			if (AppPrefs.getLoginState(this).equals("已登录")) {
				startActivity(new Intent(this, HomeStoreActivity.class));
			} else {
				Intent intent = new Intent(this, LoginActivity.class);
				// LoginActivity reads this extra into serviceType in its onCreate.
				intent.putExtra("SERVICE_TYPE", "store_service");
				startActivity(intent);
			}
			break;
		case R.id.rl_booking1:
			slidingMenu.toggle();
			if (AppPrefs.getLoginState(this).equals("已登录")) {
				startActivity(new Intent(this, HomeServiceActivity.class));
			} else {
				Intent intent = new Intent(this, LoginActivity.class);
				intent.putExtra("SERVICE_TYPE", "home_service");
				startActivity(intent);
			}
			break;
		case R.id.rl_user_center:
			// Menu rows (rl_home, rl_user_center) also toggle the menu, while the bottom tabs
			// (ll_home, ll_user) do not; the user page hides the title bar and the home page shows
			// it.
			titleLayout.setVisibility(View.GONE);
			userIcon.setBackgroundResource(R.drawable.user_select);
			homeIcon.setBackgroundResource(R.drawable.home_unselect);
			slidingMenu.toggle();

			if (userFragment == null) {
				userFragment = new UserFragment();
			}
			// replace removes the fragment currently in id_content and puts the cached one there.
			fragmentTransaction.replace(R.id.id_content, userFragment);

			break;
		case R.id.ll_home:
			homeIcon.setBackgroundResource(R.drawable.home_select);
			userIcon.setBackgroundResource(R.drawable.user_unselect);
			titleLayout.setVisibility(View.VISIBLE);

			if (homeFragment == null) {
				homeFragment = new HomeFragment();
			}
			fragmentTransaction.replace(R.id.id_content, homeFragment);

			break;
		case R.id.rl_home:
			homeIcon.setBackgroundResource(R.drawable.home_select);
			userIcon.setBackgroundResource(R.drawable.user_unselect);
			titleLayout.setVisibility(View.VISIBLE);
			slidingMenu.toggle();

			if (homeFragment == null) {
				homeFragment = new HomeFragment();
			}
			fragmentTransaction.replace(R.id.id_content, homeFragment);

			break;
		case R.id.ll_user:
			userIcon.setBackgroundResource(R.drawable.user_select);
			homeIcon.setBackgroundResource(R.drawable.home_unselect);
			titleLayout.setVisibility(View.GONE);

			if (userFragment == null) {
				userFragment = new UserFragment();
			}
			fragmentTransaction.replace(R.id.id_content, userFragment);

			break;
		default:
			break;
		}

		// Plain commit, unlike showHomeFragment's commitAllowingStateLoss, throws
		// IllegalStateException if the activity has already saved its state.
		fragmentTransaction.commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		context = this;

		ScreenUtil.init(this);
		initViews();
		// showUserName must follow initViews, because it writes to nameText, which initViews looks
		// up.
		showUserName();
		bindListeners();

		// 保存的界面标识为"2"时，显示我的界面并清除该标识
		if (AppPrefs.getFragmentId(this).equals("2")) {
			titleLayout.setVisibility(View.GONE);
			userIcon.setBackgroundResource(R.drawable.user_select);
			homeIcon.setBackgroundResource(R.drawable.home_unselect);

			FragmentTransaction fragmentTransaction = getFragmentManager()
					.beginTransaction();
			userFragment = new UserFragment();
			fragmentTransaction.replace(R.id.id_content, userFragment);
			fragmentTransaction.commit();

			// Clearing the id makes it a one-shot request: the next start of this activity opens
			// the home page unless the id is saved again.
			AppPrefs.clearFragmentId(this);
		} else {
			// Any stored id other than "2", including none, falls through to the home page.
			showHomeFragment();
		}

	}

	/**
	 * 重载返回键处理方法，连按两次退出整个应用
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		long currentTime = 0;
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& keyCode == KeyEvent.KEYCODE_BACK) {
			// Example: a first press 10000 ms after the stored time gives a gap of at least 2000,
			// so the toast shows and the new time is stored; a press 1500 ms later exits, one 2500
			// ms later would toast again.
			currentTime = System.currentTimeMillis();
			if ((currentTime - lastBackPressTime) >= (2 * 1000)) {
				Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
				lastBackPressTime = currentTime;
			} else {
				this.finish();
				// finish alone closes only this activity; System.exit(0) then ends the whole
				// process.
				System.exit(0);
			}

			// Returning true consumes the back key so the default handling does not also finish
			// the activity; other keys and non-down actions fall through to super.
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onResume() {
		// Repeats the masking of showUserName, so a number saved while another activity was in
		// front shows when this screen resumes.
		if (!AppPrefs.getLoginPhoneNumber(this).equals("")) {
			nameText.setText(AppPrefs.getLoginPhoneNumber(this).substring(0, 3)
					+ "****"
					+ AppPrefs.getLoginPhoneNumber(this).substring(7,
							AppPrefs.getLoginPhoneNumber(this).length()));
		}
		super.onResume();
	}

	/**
	 * Public with a single View parameter, the shape a layout onClick attribute requires; it opens
	 * or closes the side menu.
	 */
	public void toggleMenu(View view) {
		slidingMenu.toggle();
	}

}
