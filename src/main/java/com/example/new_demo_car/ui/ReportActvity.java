/*
 * Shows the report for one order, whose id arrives in the "Id" extra that OrderDetailActivity
 * sets. onCreate prepares ScreenUtil, reads the id, sizes and styles the header views, and
 * registers clicks on seven project tabs and the back area. It then starts ReportLoader on a new
 * thread. A tab click colours that tab #ff5500, turns the other six #000000 and scrolls reportList
 * to a position fixed for that tab.
 */
package com.example.new_demo_car.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.new_demo_car.R;
import com.example.new_demo_car.adapter.ReportAdapter;
import com.example.new_demo_car.bean.Report;
import com.example.new_demo_car.util.ScreenUtil;

import java.util.ArrayList;

/**
 * The activity is its own click listener, so a single onClick serves the back area and all seven
 * tabs, told apart by view id.
 */
public class ReportActvity extends Activity implements View.OnClickListener {
	// 订单id
	String orderId;
	// UI声明
	private RelativeLayout topBar;
	private LinearLayout backLayout;
	private RelativeLayout reportRow;
	private TextView nameText;
	private TextView scoreText;
	private TextView pointText;
	ListView reportList;
	ReportAdapter reportAdapter;

	// 服务项目名数组
	ArrayList<String> itemNames = new ArrayList<String>();
	// 服务项目服务类别数组
	ArrayList<String> itemTypes = new ArrayList<String>();
	// 报告数据数组
	ArrayList<Report> reports;
	private TextView projectTab1;
	private TextView projectTab2;
	private TextView projectTab3;
	private TextView projectTab4;
	private TextView projectTab5;
	private TextView projectTab6;
	private TextView projectTab7;

	// 布局控制
	private LinearLayout.LayoutParams layoutParams;
	private android.widget.RelativeLayout.LayoutParams textParams;
	/**
	 * The field initializer runs when the activity object is constructed, before onCreate, and
	 * passes in a reference to this activity.
	 */
	Handler handler = new ReportHandler(this);

