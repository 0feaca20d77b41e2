package com.example.new_demo_car.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.example.new_demo_car.R;
import com.example.new_demo_car.adapter.CarRecordAdapter;
import com.example.new_demo_car.bean.HistoryRecords;
import com.example.new_demo_car.util.ScreenUtil;

import java.util.ArrayList;

/**
 * The user's saved cars. Picking one makes it the current car and goes back to the page named by
 * the "Intent_Id" extra (see HistoryItemClickListener); the add button starts the car selection.
 */
public class CarRecordActivity extends Activity implements View.OnClickListener {

	Handler handler = new CarRecordHandler(this);
	ListView listView;
	CarRecordAdapter adapter;
	ArrayList<HistoryRecords> records;
	// 来源页面：HomeFragment、HomeService 或 HomeStore
	String fromPage;
	// 上门服务已选项目
	ArrayList<String> homeServiceIds;
	ArrayList<String> homeServiceNames;
	// 到店服务一级项目
	String projectId;
	String topTitle;
	// 到店服务已选项目，没有时为 null
	ArrayList<String> projectNameIds;
	ArrayList<String> projectNames;

	private RelativeLayout topLayout;
	private LinearLayout.LayoutParams topLayoutParams;
	private LinearLayout backLayout;
	private Button addButton;

	private void initViews() {
		topLayout = (RelativeLayout) findViewById(R.id.rl_top);
		topLayoutParams = (LinearLayout.LayoutParams) topLayout.getLayoutParams();
		// Runs after setContentView in onCreate; before that, findViewById finds nothing.
		topLayoutParams.height = ScreenUtil.dpToPx(88);
		backLayout = (LinearLayout) findViewById(R.id.ll_back);
		listView = (ListView) findViewById(R.id.listview);
		addButton = (Button) findViewById(R.id.bt_add_car);
	}

	private void bindListeners() {
		backLayout.setOnClickListener(this);
		addButton.setOnClickListener(this);
	}

	private void loadRecords() {
		// Every call starts a new thread, so a reload from onNewIntent can overlap a load still
		// running.
		new Thread(new CarRecordLoader(this)).start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			finish();
			break;
		case R.id.bt_add_car:
			// No extras are passed on. The source page details remain in this activity's fields,
			// which onNewIntent does not touch.
			startActivity(new Intent(this, SelectFirstCarActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_car_record);
		ScreenUtil.adapt(this);

		Intent intent = getIntent();
		// Any of these extras may be absent. The matching field then stays null.
		fromPage = intent.getStringExtra("Intent_Id");
		homeServiceIds = intent.getStringArrayListExtra("IdList");
		homeServiceNames = intent.getStringArrayListExtra("nameArray");
		projectId = intent.getStringExtra("Id");
		topTitle = intent.getStringExtra("TopTitle");
		projectNameIds = intent.getStringArrayListExtra("ProjectNameId");
		projectNames = intent.getStringArrayListExtra("ProjectName");

		// Order matters: the views must exist before listeners are bound, and both before records
		// arrive.
		initViews();
		bindListeners();
		loadRecords();
	}

	/**
	 * SelectedCarActivity comes back here after a car is added; the extras read in onCreate stay,
	 * and the list is loaded again to show the new car.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		loadRecords();
	}
}
