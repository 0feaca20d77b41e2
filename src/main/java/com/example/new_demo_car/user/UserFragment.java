/*
 * Shows the user tab: a login prompt when no login state is stored, or else a masked phone number
 * and two toggled panels for orders and car records. onCreateView inflates the layout, sizes the
 * views, binds clicks and starts loading orders. Each icon tap shows its panel and starts a new
 * background load through OrderLoadTask or CarLoadTask. Those tasks write orders or carRecords on
 * a worker thread and post a code to handler, an OrderHandler, which binds the adapters.
 * partNames, partTypeNames and prices are scratch lists that OrderItemClickListener refills for
 * each tapped order.
 */
package com.example.new_demo_car.user;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.new_demo_car.R;
import com.example.new_demo_car.adapter.CarRecordAdapter;
import com.example.new_demo_car.bean.HistoryRecords;
import com.example.new_demo_car.bean.MyOrder;
import com.example.new_demo_car.ui.LoginActivity;
import com.example.new_demo_car.util.ScreenUtil;
import com.example.new_demo_car.storage.AppPrefs;

import java.util.ArrayList;
import java.util.List;

public class UserFragment extends Fragment implements View.OnClickListener{

	/**
	 * Set in onCreateView; the tasks and OrderHandler use it for the session token, toasts and
	 * adapters.
	 */
	Context context;

	private View rootView;
	//未登陆状态
	private LinearLayout contentLayout;
	private TextView loginText;
	//已登陆状态
	private LinearLayout realContent;
	private RelativeLayout topBar;
	private RelativeLayout headLayout;
	private ImageView avatarView;
	private TextView userNameText;
	private ImageView orderIcon;
	private ImageView carIcon;
	private LinearLayout orderContainer;
	ListView orderList;
	private LinearLayout carContainer;
	ListView carList;

	private RelativeLayout.LayoutParams avatarParams;
	/**
	 * A scratch reference that initViews reuses in turn for several views' params.
	 */
	private LinearLayout.LayoutParams linearParams;

	List<MyOrder> orders;
	List<HistoryRecords> carRecords;


	/**
	 * Parallel lists: index k in each describes the same part of the most recently tapped order.
	 */
	ArrayList<String> partNames = new ArrayList<String>();
	ArrayList<String> partTypeNames = new ArrayList<String>();
	ArrayList<String> prices = new ArrayList<String>();
	CarRecordAdapter carAdapter;

	/**
	 * Created along with the fragment, so it is bound to the Looper of the thread that constructs
	 * it; handleMessage runs there, not on the loader threads.
	 */
	Handler handler = new OrderHandler(this);

	private void initViews() {
		topBar = (RelativeLayout)rootView.findViewById(R.id.rl_top);
		// Edits the view's own params object in place before the first layout, so no
		// setLayoutParams call follows. The cast requires the view's parent to be a LinearLayout.
		linearParams = (LinearLayout.LayoutParams) topBar.getLayoutParams();
		linearParams.height = ScreenUtil.dpToPx(88);

		contentLayout = (LinearLayout)rootView.findViewById(R.id.ll_content);
		loginText = (TextView)rootView.findViewById(R.id.tv_login);

		realContent = (LinearLayout)rootView.findViewById(R.id.ll_real_content);
		headLayout = (RelativeLayout)rootView.findViewById(R.id.rl_head);
		linearParams = (LinearLayout.LayoutParams) headLayout.getLayoutParams();
		linearParams.height = ScreenUtil.dpToPx(240);

		avatarView = (ImageView)rootView.findViewById(R.id.iv_head);
		avatarParams = (RelativeLayout.LayoutParams) avatarView.getLayoutParams();
		avatarParams.width = ScreenUtil.dpToPx(100);
		avatarParams.height = ScreenUtil.dpToPx(100);

		userNameText = (TextView)rootView.findViewById(R.id.tv_user_name);
		orderIcon = (ImageView)rootView.findViewById(R.id.iv_my_order);
		linearParams = (LinearLayout.LayoutParams) orderIcon.getLayoutParams();
		linearParams.width = ScreenUtil.dpToPx(337);
		linearParams.height = ScreenUtil.dpToPx(84);
		carIcon = (ImageView)rootView.findViewById(R.id.iv_my_cars);
		linearParams = (LinearLayout.LayoutParams) carIcon.getLayoutParams();
		linearParams.width = ScreenUtil.dpToPx(337);
		linearParams.height = ScreenUtil.dpToPx(84);
		orderContainer = (LinearLayout)rootView.findViewById(R.id.ll_my_order);
		orderList = (ListView)rootView.findViewById(R.id.order_listview);
		carContainer = (LinearLayout)rootView.findViewById(R.id.ll_my_car);
		carList = (ListView)rootView.findViewById(R.id.car_listview);

		//如果登陆状态为未登陆
		if(AppPrefs.getLoginState(getActivity()).equals("")){
			// An empty login state means logged out; any other value shows the logged-in panel.
			contentLayout.setVisibility(View.VISIBLE);
			realContent.setVisibility(View.GONE);
		}else{
			contentLayout.setVisibility(View.GONE);
			realContent.setVisibility(View.VISIBLE);
			// Masks the stored phone number by keeping the first three characters and everything
			// from index 7 on, with **** between them. An 11-character number keeps 3 + 4
			// characters. A number shorter than 7 characters makes substring throw.
			userNameText.setText("Hi," + AppPrefs.getLoginPhoneNumber(getActivity()).substring(0,3)+"****"
										+AppPrefs.getLoginPhoneNumber(getActivity()).substring(7,AppPrefs.getLoginPhoneNumber(getActivity()).length()));
		}
	}

	private void bindListeners() {
		loginText.setOnClickListener(this);
		orderIcon.setOnClickListener(this);
		carIcon.setOnClickListener(this);
	}

	//加载我的订单
	private void loadOrders() {
		// Each call starts its own thread, and its result reaches the UI only through handler.
		new Thread(new OrderLoadTask(this)).start();
	}
	//加载我的爱车
	private void loadCars() {
		new Thread(new CarLoadTask(this)).start();
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_my_order:
			orderContainer.setVisibility(View.VISIBLE);
			carContainer.setVisibility(View.GONE);
			orderIcon.setBackgroundResource(R.drawable.order_checked);
			carIcon.setBackgroundResource(R.drawable.car_uncheck);
			loadOrders();
			break;
		case R.id.iv_my_cars:
			orderContainer.setVisibility(View.GONE);
			carContainer.setVisibility(View.VISIBLE);
			orderIcon.setBackgroundResource(R.drawable.order_uncheck);
			carIcon.setBackgroundResource(R.drawable.car_checked);
			loadCars();
			break;
		case R.id.tv_login:
			//跳转到登录界面
			Intent intent = new Intent(getActivity(),LoginActivity.class);
			intent.putExtra("SERVICE_TYPE","user_fragment");
			startActivity(intent);
			// The host activity is finished after login is launched, so Back does not return to
			// it.
			getActivity().finish();
			break;
		default:
			break;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, so the root's own layout_ attributes are not turned into
		// layout params.
		rootView = inflater.inflate(R.layout.fragment_user, null);
		context = getActivity();
		// Runs before initViews, which sizes its views with ScreenUtil.dpToPx.
		ScreenUtil.init(getActivity());
		initViews();
		bindListeners();
		// The orders panel loads on creation, without waiting for a tap.
		loadOrders();
		return rootView;
	}
}
