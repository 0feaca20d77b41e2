/*
 * Shows the car picked on the earlier screens and takes three text inputs: car number, mileage and
 * buy time. onCreate reads the "Id", "CarName", "BrandId" and "DisPlacementName" extras, builds
 * the brand-to-icon map, then binds the name, displacement and icon to the views. The submit
 * button starts an AddCarTypeRunnable thread given this activity, and backToRecords then opens
 * CarRecordActivity and finishes this screen. The back button only finishes the screen. The fields
 * left package-private (id, carName, displacementName, carNumberEdit) are the ones same-package
 * code holding this activity can read.
 */
package com.example.new_demo_car.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.new_demo_car.R;
import com.example.new_demo_car.util.ScreenUtil;

import java.util.HashMap;
import java.util.Map;

public class SelectedCarActivity extends Activity implements View.OnClickListener{
	
	String id;
	private String brandId;
	String carName;
	String displacementName;
	private ImageView carIcon;
	private TextView carNameView;
	private TextView displacementNameView;
	
	EditText carNumberEdit;
	private EditText mileageEdit;
	private EditText buyTimeEdit;
	private Button submitButton;
	
	
	private RelativeLayout topLayout;
	/**
	 * Unlike the list screens, this header's params are cast to RelativeLayout.LayoutParams, so
	 * rl_top must sit inside a RelativeLayout in this layout.
	 */
	private RelativeLayout.LayoutParams topLayoutParams;
	private LinearLayout backLayout;
	/**
	 * Keys are brand ids as strings and values are drawable resource ids; initIconMap fills the
	 * map before bindCarInfo reads it.
	 */
	private Map<String, Integer> iconResIdMap = new HashMap<String, Integer>();
	
	
	private void initViews(){
		topLayout = (RelativeLayout) findViewById(R.id.rl_top);
		topLayoutParams = (RelativeLayout.LayoutParams) topLayout.getLayoutParams();
		topLayoutParams.height = ScreenUtil.dpToPx(88);
		
		backLayout = (LinearLayout) findViewById(R.id.ll_back);
		
		carIcon = (ImageView) findViewById(R.id.iv_car_icon);
		carNameView = (TextView) findViewById(R.id.tv_car_name);
		displacementNameView = (TextView) findViewById(R.id.tv_car_placementname);
		
		carNumberEdit = (EditText) findViewById(R.id.et_car_number);
		mileageEdit = (EditText) findViewById(R.id.et_car_mileage);
		buyTimeEdit = (EditText) findViewById(R.id.et_buy_time);
		submitButton = (Button) findViewById(R.id.bt_submit);
	}
	
	private void bindCarInfo(){
		// A missing CarName or DisPlacementName extra leaves the field null, which TextView shows
		// as empty text.
		carNameView.setText(carName);
		displacementNameView.setText(displacementName);
		
		// equals is called on brandId, so the "BrandId" extra must be present; a null brandId
		// throws NullPointerException here.
		if (brandId.equals("74")) {
			carIcon.setBackgroundResource(R.drawable.icon);
		} else {
			// Any brandId other than "74" must be a key of iconResIdMap. get returns a boxed
			// Integer that is unboxed to the int resource id, so a missing key's null would throw
			// NullPointerException. For example, "10" resolves to R.drawable.s1. Prefixing ""
			// leaves the string's value unchanged.
			carIcon.setBackgroundResource(this.iconResIdMap.get("" + brandId));

		}
		
	}
	
