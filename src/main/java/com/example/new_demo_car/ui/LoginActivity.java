/*
 * Runs the phone-and-code login screen. onCreate reads the service type from the launching intent,
 * initialises ScreenUtil, sizes every widget through ScreenUtil.scale and wires one click
 * listener. A tap on the code button validates the number and starts two background threads, one
 * running a CodeSendTask and one a CountdownTask, each handed this activity. The login button
 * starts a LoginTask the same way. The package-private fields phone, code, countdown, loginResult,
 * response and handler are state that these tasks can reach from the same package.
 */
package com.example.new_demo_car.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.new_demo_car.R;
import com.example.new_demo_car.bean.Login;
import com.example.new_demo_car.bean.LoginResult;
import com.example.new_demo_car.util.ScreenUtil;

public class LoginActivity extends Activity implements View.OnClickListener {

	private RelativeLayout topLayout;
	private LinearLayout backLayout;
	private LinearLayout telNumberLayout;
	private ImageView telNumberIcon;
	private EditText telNumberInput;
	Button obtainCodeButton;
	private LinearLayout codeLayout;
	private ImageView codeIcon;
	private EditText codeInput;
	private Button loginButton;

	/**
	 * One scratch params object is reused for each widget in turn; every cast to
	 * LinearLayout.LayoutParams assumes that widget's parent is a LinearLayout, otherwise the cast
	 * throws ClassCastException.
	 */
	private LinearLayout.LayoutParams layoutParams;

	/**
	 * Booking flow passed in as the SERVICE_TYPE extra, which MainActivity sets to store_service
	 * or home_service; getStringExtra leaves it null when the extra is absent.
	 */
	String serviceType;
	String phone;
	String code;
	/**
	 * Seconds shown on the code button; it starts at 60, so the first label set in onClick shows
	 * 60 in brackets.
	 */
	int countdown = 60;
	private Login login = new Login();
	LoginResult loginResult;
	String response;

	/**
	 * Built with this activity when the activity object is constructed, so it already exists
	 * before onClick can start any thread.
	 */
	Handler handler = new LoginHandler(this);

	/**
	 * 初始化控件
	 */
	private void initViews() {
		// 标题栏
		topLayout = (RelativeLayout) findViewById(R.id.rl_top);
		// Params are edited in place during onCreate, before the first layout pass, which is why
		// no setLayoutParams call follows any of these edits.
		layoutParams = (LinearLayout.LayoutParams) topLayout.getLayoutParams();
		layoutParams.height = ScreenUtil.scale(88);

		backLayout = (LinearLayout) findViewById(R.id.ll_back);

		// 输入手机号码
		telNumberLayout = (LinearLayout) findViewById(R.id.ll_tel_number);
		layoutParams = (LinearLayout.LayoutParams) telNumberLayout.getLayoutParams();
		layoutParams.width = ScreenUtil.scale(600);
		layoutParams.height = ScreenUtil.scale(80);
		layoutParams.setMargins(ScreenUtil.scale(60), ScreenUtil.scale(120),
				ScreenUtil.scale(60), ScreenUtil.scale(15));
		telNumberIcon = (ImageView) findViewById(R.id.iv_tel_number);
		layoutParams = (LinearLayout.LayoutParams) telNumberIcon.getLayoutParams();
		layoutParams.width = ScreenUtil.scale(80);
		layoutParams.height = ScreenUtil.scale(80);
		telNumberInput = (EditText) findViewById(R.id.et_tel_number);
		layoutParams = (LinearLayout.LayoutParams) telNumberInput.getLayoutParams();
		layoutParams.width = ScreenUtil.scale(300);
		layoutParams.height = ScreenUtil.scale(80);
		telNumberInput.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ScreenUtil.scale(30));
		obtainCodeButton = (Button) findViewById(R.id.bt_obtain_code);
		layoutParams = (LinearLayout.LayoutParams) obtainCodeButton.getLayoutParams();
		layoutParams.width = ScreenUtil.scale(145);
		layoutParams.height = ScreenUtil.scale(50);
		layoutParams.setMargins(ScreenUtil.scale(60), ScreenUtil.scale(0),
				ScreenUtil.scale(0), ScreenUtil.scale(15));

