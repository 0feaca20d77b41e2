/*
 * Reads the chosen service codes from the "IdList" extra, loads their parts on a
 * FirstServiceLoader thread, and shows the running total. Part prices are not held here: they sit
 * in seventeen SharedPreferences files, and this activity listens on all of them from onCreate
 * until onDestroy, so any price change redraws the total. The next button opens HomeOrderActivity
 * with no extras, because the chosen part ids are kept in IdPrefs.
 */
package com.example.new_demo_car.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.new_demo_car.R;
import com.example.new_demo_car.bean.First;
import com.example.new_demo_car.storage.PricePrefs;
import com.example.new_demo_car.util.ScreenUtil;

import java.util.ArrayList;

/**
 * Home service, step 2: lists the parts of the chosen service items with their total, then goes
 * on to the booking form (HomeOrderActivity).
 */
public class HomeOrderInfoActivity extends Activity implements View.OnClickListener,
		SharedPreferences.OnSharedPreferenceChangeListener {

	Handler handler = new OrderInfoHandler(this);
	// 服务项目编码，以逗号连接，如 "1,3"
	String typeId;
	ArrayList<First> firsts;
	ListView listView;

	private RelativeLayout topLayout;
	private LinearLayout.LayoutParams topLayoutParams;
	private LinearLayout backLayout;
	private TextView totalText;
	private Button nextButton;

	private void initViews() {
		topLayout = (RelativeLayout) findViewById(R.id.rl_top);
		topLayoutParams = (LinearLayout.LayoutParams) topLayout.getLayoutParams();
		topLayoutParams.height = ScreenUtil.dpToPx(88);
		backLayout = (LinearLayout) findViewById(R.id.ll_back);
		listView = (ListView) findViewById(R.id.listview);
		totalText = (TextView) findViewById(R.id.tv_total_price);
		nextButton = (Button) findViewById(R.id.bt_next);
	}

	private void bindListeners() {
		backLayout.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		// PartAdapter and the spinner listeners keep each part's price in its PricePrefs slot
		// (files "price1" to "price17"); every change there updates the total.
		for (int i = 1; i <= 17; i++) {
			getSharedPreferences("price" + i, MODE_PRIVATE).registerOnSharedPreferenceChangeListener(this);
		}
	}

	private void loadServices() {
		new Thread(new FirstServiceLoader(this)).start();
	}

	/** 合计：各零件价格之和 */
	private int totalPrice() {
		// Adds all seventeen slots as int; an unused slot is assumed to read as 0 and add nothing.
		return PricePrefs.getPrice1(this) + PricePrefs.getPrice2(this) + PricePrefs.getPrice3(this)
				+ PricePrefs.getPrice4(this) + PricePrefs.getPrice5(this) + PricePrefs.getPrice6(this)
				+ PricePrefs.getPrice7(this) + PricePrefs.getPrice8(this) + PricePrefs.getPrice9(this)
				+ PricePrefs.getPrice10(this) + PricePrefs.getPrice11(this) + PricePrefs.getPrice12(this)
				+ PricePrefs.getPrice13(this) + PricePrefs.getPrice14(this) + PricePrefs.getPrice15(this)
				+ PricePrefs.getPrice16(this) + PricePrefs.getPrice17(this);
	}

	private void showTotal() {
		// Prices are whole numbers, so ".00" is appended, e.g. slots of 120 and 35 show
		// "合计：￥155.00".
		totalText.setText("合计：￥" + totalPrice() + ".00");
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// The key is ignored and the whole sum is recomputed, so a change in any slot gives the
		// same result.
		showTotal();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			finish();
			break;
		case R.id.bt_next:
			// No extras are passed; HomeOrderActivity reads the chosen parts from IdPrefs.
			startActivity(new Intent(this, HomeOrderActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_home_order_info);
		ScreenUtil.adapt(this);

		// The service codes from the previous page become the comma-joined string that
		// FirstServiceLoader sends.
		typeId = StoreOrderActivity.joinWithComma(getIntent().getStringArrayListExtra("IdList"));

		initViews();
		bindListeners();
		// Shown before loading, so prices already stored from earlier selections appear at once.
		showTotal();
		loadServices();
	}

	@Override
	protected void onDestroy() {
		// Unregisters from the same seventeen files registered in bindListeners, so no change
		// reaches this activity after it is destroyed.
		for (int i = 1; i <= 17; i++) {
			getSharedPreferences("price" + i, MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(this);
		}
		super.onDestroy();
	}
}
