/*
 * Runs the appointment form for one store. onCreate reads the store details and the chosen project
 * ids and names from the launching intent, fills the car and saved contact fields from AppPrefs,
 * sets up the gender and time spinners, and then starts a StoreTimeLoader thread. The submit
 * button checks name and phone and opens a full-screen confirmation popup; its confirm button
 * starts an OrderSubmitRunnable thread. A single onClick serves the back bar, the submit button
 * and both popup buttons.
 */
package com.example.new_demo_car.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.example.new_demo_car.R;
import com.example.new_demo_car.adapter.ProjectNameAdapter;
import com.example.new_demo_car.adapter.SpinnerItemAdapter;
import com.example.new_demo_car.adapter.StringListAdapter;
import com.example.new_demo_car.storage.AppPrefs;
import com.example.new_demo_car.util.ScreenUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StoreOrderActivity extends Activity implements View.OnClickListener{
	private ArrayList<String> projectIds;//项目id集合
	/**
	 * Comma-joined projectIds, built once in onCreate; stays null when the ProjectNameId extra is
	 * missing.
	 */
	String projectIdText;//项目id集合字符串形式
	private String projectNames;//项目名称字符串形式
	private String storeName;//门店名称
	/**
	 * Fields without the private modifier can be reached by the listener, loader, runnable and
	 * handler classes in this package that are given this activity.
	 */
	String username;//用户名称
	String gender;//性别
	String phone;//手机号
	String mileage;//里程数
	String appointDate;//预约日期
	String appointTime;//预约时段
	String appointTimeSlot;//预约时段编号
	private String storeAddress;//门店地址
	private RelativeLayout topBar;//顶部bar
	private LinearLayout backLayout;//返回键
	private ImageView carIcon;//车icon
	private TextView carName_tv;//车名称text
	private TextView displacementName_tv;//车排量名text
	private ListView projectListView;//项目listview
	private ProjectNameAdapter projectAdapter;//项目名称适配器
	private EditText usernameInput;//用户名称输入框
	private Spinner genderSpinner;//性别选择
	private EditText phoneInput;//手机号输入框
	private EditText mileageInput;//里程输入框
	Spinner dateSpinner;//日期选择
	private Spinner timeSpinner;//时段选择
	private Button submitButton;//提交按钮
	private LinearLayout.LayoutParams topParams;//顶部bar参数设置
	private ArrayList<String> projectNameList;//项目名称
	ArrayList<String> projectNameItemsList=new ArrayList<String>();
	PopupWindow popupWindow;//弹出框
	String storeId;//门店ID
	ArrayList<String> appointDates=new ArrayList<String>();//预约日期
	StringListAdapter dateAdapter;//预约日期
	/**
	 * Maps brand id strings to car icon drawables; initIconMap fills it before fillData reads it.
	 */
	private Map<String, Integer > iconMap=new HashMap<String,Integer>();
	protected void onCreate(Bundle savedInstanceState) {//Activity创建
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_store_order);
		Intent intent = this.getIntent();//获得intent对象
		storeId=intent.getStringExtra("Id");//门店ID
		storeName=intent.getStringExtra("StoreName");//门店名称
		storeAddress=intent.getStringExtra("StoreAddress");//门店地址
		// getExtras() must return a bundle here, so the intent needs extras; an absent list stays
		// null.
		projectIds = intent.getExtras().getStringArrayList("ProjectNameId");//项目id
		projectNameList = intent.getExtras().getStringArrayList("ProjectName");//项目名称
		// Both joins give null for a null list, but projectNameList must still be non-null because
		// fillData calls its size().
		projectIdText=joinWithComma(projectIds);//项目id
		projectNames=joinWithComma(projectNameList);//项目名字
    	ScreenUtil.adjustStatusBar(this);
    	// Order matters: the icon map and the views must exist before fillData uses them, and the
    	// listeners and the loader thread start only after the form is filled.
    	initIconMap();//获得图标
		initViews();//初始化
		fillData();//填充数据
		bindListeners();//绑定监听
		loadStoreTimes();//导入门店时间段
	}
	/**
	 * firstItem starts false and turns true on the first element, so commas go only between items:
	 * [a, b, c] gives "a,b,c", an empty list gives an empty string and null gives null.
	 */
	public static String joinWithComma(ArrayList<String> list) {//用逗号连接列表中的文本
        if (list != null) {
            StringBuilder sb = new StringBuilder();
            boolean firstItem = false;
            for (String item : list) {
                if (!firstItem) {
                    firstItem = true;
                } else {
                    sb.append(",");
                }
                sb.append(item);
            }
            return sb.toString();
        }
        return null;
    }
	private void initViews(){//获取控件
		topBar = (RelativeLayout) this.findViewById(R.id.rl_top);
        // The cast needs the bar's parent to be a LinearLayout; the height is changed in place to
        // 88 dp in pixels during onCreate, before the first layout pass reads it.
        topParams = (LinearLayout.LayoutParams) topBar.getLayoutParams();
        topParams.height = ScreenUtil.dpToPx(88);
		backLayout=(LinearLayout) this.findViewById(R.id.ll_back);
		carIcon=(ImageView)  this.findViewById(R.id.iv_car_icon);//车icon
		carName_tv=(TextView)  this.findViewById(R.id.tv_carname);//车名
		displacementName_tv=(TextView)  this.findViewById(R.id.tv_displacement_name);//排量名
		projectListView=(ListView)  this.findViewById(R.id.listview);//项目
		usernameInput=(EditText)  this.findViewById(R.id.et_username);//内容
		genderSpinner=(Spinner) this.findViewById(R.id.sp_sex);
		phoneInput=(EditText)  this.findViewById(R.id.et_phone_number);//内容
		mileageInput=(EditText)  this.findViewById(R.id.et_mileage);//内容
		dateSpinner=(Spinner) this.findViewById(R.id.sp_date);
		timeSpinner=(Spinner) this.findViewById(R.id.sp_time);
		submitButton=(Button)  this.findViewById(R.id.bt_submit);
	}
	private void fillData(){//填充数据
		// A brand id that is not a key shows the default picture, the one of "74".
		Integer icon = iconMap.get(AppPrefs.getBrandId(this));
		// A null brand id also falls back, because HashMap.get(null) finds no entry in this map.
		carIcon.setBackgroundResource(icon != null ? icon : R.drawable.icon);//车icon
        carName_tv.setText(AppPrefs.getCarName(this));//车名
        displacementName_tv.setText(AppPrefs.getDisplacementName(this));//排量名
        usernameInput.setText(AppPrefs.getStoreUserName(this));
        phoneInput.setText(AppPrefs.getStorePhoneNumber(this));
        // The height is in raw pixels, 60 per project with no dp conversion, so three projects
        // give a 180 px list.
        projectListView.getLayoutParams().height=projectNameList.size()*60;
        projectAdapter=new ProjectNameAdapter(this, projectNameList);//项目名称适配器
        projectListView.setAdapter(projectAdapter);
        ArrayList<String> sex=new ArrayList<String>();
        sex.add("先生");//先生
        sex.add("女士");//女士
 	   SpinnerItemAdapter genderAdapter=new SpinnerItemAdapter(this, sex);//性别适配器
 	   genderSpinner.setAdapter(genderAdapter);
 	   // The listener is handed the same list the adapter shows, so a selected position indexes
 	   // the matching entry.
 	   genderSpinner.setOnItemSelectedListener(new GenderSelectListener(StoreOrderActivity.this,sex));
 	   ArrayList<String> timelist=new ArrayList<String>();
       timelist.add("上午(08:30-12:00)");//上午
       timelist.add("下午(12:00-17:00)");//下午
       SpinnerItemAdapter timeAdapter=new SpinnerItemAdapter(this, timelist);//时段适配器
       timeSpinner.setAdapter(timeAdapter);
       timeSpinner.setOnItemSelectedListener(new ServiceTypeSelectListener(StoreOrderActivity.this,timelist));
	}
	private void bindListeners(){//绑定监听
		backLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}
	private void loadStoreTimes(){//获取门店时间
	   // Each call starts a new thread that holds this activity; it is called once, at the end of
	   // onCreate.
	   Thread getStoreTimeThread = new Thread(new StoreTimeLoader(StoreOrderActivity.this));
	   getStoreTimeThread.start();
	}
	private void submitOrder(){//发送订单
		 // Reached only from the popup's confirm button, with each tap running on a new thread.
		 Thread submitThread = new Thread(new OrderSubmitRunnable(StoreOrderActivity.this));
		 submitThread.start();
	}
	
	/**
	 * Constructed as a field initializer, so it exists before onCreate runs and before any loader
	 * thread is started.
	 */
	Handler handler=new StoreOrderHandler(this);
	/**
	 * Summarizes the order from fields: username and phone come from the submit branch of onClick,
	 * while appointDate and appointTime are never assigned in this class, so unset values appear
	 * as "null" through string concatenation.
	 */
	private void showOrderDialog(){
		 View layout = LayoutInflater.from(this).inflate(R.layout.dialog_order,null);
		 TextView tv_name = (TextView) layout.findViewById(R.id.tv_name);
		 TextView tv_address= (TextView) layout.findViewById(R.id.tv_address);
		 TextView tv_appoint_time = (TextView) layout.findViewById(R.id.tv_appoint_time);
		 TextView tv_appoint_project = (TextView) layout.findViewById(R.id.tv_appoint_project);
		 TextView tv_appoint_car = (TextView) layout.findViewById(R.id.tv_appoint_car);
		 TextView tv_username = (TextView) layout.findViewById(R.id.tv_username);
		 TextView tv_tel = (TextView) layout.findViewById(R.id.tv_tel);
		 tv_name.setText(storeName);
		 tv_address.setText("【门店地址】"+storeAddress);
		 tv_appoint_time.setText("预约时间："+appointDate+" "+appointTime);
		 tv_appoint_project.setText("预约项目："+projectNames);
		 tv_appoint_car.setText("预约车型："+carName_tv.getText().toString()+" "+displacementName_tv.getText().toString());
		 tv_username.setText("姓名："+username);
		 tv_tel.setText("手机："+phone);
		 Button bt_sure=(Button) layout.findViewById(R.id.bt_sure);
		 Button bt_back=(Button) layout.findViewById(R.id.bt_back);
		 // Both popup buttons are routed to this activity's onClick, where bt_sure submits and
		 // bt_back closes the popup.
		 bt_sure.setOnClickListener(this);
		 bt_back.setOnClickListener(this);
		 // Each call builds a new full-screen popup and overwrites popupWindow, which bt_back
		 // dismisses only while it is showing.
		 popupWindow=new PopupWindow(layout,LinearLayout.LayoutParams.MATCH_PARENT ,LinearLayout.LayoutParams.MATCH_PARENT);
		 popupWindow.setContentView(layout);
		 popupWindow.setFocusable(true);//获得焦点
		 popupWindow.setOutsideTouchable(true);
		 // The car icon view serves only as the anchor whose window the popup is shown in, at the
		 // bottom with no offset.
		 popupWindow.showAtLocation((View) this.findViewById(R.id.iv_car_icon),Gravity.BOTTOM , 0, 0);
	}
	/**
	 * Keys run from "1" to "74"; several ids share one drawable, and "74" maps to the same
	 * R.drawable.icon that fillData uses as its fallback.
	 */
	private void initIconMap(){
    	iconMap.put("1",R.drawable.s33);
    	iconMap.put("2",R.drawable.s33);
    	iconMap.put("3",R.drawable.s32);
    	iconMap.put("4",R.drawable.s32);
    	iconMap.put("5",R.drawable.s37);
    	iconMap.put("6",R.drawable.s10);
    	iconMap.put("7",R.drawable.s31);
    	iconMap.put("8",R.drawable.s31);
    	iconMap.put("9",R.drawable.s28);
    	iconMap.put("10",R.drawable.s1);
    	iconMap.put("11",R.drawable.s1);
    	iconMap.put("12",R.drawable.s1);
    	iconMap.put("13",R.drawable.s12);
    	iconMap.put("14",R.drawable.s13);
    	iconMap.put("15",R.drawable.s13);
    	iconMap.put("16",R.drawable.s2);
    	iconMap.put("17",R.drawable.s2);
    	iconMap.put("18",R.drawable.s3);
    	iconMap.put("19",R.drawable.s3);
    	iconMap.put("20",R.drawable.s3);
    	iconMap.put("21",R.drawable.s53);
    	iconMap.put("22",R.drawable.s56);
    	iconMap.put("23",R.drawable.s48);
    	iconMap.put("24",R.drawable.s4);
    	iconMap.put("25",R.drawable.s4);
    	iconMap.put("26",R.drawable.s4);
    	iconMap.put("27",R.drawable.s5);
    	iconMap.put("28",R.drawable.s5);
    	iconMap.put("29",R.drawable.s51);
    	iconMap.put("30",R.drawable.s50);
    	iconMap.put("31",R.drawable.s17);
    	iconMap.put("32",R.drawable.s49);
    	iconMap.put("33",R.drawable.s16);
    	iconMap.put("34",R.drawable.s18);
    	iconMap.put("35",R.drawable.s52);
    	iconMap.put("36",R.drawable.s45);
    	iconMap.put("37",R.drawable.s45);
    	iconMap.put("38",R.drawable.s46);
    	iconMap.put("39",R.drawable.s19);
    	iconMap.put("40",R.drawable.s54);
    	iconMap.put("41",R.drawable.s54);
    	iconMap.put("42",R.drawable.s54);
    	iconMap.put("43",R.drawable.s43);
    	iconMap.put("44",R.drawable.s43);
    	iconMap.put("45",R.drawable.s43);
    	iconMap.put("46",R.drawable.s20);
    	iconMap.put("47",R.drawable.s35);
    	iconMap.put("48",R.drawable.s21);
    	iconMap.put("49",R.drawable.s6);
    	iconMap.put("50",R.drawable.s6);
    	iconMap.put("51",R.drawable.s6);
    	iconMap.put("52",R.drawable.s23);
    	iconMap.put("53",R.drawable.s23);
    	iconMap.put("54",R.drawable.s23);
    	iconMap.put("55",R.drawable.s24);
    	iconMap.put("56",R.drawable.s25);
    	iconMap.put("57",R.drawable.s25);
    	iconMap.put("58",R.drawable.s25);
    	iconMap.put("59",R.drawable.s26);
    	iconMap.put("60",R.drawable.s27);
    	iconMap.put("61",R.drawable.s34);
    	iconMap.put("62",R.drawable.s34);
    	iconMap.put("63",R.drawable.s7);
    	iconMap.put("64",R.drawable.s7);
    	iconMap.put("65",R.drawable.s8);
    	iconMap.put("66",R.drawable.s8);
    	iconMap.put("67",R.drawable.s9);
    	iconMap.put("68",R.drawable.s9);
    	iconMap.put("69",R.drawable.s28);
    	iconMap.put("70",R.drawable.s41);
    	iconMap.put("71",R.drawable.s14);
    	iconMap.put("72",R.drawable.s55);
    	iconMap.put("73",R.drawable.s30);
    	iconMap.put("74",R.drawable.icon);//默认图片
   }
	@Override
	public void onClick(View v) {
		// Dispatches on view id, since this activity is the click listener for the back bar, the
		// submit button and the popup's two buttons.
		switch(v.getId()){
		case R.id.ll_back:
			finish();
			break;
		case R.id.bt_sure:
			submitOrder();
			break;
		case R.id.bt_submit:
			// Name and phone are saved before validation, so even empty values replace what
			// fillData preloads on the next visit.
			username=usernameInput.getText().toString();
			phone=phoneInput.getText().toString();
			AppPrefs.saveStoreUserInfo(this,username,phone);
			mileage=mileageInput.getText().toString();
			// Only name and phone are required; the mileage text is stored but never checked.
			if(!username.equals("")&&!phone.equals("")){
				showOrderDialog();
			}else {
				Toast.makeText(StoreOrderActivity.this, "请填写完整信息！", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.bt_back:
			// The guard covers a tap when no popup has been created yet or the popup is already
			// dismissed.
			if(popupWindow!=null&&popupWindow.isShowing()){
				popupWindow.dismiss();
			}
			break;
		default:
			break;
		}
	}
}
