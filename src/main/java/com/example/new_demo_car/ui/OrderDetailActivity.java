/*
 * Shows one order's details from values the previous screen put into the starting Intent, and
 * links on to that order's report. onCreate first copies every extra into fields. initViews then
 * finds the views, gives the rows fixed scaled heights and builds the parts list. bindData copies
 * the string fields into their TextViews, and bindListeners wires the back area and the report
 * button. The order matters: initViews needs the three part lists already read, bindData needs the
 * views initViews found, and the order id read here is handed on unchanged under the same key
 * "Id".
 */
package com.example.new_demo_car.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.new_demo_car.R;
import com.example.new_demo_car.adapter.OrderDetailAdapter;
import com.example.new_demo_car.util.ScreenUtil;

import java.util.ArrayList;

/**
 * The activity is its own click listener, so a single onClick serves both clickable views and
 * tells them apart by view id.
 */
public class OrderDetailActivity extends Activity implements View.OnClickListener {
	// 订单编号
	private String orderId;
	// UI组件声明
	private RelativeLayout topBar;
	private LinearLayout backLayout;
	private TextView carInfoText;
	private RelativeLayout usernameRow;
	private RelativeLayout carTypeRow;
	private RelativeLayout plateNumberRow;
	private TextView orderInfoText;
	private RelativeLayout externalOrderRow;
	private RelativeLayout maintenanceTimeRow;
	private RelativeLayout orderStateRow;
	private RelativeLayout orderFeeRow;
	private RelativeLayout actuallyPayRow;
	private RelativeLayout payMethodRow;
	private TextView projectInfoText;
	private LinearLayout columnLayout;
	private Button reportButton;

	private TextView usernameText;
	private TextView carNameText;
	private TextView plateNumberText;
	private TextView externalOrderText;
	private TextView maintenanceTimeText;
	private TextView orderStateText;
	private TextView orderFeeText;
	private TextView actuallyPayText;
	private TextView payMethodText;

	private ListView partListView;
	private TextView projectNameText;
	// 布局控制
	private LinearLayout.LayoutParams layoutParams;

	// Intent中传递过来的数据
	private String userName;
	private String carType;
	private String plateNumber;
	private String externalOrderId;
	private String maintenanceTime;
	private String orderState;
	private String orderFee;
	private String actuallyPay;
	private String payMethod;
	private String projectName;

	// 配件名数组
	private ArrayList<String> partNames = new ArrayList<String>();
	// 配件型号数组
	private ArrayList<String> partTypeNames = new ArrayList<String>();
	// 配件价格数组
	private ArrayList<String> prices = new ArrayList<String>();

	// 初始化UI界面
	private void initViews() {
		// Each view below has its params cast to LinearLayout.LayoutParams, so each must sit
		// directly inside a LinearLayout in activity_order_detail; the one layoutParams field is
		// reused for every view in turn, and heights are fixed scaled values: 88 for the top bar,
		// 80 for the car type row and 70 for every other row.
		topBar = (RelativeLayout) findViewById(R.id.rl_top);
		layoutParams = (android.widget.LinearLayout.LayoutParams) topBar
				.getLayoutParams();
		layoutParams.height = ScreenUtil.scale(88);
		backLayout = (LinearLayout) findViewById(R.id.ll_back);
		carInfoText = (TextView) findViewById(R.id.car_info);
		layoutParams = (android.widget.LinearLayout.LayoutParams) carInfoText
				.getLayoutParams();
		layoutParams.height = ScreenUtil.scale(70);

		usernameRow = (RelativeLayout) findViewById(R.id.rl_username);
		layoutParams = (android.widget.LinearLayout.LayoutParams) usernameRow
				.getLayoutParams();
		layoutParams.height = ScreenUtil.scale(70);

		usernameText = (TextView) findViewById(R.id.tv_username);
		carTypeRow = (RelativeLayout) findViewById(R.id.rl_car_type);
		layoutParams = (android.widget.LinearLayout.LayoutParams) carTypeRow
				.getLayoutParams();
		layoutParams.height = ScreenUtil.scale(80);
		carNameText = (TextView) findViewById(R.id.tv_carname);
		plateNumberRow = (RelativeLayout) findViewById(R.id.rl_car_platenumber);
		layoutParams = (android.widget.LinearLayout.LayoutParams) plateNumberRow
				.getLayoutParams();
		layoutParams.height = ScreenUtil.scale(70);

		plateNumberText = (TextView) findViewById(R.id.tv_car_platenumber);
		orderInfoText = (TextView) findViewById(R.id.tv_order_info);
		layoutParams = (android.widget.LinearLayout.LayoutParams) orderInfoText
				.getLayoutParams();
		layoutParams.height = ScreenUtil.scale(70);
		externalOrderText = (TextView) findViewById(R.id.tv_external_orderid);
		externalOrderRow = (RelativeLayout) findViewById(R.id.rl_external_orderid);
		layoutParams = (android.widget.LinearLayout.LayoutParams) externalOrderRow
				.getLayoutParams();
		layoutParams.height = ScreenUtil.scale(70);
		maintenanceTimeText = (TextView) findViewById(R.id.tv_maintenance_time);
		maintenanceTimeRow = (RelativeLayout) findViewById(R.id.rl_maintenance_time);
		layoutParams = (android.widget.LinearLayout.LayoutParams) maintenanceTimeRow
				.getLayoutParams();
		layoutParams.height = ScreenUtil.scale(70);
		orderStateText = (TextView) findViewById(R.id.tv_order_state);
		orderStateRow = (RelativeLayout) findViewById(R.id.rl_order_state);
		layoutParams = (android.widget.LinearLayout.LayoutParams) orderStateRow
				.getLayoutParams();
		layoutParams.height = ScreenUtil.scale(70);
		orderFeeText = (TextView) findViewById(R.id.tv_order_fee);
		orderFeeRow = (RelativeLayout) findViewById(R.id.rl_order_fee);
		layoutParams = (android.widget.LinearLayout.LayoutParams) orderFeeRow
				.getLayoutParams();
		layoutParams.height = ScreenUtil.scale(70);
		actuallyPayText = (TextView) findViewById(R.id.tv_actually_pay);
		actuallyPayRow = (RelativeLayout) findViewById(R.id.rl_actually_pay);
		layoutParams = (android.widget.LinearLayout.LayoutParams) actuallyPayRow
				.getLayoutParams();
		layoutParams.height = ScreenUtil.scale(70);
		payMethodText = (TextView) findViewById(R.id.tv_pay_method);
		payMethodRow = (RelativeLayout) findViewById(R.id.rl_pay_method);
		layoutParams = (android.widget.LinearLayout.LayoutParams) payMethodRow
				.getLayoutParams();
		layoutParams.height = ScreenUtil.scale(70);
		projectInfoText = (TextView) findViewById(R.id.tv_project_info);
		layoutParams = (android.widget.LinearLayout.LayoutParams) projectInfoText
				.getLayoutParams();
		layoutParams.height = ScreenUtil.scale(70);
		columnLayout = (LinearLayout) findViewById(R.id.ll_column);
		layoutParams = (android.widget.LinearLayout.LayoutParams) columnLayout
				.getLayoutParams();
		layoutParams.height = ScreenUtil.scale(70);
		projectNameText = (TextView) findViewById(R.id.tv_projectName);

		reportButton = (Button) findViewById(R.id.bt_report);
		partListView = (ListView) findViewById(R.id.listview);
		android.view.ViewGroup.LayoutParams listViewParams = partListView
				.getLayoutParams();
		// The list height is computed from the count rather than measured: three part names give 3
		// * ScreenUtil.scale(80), and an empty list gives a height of zero.
		listViewParams.height = partNames.size() * ScreenUtil.scale(80);
		partListView.setLayoutParams(listViewParams);
		// The adapter gets the lists in the order type names, names, prices, while the height
		// above counts only partNames.
		OrderDetailAdapter adapter = new OrderDetailAdapter(
				OrderDetailActivity.this, partTypeNames, partNames, prices);
		partListView.setAdapter(adapter);
	}

