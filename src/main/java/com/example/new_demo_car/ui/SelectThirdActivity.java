/*
 * Lists the third-level car entries for a chosen second-level entry. onCreate stores the "Id",
 * "BrandId" and "Name" extras, sets up the header and back button, then shows a loading dialog and
 * starts a ThirdCarLoader thread given this activity. The package-private fields such as id,
 * brandId, carThirdList and adapter hold the request and its results for same-package classes
 * holding this activity.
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

import com.example.new_demo_car.R;
import com.example.new_demo_car.adapter.CarThirdAdapter;
import com.example.new_demo_car.bean.CarThird;
import com.example.new_demo_car.util.ScreenUtil;
import com.example.new_demo_car.view.LoadingDialog;

import java.util.List;

public class SelectThirdActivity extends Activity implements View.OnClickListener {
	Handler handler = new ThirdCarHandler(this);
	ListView listView;
	String id;
	String brandId;
	String name;
	LoadingDialog loadingDialog;
	List<CarThird> carThirdList;
	CarThirdAdapter adapter;

	private RelativeLayout topLayout;
	private LinearLayout.LayoutParams topLayoutParams;
	private LinearLayout backLayout;
	LinearLayout contentLayout;
	
	
	private void initViews(){
		topLayout = (RelativeLayout) findViewById(R.id.rl_top);
		topLayoutParams = (LinearLayout.LayoutParams) topLayout.getLayoutParams();
		// The header params are cast to LinearLayout.LayoutParams, so rl_top must sit directly in
		// a LinearLayout in this layout, or the cast throws ClassCastException.
		topLayoutParams.height = ScreenUtil.dpToPx(88);
		
		backLayout = (LinearLayout) findViewById(R.id.ll_back);
		contentLayout = (LinearLayout) findViewById(R.id.ll_content);
		
		listView = (ListView) findViewById(R.id.listview);
	}
	
	private void bindListeners(){
		backLayout.setOnClickListener(this);
	}
	
	private void loadThirdCars(){
		new Thread(new ThirdCarLoader(this)).start();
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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_select_third);
		ScreenUtil.adapt(this);
		
		Intent intent = getIntent();
		// Extras are read before initViews and before the loader thread starts, so they are in
		// place when that thread runs; a missing key leaves its field null.
		id = intent.getStringExtra("Id");
		brandId = intent.getStringExtra("BrandId");
		name = intent.getStringExtra("Name");
		
		initViews();
		bindListeners();
		
	    loadingDialog = new LoadingDialog(this,"正在加载中...",R.anim.frame);
	    // The dialog is assigned before loadThirdCars, so anything the thread triggers finds it
	    // set.
	    loadingDialog.show();
	    loadThirdCars();
	}
}
