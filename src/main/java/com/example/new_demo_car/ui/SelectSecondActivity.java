/*
 * Lists the second-level car entries for one brand. onCreate reads the "BrandId" and "CarName"
 * extras into fields, sets up the header and back button, then shows a loading dialog and starts a
 * SecondCarLoader thread given this activity. The package-private fields, including handler,
 * listView, carSecondList and adapter, are where same-package classes holding this activity can
 * read the request and store results.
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
import com.example.new_demo_car.adapter.CarSecondAdapter;
import com.example.new_demo_car.bean.CarSecond;
import com.example.new_demo_car.util.ScreenUtil;
import com.example.new_demo_car.view.LoadingDialog;

import java.util.List;

public class SelectSecondActivity extends Activity implements View.OnClickListener {
	
	/**
	 * Built during construction with this activity, before onCreate has read the intent extras.
	 */
	Handler handler = new SecondCarHandler(this);
	ListView listView;
	String carName;
	String brandId;
	LoadingDialog loadingDialog;
	List<CarSecond> carSecondList;
	CarSecondAdapter adapter;

	private RelativeLayout topLayout;
	private LinearLayout.LayoutParams topLayoutParams;
	private LinearLayout backLayout;
	LinearLayout contentLayout;
	
	private void loadSecondCars(){
		new Thread(new SecondCarLoader(this)).start();
	}
	
	private void initViews(){
		topLayout = (RelativeLayout) findViewById(R.id.rl_top);
		topLayoutParams = (LinearLayout.LayoutParams) topLayout.getLayoutParams();
		topLayoutParams.height = ScreenUtil.dpToPx(88);
		
		backLayout = (LinearLayout) findViewById(R.id.ll_back);
		contentLayout = (LinearLayout) findViewById(R.id.ll_content);
		
		listView = (ListView) findViewById(R.id.listview);  
	}
	
	private void bindListeners(){
		backLayout.setOnClickListener(this);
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
		setContentView(R.layout.activity_select_second);
		ScreenUtil.adapt(this);
		
		Intent intent = getIntent();
		// getStringExtra returns null for a missing key, so brandId or carName stays null if the
		// caller leaves it out.
		brandId = intent.getStringExtra("BrandId");
		carName = intent.getStringExtra("CarName");

		initViews();
		
		bindListeners();
		
	    // Shown before the loader thread starts, so the dialog already exists when anything that
	    // thread triggers runs.
	    loadingDialog = new LoadingDialog(this,"正在加载中...",R.anim.frame);
	    loadingDialog.show();
	    loadSecondCars();
	}
}