	// 数据显示，将Intent传递过来的数据显示即可
	private void bindData() {
		// getStringExtra returns null for a key the Intent lacks, and no default text is put in
		// its place.
		usernameText.setText(userName);
		carNameText.setText(carType);
		plateNumberText.setText(plateNumber);
		externalOrderText.setText(externalOrderId);
		maintenanceTimeText.setText(maintenanceTime);
		orderStateText.setText(orderState);
		orderFeeText.setText(orderFee);
		actuallyPayText.setText(actuallyPay);
		payMethodText.setText(payMethod);
		projectNameText.setText(projectName);
	}

	private void bindListeners() {
		backLayout.setOnClickListener(this);
		reportButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The case ids must match the views registered in bindListeners: ll_back closes this
		// screen, and bt_report opens the report screen.
		switch (v.getId()) {
		case R.id.ll_back:
			finish();
			break;
		case R.id.bt_report:
			Intent intent = new Intent(OrderDetailActivity.this,
					ReportActvity.class);
			// ReportActvity reads this same "Id" key back in its onCreate; if this screen got no
			// Id extra, null is passed on.
			intent.putExtra("Id", orderId);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去除标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature is called before setContentView, as Android requires for window
		// features.
		setContentView(R.layout.activity_order_detail);
		// Intent中获取传递的数据
		Intent intent = this.getIntent();
		// Every extra is read before initViews runs, because initViews sizes and fills the parts
		// list from these fields.
		orderId = intent.getStringExtra("Id");
		userName = intent.getStringExtra("UserName");
		carType = intent.getStringExtra("CarType");
		plateNumber = intent.getStringExtra("PlateNumber");
		externalOrderId = intent.getStringExtra("ExternalOrderId");
		maintenanceTime = intent.getStringExtra("MaintenanceTime");
		orderState = intent.getStringExtra("OrderState");
		orderFee = intent.getStringExtra("OrderFee");
		actuallyPay = intent.getStringExtra("ActuallyPay");
		payMethod = intent.getStringExtra("PayMethod");

		// These replace the empty lists the fields started with; initViews calls partNames.size(),
		// so the starting Intent has to carry PartNamearrayList.
		partNames = intent.getStringArrayListExtra("PartNamearrayList");
		partTypeNames = intent.getStringArrayListExtra("PartTypeNamearrayList");
		prices = intent.getStringArrayListExtra("PricearrayList");
		projectName = intent.getStringExtra("ProjectName");

		// This comes before initViews, where every ScreenUtil.scale call on this screen is made.
		ScreenUtil.init(OrderDetailActivity.this);
		// 初始化界面
		initViews();
		// 绑定数据
		bindData();
		// 绑定监听事件
		bindListeners();
	}
}
