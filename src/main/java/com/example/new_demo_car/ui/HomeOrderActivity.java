/*
 * onCreate sizes the views, pre-fills contact details from AppPrefs, sets the fixed time and
 * gender choices, then starts AreaDateLoader on a background thread. The spinner listeners,
 * loader, submit task and HomeOrderHandler all receive this activity, and the package-visible
 * fields are where the selections and form values are kept between them. On submit, the form is
 * saved back to AppPrefs, the part ids are collected from IdPrefs, and OrderSubmitTask runs on a
 * new thread when a name and phone are present.
 */
package com.example.new_demo_car.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.example.new_demo_car.R;
import com.example.new_demo_car.adapter.AreaAdapter;
import com.example.new_demo_car.adapter.SpinnerItemAdapter;
import com.example.new_demo_car.adapter.StringListAdapter;
import com.example.new_demo_car.bean.Area;
import com.example.new_demo_car.storage.AppPrefs;
import com.example.new_demo_car.storage.IdPrefs;
import com.example.new_demo_car.util.ScreenUtil;

import java.util.ArrayList;

/**
 * Home service, step 3: area, date, time slot and contact details; submits the order with the
 * parts chosen on HomeOrderInfoActivity (held in IdPrefs).
 */
public class HomeOrderActivity extends Activity implements View.OnClickListener {

	Handler handler = new HomeOrderHandler(this);
	ArrayList<Area> areas;
	AreaAdapter areaAdapter;
	Spinner areaSpinner;
	ArrayList<String> dates = new ArrayList<String>();
	StringListAdapter dateAdapter;
	Spinner dateSpinner;
	String selectedAreaId;//区域ID
	String selectedDate;//预约日期
	String gender;//性别 Male/Female
	String optionValue;//时段 26 上午，27 下午
	String phone;//手机号
	String contactName;//联系人
	String remark;//上门地址
	String requestCode;//零件ID，以逗号连接

	private RelativeLayout topLayout;
	private LinearLayout.LayoutParams topLayoutParams;
	private LinearLayout backLayout;
	private Spinner timeSpinner;
	private Spinner genderSpinner;
	private EditText nameInput;
	private EditText phoneInput;
	private EditText addressInput;
	private Button submitButton;

	private void initViews() {
		topLayout = (RelativeLayout) findViewById(R.id.rl_top);
		topLayoutParams = (LinearLayout.LayoutParams) topLayout.getLayoutParams();
		// Top bar is 88 design pixels, scaled through ScreenUtil; onCreate calls ScreenUtil.adapt
		// before this so the scale uses this screen.
		topLayoutParams.height = ScreenUtil.dpToPx(88);
		backLayout = (LinearLayout) findViewById(R.id.ll_back);
		areaSpinner = (Spinner) findViewById(R.id.sp_area);
		dateSpinner = (Spinner) findViewById(R.id.sp_date);
		timeSpinner = (Spinner) findViewById(R.id.sp_time);
		genderSpinner = (Spinner) findViewById(R.id.sp_sex);
		nameInput = (EditText) findViewById(R.id.et_username);
		phoneInput = (EditText) findViewById(R.id.et_phone_number);
		addressInput = (EditText) findViewById(R.id.et_address);
		submitButton = (Button) findViewById(R.id.bt_submit);
	}

	private void fillData() {
		// Values saved by the last submit in onClick, so a returning user does not retype them.
		nameInput.setText(AppPrefs.getHomeUserName(this));
		phoneInput.setText(AppPrefs.getHomePhoneNumber(this));
		addressInput.setText(AppPrefs.getHomeAddress(this));
		ArrayList<String> times = new ArrayList<String>();
		// Positions 0 and 1 are the morning and afternoon slots that OptionSelectListener
		// receives.
		times.add("上午(08:30-12:00)");
		times.add("下午(12:00-17:00)");
		timeSpinner.setAdapter(new SpinnerItemAdapter(this, times));
		timeSpinner.setOnItemSelectedListener(new OptionSelectListener(this));
		ArrayList<String> sex = new ArrayList<String>();
		sex.add("先生");
		sex.add("女士");
		// Positions 0 and 1 are the two forms of address, shown in this order.
		genderSpinner.setAdapter(new SpinnerItemAdapter(this, sex));
		genderSpinner.setOnItemSelectedListener(new HomeOrderGenderSelectListener(this));
	}

	private void bindListeners() {
		backLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	private void loadAreasAndDates() {
		new Thread(new AreaDateLoader(this)).start();
	}

	/** The part ids that PartAdapter and its spinner listeners keep in IdPrefs, joined with commas. */
	private String partIds() {
		// The seventeen slots are read in fixed order, so the ids keep slot order in the joined
		// string.
		String[] slots = { IdPrefs.getId(this), IdPrefs.getIdInfo1(this), IdPrefs.getIdInfo2(this),
				IdPrefs.getIdInfo3(this), IdPrefs.getIdInfo4(this), IdPrefs.getIdInfo5(this),
				IdPrefs.getIdInfo6(this), IdPrefs.getIdInfo7(this), IdPrefs.getIdInfo8(this),
				IdPrefs.getIdInfo9(this), IdPrefs.getIdInfo10(this), IdPrefs.getIdInfo11(this),
				IdPrefs.getIdInfo12(this), IdPrefs.getIdInfo13(this), IdPrefs.getIdInfo14(this),
				IdPrefs.getIdInfo15(this), IdPrefs.getIdInfo16(this) };
		ArrayList<String> ids = new ArrayList<String>();
		for (String id : slots) {
			// Empty slots are unselected parts and are skipped, e.g. "P1", "", "P3" gives "P1,P3".
			if (!id.equals("")) {
				ids.add(id);
			}
		}
		return StoreOrderActivity.joinWithComma(ids);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			finish();
			break;
		case R.id.bt_submit:
			contactName = nameInput.getText().toString();
			phone = phoneInput.getText().toString();
			remark = addressInput.getText().toString();
			// Saved before validation, so even incomplete details are kept for the next visit.
			AppPrefs.saveHomeUserInfo(this, contactName, phone, remark);
			// Computed on the main thread before the task starts, so the task reads a finished
			// value.
			requestCode = partIds();
			// Only name and phone are required; an empty address still submits.
			if (!contactName.equals("") && !phone.equals("")) {
				// The network call runs off the main thread; results come back through the task.
				new Thread(new OrderSubmitTask(this)).start();
			} else {
				Toast.makeText(this, "请填写完整信息！", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_home_order);
		// Must run before initViews, which scales the top bar with ScreenUtil.
		ScreenUtil.adapt(this);

		initViews();
		fillData();
		bindListeners();
		// Started last, after the spinners and adapters it fills exist.
		loadAreasAndDates();
	}
}