	private void bindListeners(){
		backLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}
	
/**
 * 在后台线程中提交车辆信息
 */
	private void submitCar() {
		// The submission runs on its own thread, which goes back to the car list once the add has
		// returned, so the list's reload shows the new car.
		new Thread(new AddCarTypeRunnable(this)).start();
	}	
	
/**
 * 初始化品牌ID与ICON对应的key-value对
 */
  private void initIconMap(){
      // Keys run from "1" to "73", and several ids share a drawable: "10", "11" and "12" all map
      // to s1. A repeated put for the same key would replace the earlier value.
      iconResIdMap.put("1", R.drawable.s33);
      iconResIdMap.put("2", R.drawable.s33);
      iconResIdMap.put("3", R.drawable.s32);
      iconResIdMap.put("4", R.drawable.s32);
      iconResIdMap.put("5", R.drawable.s37);
      iconResIdMap.put("6", R.drawable.s10);
      iconResIdMap.put("7", R.drawable.s31);
      iconResIdMap.put("8", R.drawable.s31);
      iconResIdMap.put("9", R.drawable.s28);
      iconResIdMap.put("10", R.drawable.s1);
      iconResIdMap.put("11", R.drawable.s1);
      iconResIdMap.put("12", R.drawable.s1);
      iconResIdMap.put("13", R.drawable.s12);
      iconResIdMap.put("14", R.drawable.s13);
      iconResIdMap.put("15", R.drawable.s13);
      iconResIdMap.put("16", R.drawable.s2);
      iconResIdMap.put("17", R.drawable.s2);
      iconResIdMap.put("18", R.drawable.s3);
      iconResIdMap.put("19", R.drawable.s3);
      iconResIdMap.put("20", R.drawable.s3);
      iconResIdMap.put("21", R.drawable.s53);
      iconResIdMap.put("22", R.drawable.s56);
      iconResIdMap.put("23", R.drawable.s48);
      iconResIdMap.put("24", R.drawable.s4);
      iconResIdMap.put("25", R.drawable.s4);
      iconResIdMap.put("26", R.drawable.s4);
      iconResIdMap.put("27", R.drawable.s5);
      iconResIdMap.put("28", R.drawable.s5);
      iconResIdMap.put("29", R.drawable.s51);
      iconResIdMap.put("30", R.drawable.s50);
      iconResIdMap.put("31", R.drawable.s17);
      iconResIdMap.put("32", R.drawable.s49);
      iconResIdMap.put("33", R.drawable.s16);
      iconResIdMap.put("34", R.drawable.s18);
      iconResIdMap.put("35", R.drawable.s52);
      iconResIdMap.put("36", R.drawable.s45);
      iconResIdMap.put("37", R.drawable.s45);
      iconResIdMap.put("38", R.drawable.s46);
      iconResIdMap.put("39", R.drawable.s19);
      iconResIdMap.put("40", R.drawable.s54);
      iconResIdMap.put("41", R.drawable.s54);
      iconResIdMap.put("42", R.drawable.s54);  
      iconResIdMap.put("43", R.drawable.s43);
      iconResIdMap.put("44", R.drawable.s43);
      iconResIdMap.put("45", R.drawable.s43);
      iconResIdMap.put("46", R.drawable.s20);
      iconResIdMap.put("47", R.drawable.s35);
      iconResIdMap.put("48", R.drawable.s21);
      iconResIdMap.put("49", R.drawable.s6);
      iconResIdMap.put("50", R.drawable.s6);
      iconResIdMap.put("51", R.drawable.s6);
      iconResIdMap.put("52", R.drawable.s23);
      iconResIdMap.put("53", R.drawable.s23);
      iconResIdMap.put("54", R.drawable.s23);
      iconResIdMap.put("55", R.drawable.s24);
      iconResIdMap.put("56", R.drawable.s25);
      iconResIdMap.put("57", R.drawable.s25);
      iconResIdMap.put("58", R.drawable.s25);
      iconResIdMap.put("59", R.drawable.s26);
      iconResIdMap.put("60", R.drawable.s27);
      iconResIdMap.put("61", R.drawable.s34);
      iconResIdMap.put("62", R.drawable.s34);
      iconResIdMap.put("63", R.drawable.s7);
      iconResIdMap.put("64", R.drawable.s7);
      iconResIdMap.put("65", R.drawable.s8);
      iconResIdMap.put("66", R.drawable.s8);
      iconResIdMap.put("67", R.drawable.s9);
      iconResIdMap.put("68", R.drawable.s9);
      iconResIdMap.put("69", R.drawable.s28);
      iconResIdMap.put("70", R.drawable.s41);
      iconResIdMap.put("71", R.drawable.s14);
      iconResIdMap.put("72", R.drawable.s55);
      // "74" has no entry, because bindCarInfo checks it before reading the map.
      iconResIdMap.put("73", R.drawable.s30);
}	
	

	/**
	 * Called on the main thread by AddCarTypeRunnable once the add has returned.
	 */
	void backToRecords() {
		// CLEAR_TOP brings back an existing CarRecordActivity and removes the selection
		// screens stacked above it; SINGLE_TOP keeps that instance and its extras, and it
		// reloads its list in onNewIntent.
		Intent intent = new Intent(this, CarRecordActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.ll_back:
			finish();
			break;
		case R.id.bt_submit:
			// Only ll_back and bt_submit are registered in bindListeners, so other ids fall
			// through to default.
			submitCar();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, because Android throws once content
		// has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_selected_car);
		
		Intent intent = getIntent();
		id = intent.getStringExtra("Id");
		Toast.makeText(this, id, 10).show();
		carName = intent.getStringExtra("CarName");
		brandId = intent.getStringExtra("BrandId");
		displacementName = intent.getStringExtra("DisPlacementName");
		
		ScreenUtil.adapt(this);
		
		initViews();
		// Order matters: initViews finds the views that bindCarInfo fills, and initIconMap must
		// populate the map before bindCarInfo looks up the icon.
		initIconMap();
		bindCarInfo();
		bindListeners();
		
	}
}
