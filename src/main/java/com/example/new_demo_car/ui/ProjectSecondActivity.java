/*
 * Lists the second-level service items under one first-level item and lets the user check some
 * before moving on to store selection. onCreate reads the first-level id and the title, sets up
 * the views and listeners, then looks for a cached JSON array under "testJsonArray". With no cache
 * it starts ProjectSecondLoader on a new thread; otherwise it parses the array itself and posts
 * the result to messageHandler. bindAdapter turns the parsed projects into rows that each start
 * unchecked, and the place-order click goes on to StoreSelectActivity only when selectedIds is
 * non-empty.
 */
package com.example.new_demo_car.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.new_demo_car.R;
import com.example.new_demo_car.adapter.CheckableProjectAdapter;
import com.example.new_demo_car.bean.ProjectSecond;
import com.example.new_demo_car.util.CacheManager;
import com.example.new_demo_car.util.ScreenUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ProjectSecondActivity extends Activity implements View.OnClickListener {
	// 缓存工具
	CacheManager cacheStore;
	// 获取服务内容返回数据
	ArrayList<ProjectSecond> projects;
	// 选中的服务二级项目Id数组
	ArrayList<String> selectedIds = new ArrayList<String>();
	// 选中的服务二级项目名称数组
	ArrayList<String> selectedNames = null;
	/**
	 * Created with a reference to this activity when the object is constructed, so it already
	 * exists when onCreate posts to it.
	 */
	Handler messageHandler = new ProjectSecondHandler(this);
	// UI声明
	private RelativeLayout topBar;
	private LinearLayout backLayout;
	private TextView titleText;
	private ListView listView;
	private TextView placeOrderText;
	// 布局控制
	private RelativeLayout.LayoutParams layoutParams;
	// 服务二级项目列表数据对象
	private List<HashMap<String, Object>> itemData = null;
	// 自定义的复选框适配器
	private CheckableProjectAdapter projectAdapter;
	// Intent中传递过来的数据
	// 本页顶端标题
	private String topTitle;
	// 服务一级项目Id
	String itemId;

	// 初始化界面
	private void initViews() {
		topBar = (RelativeLayout) findViewById(R.id.rl_top);
		// Here the top bar's params are cast to RelativeLayout.LayoutParams, so in this layout its
		// parent must be a RelativeLayout; only its height is set.
		layoutParams = (android.widget.RelativeLayout.LayoutParams) topBar
				.getLayoutParams();
		layoutParams.height = ScreenUtil.scale(88);
		backLayout = (LinearLayout) findViewById(R.id.ll_back);
		titleText = (TextView) findViewById(R.id.tv_top_title);
		// 设置顶端标题
		titleText.setText(topTitle);
		listView = (ListView) findViewById(R.id.listview);
		placeOrderText = (TextView) findViewById(R.id.tv_place_order);
	}

	// 监听事件绑定
	private void bindListeners() {
		backLayout.setOnClickListener(this);
		placeOrderText.setOnClickListener(this);
	}

	// 服务二级项目信息获取
	private void loadData() {
		// Each call starts a new thread running ProjectSecondLoader, with this activity passed in.
		new Thread(new ProjectSecondLoader(ProjectSecondActivity.this)).start();
	}

	// 数据绑定
	final void bindAdapter() {
		// Each row map holds the project's Name under "item_tv" and false under "item_cb", the
		// keys the adapter maps to R.id.textview and R.id.cb.
		itemData = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < projects.size(); i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("item_tv", projects.get(i).Name);
			map.put("item_cb", false);
			itemData.add(map);
			// The adapter, selectedNames and the item click listener are all assigned inside the
			// loop, so after the last pass selectedNames is a fresh empty list; with no projects
			// the loop never runs, no adapter is set and selectedNames stays null.
			projectAdapter = new CheckableProjectAdapter(
					ProjectSecondActivity.this, itemData,
					R.layout.item_project_second, new String[] { "item_tv",
							"item_cb" }, new int[] { R.id.textview, R.id.cb });
			listView.setAdapter(projectAdapter);
			selectedNames = new ArrayList<String>();

			listView.setOnItemClickListener(new ProjectSecondItemClickListener(
					ProjectSecondActivity.this));
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 后退按钮监听事件
		case R.id.ll_back:
			finish();
			break;
		// 下单按钮监听事件
		case R.id.tv_place_order:
			// 选中服务二级项目Id大小为0时（既没有选择任何服务内容），不许进行下一步
			if (selectedIds.size() == 0) {
				Toast.makeText(ProjectSecondActivity.this, "请先选择服务内容", 10)
						.show();
			} else {
				// Intent中传递选中的服务二级项目Id和名称
				Intent intent = new Intent(ProjectSecondActivity.this,
						StoreSelectActivity.class);
				// Ids go under "ProjectNameId" and names under "ProjectName", both passed as they
				// stand at the moment of the click.
				intent.putStringArrayListExtra("ProjectNameId", selectedIds);
				intent.putStringArrayListExtra("ProjectName", selectedNames);
				startActivity(intent);
				break;

			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去除标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_project_second);
		// Intent中获取传递过来的一级项目Id和标题
		Intent intent = this.getIntent();
		itemId = intent.getStringExtra("Id");
		topTitle = intent.getStringExtra("TopTitle");
		// 获取缓存对象
		cacheStore = CacheManager.getInstance(this);
		// 获取服务二级项目缓存数据
		JSONArray array = cacheStore.getAsJSONArray("testJsonArray");
		// ScreenUtil.init comes before initViews, whose top-bar height uses ScreenUtil.scale.
		ScreenUtil.init(ProjectSecondActivity.this);
		// 初始化界面
		initViews();
		// 绑定监听事件
		bindListeners();
		//判断缓存中是否有缓存数据，无则重新获取，有则拿缓存中的数据作为服务二级项目信息
		if (array == null) {
			// Without a cached array, the data comes from the background loader instead of being
			// parsed here.
			loadData();
		} else {
			try {
				// parseList turns the cached JSONArray into the projects list, and a JSONException
				// from it is caught below.
				projects = ProjectSecond.parseList(array);
				// The cached path posts message what = 1 with the parsed list to messageHandler,
				// the same handler the screen is fed through. If parsing fails, it posts 4, as the
				// loader does.
				Message msg = new Message();
				msg.what = 1;
				msg.obj = projects;
				messageHandler.sendMessage(msg);
			} catch (JSONException e) {

				e.printStackTrace();
				messageHandler.sendEmptyMessage(4);
			}
		}
	}
}