	// UI初始化
	private void initViews() {
		// The top bar and the report block are cast to LinearLayout.LayoutParams, so both must sit
		// inside a LinearLayout; they get fixed scaled heights of 88 and 337.
		topBar = (RelativeLayout) findViewById(R.id.rl_top);
		layoutParams = (android.widget.LinearLayout.LayoutParams) topBar
				.getLayoutParams();
		layoutParams.height = ScreenUtil.scale(88);
		backLayout = (LinearLayout) findViewById(R.id.ll_back);
		reportRow = (RelativeLayout) findViewById(R.id.rl_report);
		layoutParams = (android.widget.LinearLayout.LayoutParams) reportRow
				.getLayoutParams();
		layoutParams.height = ScreenUtil.scale(337);

		nameText = (TextView) findViewById(R.id.tv_name);
		// The three texts sit inside a RelativeLayout instead; their margins are scaled left, top,
		// right, bottom, so the name gets 15, 80, 15, 0 and the point text gets 15, 10, 15, 15.
		textParams = (android.widget.RelativeLayout.LayoutParams) nameText
				.getLayoutParams();
		textParams.setMargins(ScreenUtil.scale(15), ScreenUtil.scale(80),
				ScreenUtil.scale(15), ScreenUtil.scale(0));
		// COMPLEX_UNIT_PX makes the scaled number a raw pixel size, so the text follows
		// ScreenUtil.scale and not the user's font-size setting.
		nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.scale(35));
		scoreText = (TextView) findViewById(R.id.tv_score);
		textParams = (android.widget.RelativeLayout.LayoutParams) scoreText
				.getLayoutParams();
		textParams.setMargins(ScreenUtil.scale(15), ScreenUtil.scale(10),
				ScreenUtil.scale(15), ScreenUtil.scale(0));
		scoreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.scale(30));
		pointText = (TextView) findViewById(R.id.tv_poiont);
		textParams = (android.widget.RelativeLayout.LayoutParams) pointText
				.getLayoutParams();
		textParams.setMargins(ScreenUtil.scale(15), ScreenUtil.scale(10),
				ScreenUtil.scale(15), ScreenUtil.scale(15));
		pointText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.scale(30));

		reportList = (ListView) findViewById(R.id.listview);

		// The seven tabs are plain TextViews; after any tab click, exactly one of them shows
		// #ff5500.
		projectTab1 = (TextView) findViewById(R.id.tv_project1);
		projectTab2 = (TextView) findViewById(R.id.tv_project2);
		projectTab3 = (TextView) findViewById(R.id.tv_project3);
		projectTab4 = (TextView) findViewById(R.id.tv_project4);
		projectTab5 = (TextView) findViewById(R.id.tv_project5);
		projectTab6 = (TextView) findViewById(R.id.tv_project6);
		projectTab7 = (TextView) findViewById(R.id.tv_project7);
	}

	private void initData() {

	}

	// 监听事件绑定
	private void bindListeners() {
		projectTab1.setOnClickListener(this);
		projectTab2.setOnClickListener(this);
		projectTab3.setOnClickListener(this);
		projectTab4.setOnClickListener(this);
		projectTab5.setOnClickListener(this);
		projectTab6.setOnClickListener(this);
		projectTab7.setOnClickListener(this);
		backLayout.setOnClickListener(this);
	}

	// 获取报告信息
	private void loadReport() {
		// The loader starts last in onCreate, after all views have been found and all listeners
		// bound, and it gets this activity as its argument.
		new Thread(new ReportLoader(ReportActvity.this)).start();
	}

	@Override
	public void onClick(View v) {
		// setSelection positions are constants per tab, 0, 11, 23, 36, 43, 63 and 67 for tabs one
		// to seven, and they do not depend on what ReportLoader returned.
		switch (v.getId()) {
		// 后退按钮监听事件
		case R.id.ll_back:
			finish();
			break;
		// Every case resets the other six tabs by name, so adding a tab means a new case here plus
		// a reset line in every existing case.
		case R.id.tv_project1:
			projectTab1.setTextColor(Color.parseColor("#ff5500"));
			projectTab2.setTextColor(Color.parseColor("#000000"));
			projectTab3.setTextColor(Color.parseColor("#000000"));
			projectTab4.setTextColor(Color.parseColor("#000000"));
			projectTab5.setTextColor(Color.parseColor("#000000"));
			projectTab6.setTextColor(Color.parseColor("#000000"));
			projectTab7.setTextColor(Color.parseColor("#000000"));
			reportList.setSelection(0);
			break;
		case R.id.tv_project2:
			projectTab2.setTextColor(Color.parseColor("#ff5500"));
			projectTab1.setTextColor(Color.parseColor("#000000"));
			projectTab3.setTextColor(Color.parseColor("#000000"));
			projectTab4.setTextColor(Color.parseColor("#000000"));
			projectTab5.setTextColor(Color.parseColor("#000000"));
			projectTab6.setTextColor(Color.parseColor("#000000"));
			projectTab7.setTextColor(Color.parseColor("#000000"));
			reportList.setSelection(11);
			break;
		case R.id.tv_project3:
			projectTab3.setTextColor(Color.parseColor("#ff5500"));
			projectTab1.setTextColor(Color.parseColor("#000000"));
			projectTab2.setTextColor(Color.parseColor("#000000"));
			projectTab4.setTextColor(Color.parseColor("#000000"));
			projectTab5.setTextColor(Color.parseColor("#000000"));
			projectTab6.setTextColor(Color.parseColor("#000000"));
			projectTab7.setTextColor(Color.parseColor("#000000"));
			reportList.setSelection(23);
			break;
		case R.id.tv_project4:
			projectTab4.setTextColor(Color.parseColor("#ff5500"));
			projectTab1.setTextColor(Color.parseColor("#000000"));
			projectTab2.setTextColor(Color.parseColor("#000000"));
			projectTab3.setTextColor(Color.parseColor("#000000"));
			projectTab5.setTextColor(Color.parseColor("#000000"));
			projectTab6.setTextColor(Color.parseColor("#000000"));
			projectTab7.setTextColor(Color.parseColor("#000000"));
			reportList.setSelection(36);
			break;
		case R.id.tv_project5:
			projectTab5.setTextColor(Color.parseColor("#ff5500"));
			projectTab1.setTextColor(Color.parseColor("#000000"));
			projectTab2.setTextColor(Color.parseColor("#000000"));
			projectTab3.setTextColor(Color.parseColor("#000000"));
			projectTab4.setTextColor(Color.parseColor("#000000"));
			projectTab6.setTextColor(Color.parseColor("#000000"));
			projectTab7.setTextColor(Color.parseColor("#000000"));
			reportList.setSelection(43);
			break;
		case R.id.tv_project6:
			projectTab6.setTextColor(Color.parseColor("#ff5500"));
			projectTab1.setTextColor(Color.parseColor("#000000"));
			projectTab2.setTextColor(Color.parseColor("#000000"));
			projectTab3.setTextColor(Color.parseColor("#000000"));
			projectTab4.setTextColor(Color.parseColor("#000000"));
			projectTab5.setTextColor(Color.parseColor("#000000"));
			projectTab7.setTextColor(Color.parseColor("#000000"));
			reportList.setSelection(63);
			break;
		case R.id.tv_project7:
			projectTab7.setTextColor(Color.parseColor("#ff5500"));
			projectTab1.setTextColor(Color.parseColor("#000000"));
			projectTab2.setTextColor(Color.parseColor("#000000"));
			projectTab3.setTextColor(Color.parseColor("#000000"));
			projectTab4.setTextColor(Color.parseColor("#000000"));
			projectTab5.setTextColor(Color.parseColor("#000000"));
			projectTab6.setTextColor(Color.parseColor("#000000"));
			reportList.setSelection(67);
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
		setContentView(R.layout.activity_report);

		// ScreenUtil.init comes before initViews, which makes every scale call for heights,
		// margins and text sizes.
		ScreenUtil.init(ReportActvity.this);
		// 获取Intent中传递过来的报告的订单id
		orderId = getIntent().getStringExtra("Id");
		// 初始化界面
		initViews();
		// 初始化数据
		initData();
		// 监听事件绑定
		bindListeners();
		// 加载报告
		loadReport();
	}
}
