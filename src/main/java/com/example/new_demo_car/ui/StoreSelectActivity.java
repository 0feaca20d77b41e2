/*
 * Lets the user pick a store for the projects passed in the intent. onCreate keeps the project id
 * and name lists, sets up a location-tracking map and starts an AreaLoader thread; loadStores
 * starts a StoreListLoader thread for a given area id. Both loaders receive this activity and can
 * reach handler and the package-visible list, spinner and adapter fields. The activity forwards
 * its own lifecycle calls to the map.
 */
package com.example.new_demo_car.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.example.new_demo_car.R;
import com.example.new_demo_car.adapter.AreaAdapter;
import com.example.new_demo_car.bean.Area;
import com.example.new_demo_car.bean.StoreList;
import com.example.new_demo_car.util.ScreenUtil;

import java.util.ArrayList;

public class StoreSelectActivity extends Activity implements View.OnClickListener {
	
	ArrayList<String> projectNameIds;//项目id集合
	ArrayList<String> projectNames;
	ArrayList<Area> areas;//地区集合
	ArrayList<StoreList> stores;//门店集合
	private RelativeLayout topBar;//顶部bar
	private LinearLayout backLayout;//返回键
	Spinner areaSpinner;//地区选择
	ListView storeListView;//门店选择
	AreaAdapter areaAdapter;//地区选择适配器
	StoreListAdapter storeListAdapter;//门店适配器
	BaiduMap baiduMap;
	MapView mapView = null;
	private LocationClient locationClient;
	boolean isFirstLocate = true;
	LinearLayout.LayoutParams topParams;
	RelativeLayout.LayoutParams iconParams;
	Handler handler=new StoreSelectHandler(this);
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_store_select);
		Intent intent = this.getIntent();
		// getExtras() must return a bundle, so the launching intent has to carry extras.
		projectNameIds=intent.getExtras().getStringArrayList("ProjectNameId");
		projectNames=intent.getExtras().getStringArrayList("ProjectName");
    	ScreenUtil.adjustStatusBar(this);
		initViews();//初始化
		bindListeners();//绑定监听
		loadAreas();//导入地区信息
	}
	
	private void initViews(){//获取控件
		topBar = (RelativeLayout) this.findViewById(R.id.rl_top);
        // topParams is reused: the bar is set to 88 dp, then the field is pointed at the map's
        // params for 350 dp; both casts need a LinearLayout parent.
        topParams = (LinearLayout.LayoutParams) topBar.getLayoutParams();
        topParams.height = ScreenUtil.dpToPx(88);
		backLayout=(LinearLayout) this.findViewById(R.id.ll_back);
		areaSpinner=(Spinner)findViewById(R.id.sp_area);
		storeListView=(ListView)findViewById(R.id.listview);
		mapView = (MapView) findViewById(R.id.bmapView);//百度地图
        topParams = (LinearLayout.LayoutParams)mapView.getLayoutParams();
        topParams.height = ScreenUtil.dpToPx(350);
		mapView.removeViewAt(1);
    	baiduMap = mapView.getMap();
    	baiduMap.setMyLocationEnabled(true);
    	// The maximum zoom is given first, so the zoom level stays between 16 and 20.
    	baiduMap.setMaxAndMinZoomLevel(20, 16);
    	locationClient = new LocationClient(this);
    	// The listener receives this activity twice and two fixed numbers; it gets updates once
    	// locationClient starts.
    	locationClient.registerLocationListener(new MapLocationListener(this, this, 31.34299722, 121.47855833));
    	LocationClientOption option = new LocationClientOption();
    	option.setOpenGps(true);
    	option.setAddrType("all");
    	option.setCoorType("bd09ll");
    	// Asks for an update every 1000 ms; all options are set before start, so the first request
    	// already uses them.
    	option.setScanSpan(1000);
    	locationClient.setLocOption(option);
    	locationClient.start();
	}
    @Override
    protected void onDestroy() {
    	// Location stops before the map is torn down, and mapView is set to null after its own
    	// onDestroy.
    	locationClient.stop();
    	baiduMap.setMyLocationEnabled(false);
    	mapView.onDestroy();
    	mapView = null;
		super.onDestroy();
	}
	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}
	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}
	/**
	 * Each call starts a new StoreListLoader thread for the given area id; unlike loadAreas, this
	 * method is package-visible.
	 */
	final void loadStores(String areaid){//导入门店
		    Thread storeThread = new Thread(new StoreListLoader(StoreSelectActivity.this, areaid));
		    storeThread.start();
		}
	private void bindListeners(){//绑定监听
		backLayout.setOnClickListener(this);
	}
	private void loadAreas(){//导入地区信息
		Thread areaThread = new Thread(new AreaLoader(StoreSelectActivity.this));
	    areaThread.start();
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.ll_back:
			finish();
			break;
		default:
			break;
		}
	}

}