		// 输入验证码
		codeLayout = (LinearLayout) findViewById(R.id.ll_code);
		layoutParams = (LinearLayout.LayoutParams) codeLayout.getLayoutParams();
		layoutParams.width = ScreenUtil.scale(600);
		layoutParams.height = ScreenUtil.scale(80);
		layoutParams.setMargins(ScreenUtil.scale(60), ScreenUtil.scale(0),
				ScreenUtil.scale(60), ScreenUtil.scale(0));
		codeIcon = (ImageView) findViewById(R.id.iv_code);
		layoutParams = (LinearLayout.LayoutParams) codeIcon.getLayoutParams();
		layoutParams.width = ScreenUtil.scale(80);
		layoutParams.height = ScreenUtil.scale(80);
		codeInput = (EditText) findViewById(R.id.et_code);
		layoutParams = (LinearLayout.LayoutParams) codeInput.getLayoutParams();
		layoutParams.width = ScreenUtil.scale(300);
		layoutParams.height = ScreenUtil.scale(80);
		codeInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.scale(30));

		// 登录按钮
		loginButton = (Button) findViewById(R.id.bt_login);
		layoutParams = (LinearLayout.LayoutParams) loginButton.getLayoutParams();
		layoutParams.width = ScreenUtil.scale(480);
		layoutParams.height = ScreenUtil.scale(80);
		layoutParams.setMargins(ScreenUtil.scale(150), ScreenUtil.scale(190),
				ScreenUtil.scale(150), ScreenUtil.scale(0));
		loginButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.scale(40));
	}

	/**
	 * 判断手机号码格式是否有误
	 * 
	 * @param cellphone
	 *            含有所有数字的字符
	 * @return 手机号码是合法或非法
	 */
	public static boolean isValidPhone(String cellphone) {
		boolean isValid = false;

		// Null or empty input returns false before the regex runs.
		if (TextUtils.isEmpty(cellphone))
			return false;

		// matches requires the whole string to fit: a 1, then 3, 5 or 8, then nine digits, 11
		// characters in all; 13812345678 passes, 12812345678 fails at the second digit and
		// 1381234567 fails on length.
		String regExp = "[1][358]\\d{9}";
		isValid = cellphone.matches(regExp);// 判断是否合法
		return isValid;
	}

	/**
	 * 判断输入的字符串长度是否正确
	 * 
	 * @param number
	 *            字符串
	 * @param length
	 *            指定长度
	 * @return 字符串长度正确或错误
	 */
	public static boolean hasLength(String number, int length) {
		boolean isValidLength = false;
		// An empty string or any length mismatch gives false, e.g. hasLength("138", 11) is false;
		// a null number throws NullPointerException at isEmpty.
		if (!number.isEmpty() && number.length() == length) {
			isValidLength = true;
		}
		return isValidLength;
	}

	/**
	 * 为控件添加监听器
	 */
	private void bindListeners() {
		loginButton.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		obtainCodeButton.setOnClickListener(this);
	}

	/**
	 * 验证手机号输入是否合法
	 * 
	 * @param phone
	 */
	private boolean validatePhone(String phone) {
		boolean result = false;
		// Both checks must pass; any failure shows one toast and returns false, so callers do not
		// report the error themselves.
		if (hasLength(phone, 11) && isValidPhone(phone)) {
			result = true;
		} else {
			Toast.makeText(this, "手机号码输入有误！", Toast.LENGTH_SHORT).show();
		}
		return result;
	}

	/**
	 * 获取userId
	 */
	final void requestUserId() {
		// Each call starts a new thread running UserIdRequestTask with this activity; nothing here
		// waits for it or keeps a reference to the thread.
		new Thread(new UserIdRequestTask(this)).start();
	}

	/**
	 * 处理用户交互事件
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_back:
			this.finish();
			break;
		case R.id.bt_obtain_code:
			// The number is read fresh on every tap and stored in the phone field before any
			// thread starts.
			phone = telNumberInput.getText().toString();
			if (validatePhone(phone)) {
				// The button is made unclickable before the threads start, so repeated taps cannot
				// start more threads until something makes it clickable again.
				obtainCodeButton.setClickable(false);
				obtainCodeButton.setText("重新发送(" + countdown + ")");
				new Thread(new CodeSendTask(this)).start();
				new Thread(new CountdownTask(this)).start();
			}
			break;
		case R.id.bt_login:
			phone = telNumberInput.getText().toString();
			code = codeInput.getText().toString();
			// Only emptiness is checked here; the format rules of validatePhone are not applied
			// before LoginTask starts.
			if (phone.equals("") || code.equals("")) {
				Toast.makeText(this, "手机号和验证码不能为空", Toast.LENGTH_SHORT).show();
			} else {
				new Thread(new LoginTask(this)).start();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_login);

		// 获取传递过来的服务类型
		serviceType = getIntent().getStringExtra("SERVICE_TYPE");

		// ScreenUtil.init runs before initViews because every size there comes from
		// ScreenUtil.scale; bindListeners follows initViews so the views it uses have already been
		// found.
		ScreenUtil.init(this);
		initViews();
		bindListeners();
	}
}
