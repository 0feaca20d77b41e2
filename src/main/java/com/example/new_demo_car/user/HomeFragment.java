/*
 * Builds and runs a home screen made of a banner pager, a selected-car row, a two-page grid of
 * service items and eight fixed service tiles. onCreateView inflates the layout once and caches
 * it. It fills the icon and name lists and the brand-to-image map, sizes each block through
 * ScreenUtil.scale, wires listeners, and starts a background thread that loads banners. The
 * fragment passes itself to helper objects such as BannerHandler, BannerLoadTask,
 * ViewListPagerAdapter and the pager listeners, and these share its package-visible fields.
 * Service taps check the login state stored in AppPrefs: a logged-in user opens the target screen,
 * anyone else is sent to LoginActivity with a SERVICE_TYPE extra naming the requested service.
 */
package com.example.new_demo_car.user;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.new_demo_car.R;
import com.example.new_demo_car.adapter.GridPageAdapter;
import com.example.new_demo_car.bean.Banner;
import com.example.new_demo_car.ui.CarRecordActivity;
import com.example.new_demo_car.ui.HomeServiceActivity;
import com.example.new_demo_car.ui.HomeStoreActivity;
import com.example.new_demo_car.ui.LoginActivity;
import com.example.new_demo_car.ui.WebViewActivity;
import com.example.new_demo_car.util.ImageLoader;
import com.example.new_demo_car.util.ScreenUtil;
import com.example.new_demo_car.view.AutoGridView;
import com.example.new_demo_car.view.BannerClickListener;
import com.example.new_demo_car.view.MyViewPager;
import com.example.new_demo_car.storage.AppPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The fragment is its own listener for the banner pager's page changes and single taps, and for
 * clicks on the entry texts and tiles.
 */
public class HomeFragment extends Fragment implements
		OnPageChangeListener,
		View.OnClickListener,
		BannerClickListener {

	/**
	 * Cached inflated layout, kept across onCreateView calls so the view tree and its listeners
	 * are built only once per fragment instance.
	 */
	private View rootView;
	private RelativeLayout topLayout;
	/**
	 * Scratch reference reused for each view whose parent is a LinearLayout while initViews sizes
	 * it; it holds no lasting state.
	 */
	private LinearLayout.LayoutParams linearParams;
	/**
	 * Same reuse as linearParams, but for views whose parent is a RelativeLayout.
	 */
	private RelativeLayout.LayoutParams relativeParams;
	private LinearLayout viewPagerLayout;
	MyViewPager viewPager;
	/**
	 * Read by onSingleTap, which checks it for null first. This class never assigns it itself.
	 */
	ArrayList<Banner> banners;
	ImageLoader imageLoader;
	ViewGroup dotGroup;
	/**
	 * One dot per banner page; highlightDot turns exactly one of them to focus_on.
	 */
	ImageView dotImages[];
	ImageView dotFirst, dotSecond;
	/**
	 * Its length is the page count used for the modulo in onPageSelected and highlightDot.
	 */
	ImageView bannerImages[];

	/**
	 * The handler is built with the fragment itself, so the messages it handles can reach this
	 * instance.
	 */
	Handler uiHandler = new BannerHandler(this);
	private MyViewPager functionPager;
	private AutoGridView gridView;
	/**
	 * Holds the two grid pages that initViews builds for functionPager.
	 */
	private ArrayList<AutoGridView> gridViews;
	private TextView homeServiceEntry;
	private TextView storeEntry;
	private TextView selectCarText;
	private ImageView carIcon;
	// 主页背景
	private LinearLayout homeLayout;
	private RelativeLayout homeTitleLayout;
	private LinearLayout homeViewPagerLayout;
	private LinearLayout pointLayout;
	private LinearLayout storeLayout;
	private RelativeLayout storeTitleLayout;

	private RelativeLayout functionLayout1,functionLayout2,functionLayout3,functionLayout4,functionLayout5,functionLayout6,functionLayout7,functionLayout8;
	private ImageView functionIcon1,functionIcon2,functionIcon3,functionIcon4,functionIcon5,functionIcon6,functionIcon7,functionIcon8;
	private TextView functionLabel1,functionLabel2,functionLabel3,functionLabel4,functionLabel6;

	/**
	 * Twelve drawable ids added in onCreateView. Both grid pages receive this same list.
	 */
	private ArrayList<Integer> functionIconIds = new ArrayList<Integer>();
	private ArrayList<String> maintenanceNames = new ArrayList<String>();
	private ArrayList<String> carCareNames = new ArrayList<String>();

	/**
	 * Maps a stored brand id string to a car image. Keys run from "1" to "74", and several keys
	 * share one drawable. Ids that are not in the map fall back to bg_car.
	 */
	private Map<String,Integer> carImageMap = new HashMap<String, Integer>();

	Context context;
	/**
	 * Index of the banner now shown, reduced modulo the banner count in highlightDot; onSingleTap
	 * uses it to choose which link to open.
	 */
	private int currentIndex;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,	Bundle savedInstanceState) {
		// The view is built and filled only once. Running this block again would append the icons
		// and names a second time and start a second banner load.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_home, null);
			// 初始化数据
			functionIconIds.add(R.drawable.function1);
			functionIconIds.add(R.drawable.function2);
			functionIconIds.add(R.drawable.function3);
			functionIconIds.add(R.drawable.function11);
			functionIconIds.add(R.drawable.function4);
			functionIconIds.add(R.drawable.function5);
			functionIconIds.add(R.drawable.function12);
			functionIconIds.add(R.drawable.function6);
			functionIconIds.add(R.drawable.function7);
			functionIconIds.add(R.drawable.function8);
			functionIconIds.add(R.drawable.function9);
			functionIconIds.add(R.drawable.function10);

			// Six names per page; with the three columns set in initViews, each page lays out as
			// two rows of three.
			maintenanceNames.add("小保养");
			maintenanceNames.add("大保养");
			maintenanceNames.add("防霾空滤");
			maintenanceNames.add("雨刮片更换");
			maintenanceNames.add("空调清洗");
			maintenanceNames.add("空调杀菌除臭");

			// Names for the second grid page, paired with the same icon list as the first page.
			carCareNames.add("电瓶更换");
			carCareNames.add("玻璃防雨镀膜");
			carCareNames.add("发动机舱深度养护");
			carCareNames.add("车门养护");
			carCareNames.add("车轮养护");
			carCareNames.add("全车检查");

			context = getActivity();
			// Runs before initViews, which takes every size from ScreenUtil.scale.
			ScreenUtil.init(getActivity());
			// Must come before initViews, because initViews looks up carImageMap to set the car
			// icon.
			initCarImageMap();
			initViews();
			// Must follow initViews, because it registers listeners on views that initViews finds;
			// called earlier, those fields would still be null.
			bindListeners(); // 注册监听器
			// Banner loading starts last, after the pager and dot views exist.
			loadBanners();
		}
		// A view can have only one parent. When the fragment's view is recreated, the cached
		// rootView may still sit in its old container, so it is detached here; otherwise adding it
		// to the new container throws IllegalStateException.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	private void initViews() {
		topLayout = (RelativeLayout) rootView.findViewById(R.id.rl_top);
		// Each params object is cast to the type of the view's parent layout, so changing a
		// parent's layout type in the XML makes the cast throw ClassCastException. The params are
		// edited in place before the first layout pass, so no setLayoutParams call follows.
		linearParams = (LinearLayout.LayoutParams) topLayout.getLayoutParams();
		linearParams.height = ScreenUtil.scale(88);

		viewPagerLayout = (LinearLayout) rootView
				.findViewById(R.id.ll_viewpager);
		linearParams = (LinearLayout.LayoutParams) viewPagerLayout
				.getLayoutParams();
		linearParams.height = ScreenUtil.scale(300);

		viewPager = (MyViewPager) rootView.findViewById(R.id.viewPager);
		dotGroup = (ViewGroup) rootView.findViewById(R.id.viewGroup);

		functionPager = (MyViewPager) rootView.findViewById(R.id.myviewpager);

		homeServiceEntry = (TextView) rootView.findViewById(R.id.tv_enter1);
		storeEntry = (TextView) rootView.findViewById(R.id.tv_enter2);
		selectCarText = (TextView) rootView.findViewById(R.id.tv_select_car);
		selectCarText.setText(AppPrefs.getCarName(getActivity()));

		carIcon = (ImageView) rootView.findViewById(R.id.iv_car);
		relativeParams = (RelativeLayout.LayoutParams) carIcon.getLayoutParams();
		relativeParams.width = ScreenUtil.scale(50);
		relativeParams.height = ScreenUtil.scale(50);
		// A brand id with no entry gives null and selects the default bg_car image; for example,
		// brand id "3" maps to s32.
		if(carImageMap.get(AppPrefs.getBrandId(getActivity()))==null){
			carIcon.setBackgroundResource(R.drawable.bg_car);
		}else{
			carIcon.setBackgroundResource(carImageMap.get(AppPrefs.getBrandId(getActivity())));
		}


		// The heights add up: a home block of 450 holds a 50-high title plus a 400-high pager.
		homeLayout = (LinearLayout)rootView.findViewById(R.id.ll_home);
		linearParams = (LinearLayout.LayoutParams)homeLayout.getLayoutParams();
		linearParams.height = ScreenUtil.scale(450);

		homeTitleLayout = (RelativeLayout)rootView.findViewById(R.id.rl_home);
		linearParams = (LinearLayout.LayoutParams)homeTitleLayout.getLayoutParams();
		linearParams.height = ScreenUtil.scale(50);

		homeViewPagerLayout = (LinearLayout)rootView.findViewById(R.id.ll_home_viewpager);
		linearParams = (LinearLayout.LayoutParams)homeViewPagerLayout.getLayoutParams();
		linearParams.height = ScreenUtil.scale(400);

		pointLayout = (LinearLayout)rootView.findViewById(R.id.ll_point);
		linearParams = (LinearLayout.LayoutParams)pointLayout.getLayoutParams();
		// A negative top margin of scale(50) pulls this row upward by that amount, so it needs no
		// height of its own.
		linearParams.setMargins(0,ScreenUtil.scale(-50),0,0);

		// The store block mirrors the home block: 450 high with a 50-high title.
		storeLayout = (LinearLayout)rootView.findViewById(R.id.ll_store);
		linearParams = (LinearLayout.LayoutParams)storeLayout.getLayoutParams();
		linearParams.height = ScreenUtil.scale(450);

		storeTitleLayout = (RelativeLayout)rootView.findViewById(R.id.rl_store);
		linearParams = (LinearLayout.LayoutParams)storeTitleLayout.getLayoutParams();
		linearParams.height = ScreenUtil.scale(50);


		// Each tile gets a fixed width and height passed through ScreenUtil.scale; tiles 2 and 3
		// share one size, tiles 4 to 6 share another, and tiles 7 and 8 share a third.
		functionLayout1 = (RelativeLayout)rootView.findViewById(R.id.rl_function1);
		relativeParams = (RelativeLayout.LayoutParams)functionLayout1.getLayoutParams();
		relativeParams.width = ScreenUtil.scale(263);
		relativeParams.height = ScreenUtil.scale(255);

		functionLayout2 = (RelativeLayout)rootView.findViewById(R.id.rl_function2);
		relativeParams = (RelativeLayout.LayoutParams)functionLayout2.getLayoutParams();
		relativeParams.width = ScreenUtil.scale(204);
		relativeParams.height = ScreenUtil.scale(112);

		functionLayout3 = (RelativeLayout)rootView.findViewById(R.id.rl_function3);
		relativeParams = (RelativeLayout.LayoutParams)functionLayout3.getLayoutParams();
		relativeParams.width = ScreenUtil.scale(204);
		relativeParams.height = ScreenUtil.scale(112);

		functionLayout4 = (RelativeLayout)rootView.findViewById(R.id.rl_function4);
		relativeParams = (RelativeLayout.LayoutParams)functionLayout4.getLayoutParams();
		relativeParams.width = ScreenUtil.scale(135);
		relativeParams.height = ScreenUtil.scale(139);

		functionLayout5 = (RelativeLayout)rootView.findViewById(R.id.rl_function5);
		relativeParams = (RelativeLayout.LayoutParams)functionLayout5.getLayoutParams();
		relativeParams.width = ScreenUtil.scale(135);
		relativeParams.height = ScreenUtil.scale(139);

		functionLayout6 = (RelativeLayout)rootView.findViewById(R.id.rl_function6);
		relativeParams = (RelativeLayout.LayoutParams)functionLayout6.getLayoutParams();
		relativeParams.width = ScreenUtil.scale(135);
		relativeParams.height = ScreenUtil.scale(139);

		functionLayout7 = (RelativeLayout)rootView.findViewById(R.id.rl_function7);
		relativeParams = (RelativeLayout.LayoutParams)functionLayout7.getLayoutParams();
		relativeParams.width = ScreenUtil.scale(338);
		relativeParams.height = ScreenUtil.scale(110);

		functionLayout8 = (RelativeLayout)rootView.findViewById(R.id.rl_function8);
		relativeParams = (RelativeLayout.LayoutParams)functionLayout8.getLayoutParams();
		relativeParams.width = ScreenUtil.scale(338);
		relativeParams.height = ScreenUtil.scale(110);

		// Icon sizes per tile follow. Icons 4, 5 and 6 also get top margins of 10, 16 and 25
		// scaled units.
		functionIcon1 = (ImageView)rootView.findViewById(R.id.iv_function1);
		relativeParams = (RelativeLayout.LayoutParams)functionIcon1.getLayoutParams();
		relativeParams.width = ScreenUtil.scale(101);
		relativeParams.height = ScreenUtil.scale(148);

		functionIcon2 = (ImageView)rootView.findViewById(R.id.iv_function2);
		relativeParams = (RelativeLayout.LayoutParams)functionIcon2.getLayoutParams();
		relativeParams.width = ScreenUtil.scale(119);
		relativeParams.height = ScreenUtil.scale(67);

		functionIcon3 = (ImageView)rootView.findViewById(R.id.iv_function3);
		relativeParams = (RelativeLayout.LayoutParams)functionIcon3.getLayoutParams();
		relativeParams.width = ScreenUtil.scale(68);
		relativeParams.height = ScreenUtil.scale(80);

		functionIcon4 = (ImageView)rootView.findViewById(R.id.iv_function4);
		relativeParams = (RelativeLayout.LayoutParams)functionIcon4.getLayoutParams();
		relativeParams.width = ScreenUtil.scale(61);
		relativeParams.height = ScreenUtil.scale(82);
		relativeParams.setMargins(ScreenUtil.scale(0), ScreenUtil.scale(10), ScreenUtil.scale(0), ScreenUtil.scale(0));

		functionIcon5 = (ImageView)rootView.findViewById(R.id.iv_function5);
		relativeParams = (RelativeLayout.LayoutParams)functionIcon5.getLayoutParams();
		relativeParams.width = ScreenUtil.scale(61);
		relativeParams.height = ScreenUtil.scale(76);
		relativeParams.setMargins(ScreenUtil.scale(0), ScreenUtil.scale(16), ScreenUtil.scale(0), ScreenUtil.scale(0));

		functionIcon6 = (ImageView)rootView.findViewById(R.id.iv_function6);
		relativeParams = (RelativeLayout.LayoutParams)functionIcon6.getLayoutParams();
		relativeParams.width = ScreenUtil.scale(67);
		relativeParams.height = ScreenUtil.scale(67);
		relativeParams.setMargins(ScreenUtil.scale(0), ScreenUtil.scale(25), ScreenUtil.scale(0), ScreenUtil.scale(0));

		functionIcon7 = (ImageView)rootView.findViewById(R.id.iv_function7);
		relativeParams = (RelativeLayout.LayoutParams)functionIcon7.getLayoutParams();
		relativeParams.width = ScreenUtil.scale(61);
		relativeParams.height = ScreenUtil.scale(70);

		functionIcon8 = (ImageView)rootView.findViewById(R.id.iv_function8);
		relativeParams = (RelativeLayout.LayoutParams)functionIcon8.getLayoutParams();
		relativeParams.width = ScreenUtil.scale(78);
		relativeParams.height = ScreenUtil.scale(67);

		functionLabel1 = (TextView)rootView.findViewById(R.id.tv_function1);
		functionLabel2 = (TextView)rootView.findViewById(R.id.tv_function2);
		functionLabel3 = (TextView)rootView.findViewById(R.id.tv_function3);
		functionLabel4 = (TextView)rootView.findViewById(R.id.tv_function4);
		functionLabel4 = (TextView)rootView.findViewById(R.id.tv_function5);
		functionLabel6 = (TextView)rootView.findViewById(R.id.tv_function6);

		// Exactly two grid pages are built. Page 0 pairs the icons with maintenanceNames, page 1
		// pairs them with carCareNames, and the page index goes to GridPageAdapter as its last
		// argument.
		gridViews = new ArrayList<AutoGridView>();
		for (int i = 0; i < 2; i++) {
			gridView = new AutoGridView(getActivity());
			if(i==0){
				gridView.setAdapter(new GridPageAdapter(getActivity(),functionIconIds,maintenanceNames,i));
			}
			if(i==1){
				gridView.setAdapter(new GridPageAdapter(getActivity(),functionIconIds,carCareNames,i));
			}
			gridView.setNumColumns(3);
			gridViews.add(gridView);
		}

		// Page changes of the function pager go to FunctionPageChangeListener, not to this fragment.
		// This fragment's onPageSelected only handles the banner pager.
		functionPager.setAdapter(new ViewListPagerAdapter(this,getActivity(),gridViews,1));
		functionPager.setOnPageChangeListener(new FunctionPageChangeListener(this));
		// Taps on the grid pages go to ServiceClickListener, not to onClick in this fragment.
		functionPager.setOnSingleTouchListener(new ServiceClickListener(this));

		// The two page dots for the function pager are each sized to 15 by 15 scaled units.
		dotFirst = (ImageView)rootView.findViewById(R.id.dot1);
		linearParams = (LinearLayout.LayoutParams)dotFirst.getLayoutParams();
		linearParams.width = ScreenUtil.scale(15);
		linearParams.height = ScreenUtil.scale(15);

		dotSecond = (ImageView)rootView.findViewById(R.id.dot2);
		linearParams = (LinearLayout.LayoutParams)dotSecond.getLayoutParams();
		linearParams.width = ScreenUtil.scale(15);
		linearParams.height = ScreenUtil.scale(15);

	}

	// 高亮当前图片对应的圆点
	private void highlightDot(int index) {
		// Before any banners arrive, bannerImages is null, so nothing is highlighted.
		if (bannerImages == null) {
			return;
		}
		// Reduces the index by the banner count; for example, index 7 with 5 banners gives
		// currentIndex 2.
		this.currentIndex = index % bannerImages.length;
		// Only the dot whose position equals index shows focus_on. All the others are reset to
		// focus_off, so the previous highlight is cleared in the same pass.
		for (int i = 0; i < dotImages.length; i++) {
			if (i == index) {
				dotImages[i]
						.setBackgroundResource(R.drawable.focus_on);
			} else {
				dotImages[i]
						.setBackgroundResource(R.drawable.focus_off);
			}
		}
	}

	// 为按钮设置监听器
	private void bindListeners() {
		// Page changes of the banner pager arrive at onPageSelected, and its single taps arrive at
		// onSingleTap.
		viewPager.setOnPageChangeListener(this);
		viewPager.setOnSingleTouchListener(this);
		homeServiceEntry.setOnClickListener(this);
		storeEntry.setOnClickListener(this);
		selectCarText.setOnClickListener(this);

		functionLayout1.setOnClickListener(this);
		functionLayout2.setOnClickListener(this);
		functionLayout3.setOnClickListener(this);
		functionLayout4.setOnClickListener(this);
		functionLayout5.setOnClickListener(this);
		functionLayout6.setOnClickListener(this);
		functionLayout7.setOnClickListener(this);
		functionLayout8.setOnClickListener(this);
	}

	// 在新线程中运行任务
	private void loadBanners() {
		// The task receives this fragment. No reference to the thread is kept, so it cannot be
		// joined or interrupted from here.
		Thread t = new Thread(new BannerLoadTask(this));
		t.start();
	}

	@Override
	public void onClick(View v) {
		// Each handled id first compares the stored login state with a fixed string using equals;
		// only an exact match counts as logged in. Ids not listed fall through with no action.
		switch (v.getId()) {
			case R.id.tv_enter1:
				if(AppPrefs.getLoginState(getActivity()).equals("已登录")){
					startActivity(new Intent(getActivity(), HomeServiceActivity.class));
				}else {
					Intent intent = new Intent(getActivity(), LoginActivity.class);
					// SERVICE_TYPE tells LoginActivity which service was requested; this entry
					// sends "home_service".
					intent.putExtra("SERVICE_TYPE","home_service");
					startActivity(intent);
				}
				break;
			// All eight function tiles and the second entry text lead to the same place:
			// HomeStoreActivity when logged in, otherwise login with "store_service".
			case R.id.rl_function1:
				if(AppPrefs.getLoginState(getActivity()).equals("已登录")){
					startActivity(new Intent(getActivity(), HomeStoreActivity.class));
				}else {
					Intent intent = new Intent(getActivity(), LoginActivity.class);
					intent.putExtra("SERVICE_TYPE","store_service");
					startActivity(intent);
				}
				break;
			case R.id.rl_function2:
				if(AppPrefs.getLoginState(getActivity()).equals("已登录")){
					startActivity(new Intent(getActivity(), HomeStoreActivity.class));
				}else {
					Intent intent = new Intent(getActivity(), LoginActivity.class);
					intent.putExtra("SERVICE_TYPE","store_service");
					startActivity(intent);
				}
				break;
			case R.id.rl_function3:
				if(AppPrefs.getLoginState(getActivity()).equals("已登录")){
					startActivity(new Intent(getActivity(), HomeStoreActivity.class));
				}else {
					Intent intent = new Intent(getActivity(), LoginActivity.class);
					intent.putExtra("SERVICE_TYPE","store_service");
					startActivity(intent);
				}
				break;
			case R.id.rl_function4:
				if(AppPrefs.getLoginState(getActivity()).equals("已登录")){
					startActivity(new Intent(getActivity(), HomeStoreActivity.class));
				}else if(AppPrefs.getLoginState(getActivity()).equals("已登录")){
					startActivity(new Intent(getActivity(), HomeStoreActivity.class));
				}else {
					Intent intent = new Intent(getActivity(), LoginActivity.class);
					intent.putExtra("SERVICE_TYPE","store_service");
					startActivity(intent);
				}
				break;
			case R.id.rl_function5:
				if(AppPrefs.getLoginState(getActivity()).equals("已登录")){
					startActivity(new Intent(getActivity(), HomeStoreActivity.class));
				}else {
					Intent intent = new Intent(getActivity(), LoginActivity.class);
					intent.putExtra("SERVICE_TYPE","store_service");
					startActivity(intent);
				}
				break;
			case R.id.rl_function6:
				if(AppPrefs.getLoginState(getActivity()).equals("已登录")){
					startActivity(new Intent(getActivity(), HomeStoreActivity.class));
				}else {
					Intent intent = new Intent(getActivity(), LoginActivity.class);
					intent.putExtra("SERVICE_TYPE","store_service");
					startActivity(intent);
				}
				break;
			case R.id.rl_function7:
				if(AppPrefs.getLoginState(getActivity()).equals("已登录")){
					startActivity(new Intent(getActivity(), HomeStoreActivity.class));
				}else {
					Intent intent = new Intent(getActivity(), LoginActivity.class);
					intent.putExtra("SERVICE_TYPE","store_service");
					startActivity(intent);
				}
				break;
			case R.id.rl_function8:
				if(AppPrefs.getLoginState(getActivity()).equals("已登录")){
					startActivity(new Intent(getActivity(), HomeStoreActivity.class));
				}else {
					Intent intent = new Intent(getActivity(), LoginActivity.class);
					intent.putExtra("SERVICE_TYPE","store_service");
					startActivity(intent);
				}
				break;
			case R.id.tv_enter2:
				if(AppPrefs.getLoginState(getActivity()).equals("已登录")){
					startActivity(new Intent(getActivity(), HomeStoreActivity.class));
				}else {
					Intent intent = new Intent(getActivity(), LoginActivity.class);
					intent.putExtra("SERVICE_TYPE","store_service");
					startActivity(intent);
				}
				break;
			case R.id.tv_select_car:
				// When logged in, this opens CarRecordActivity and marks the caller with Intent_Id
				// "HomeFragment"; otherwise it goes to login with "select_car".
				if(AppPrefs.getLoginState(getActivity()).equals("已登录")){
					Intent intent = new Intent(getActivity(), CarRecordActivity.class);
					intent.putExtra("Intent_Id","HomeFragment");
					startActivity(intent);
				}else {
					Intent intent = new Intent(getActivity(), LoginActivity.class);
					intent.putExtra("SERVICE_TYPE","select_car");
					startActivity(intent);
				}
				break;
			

		}
	}
	
	/**
	 * Called once from onCreateView, before initViews reads the map. Each key is distinct, so no
	 * put replaces an earlier one.
	 */
	private void initCarImageMap(){
		carImageMap.put("1",R.drawable.s33);
		carImageMap.put("2",R.drawable.s33);
		carImageMap.put("3",R.drawable.s32);
		carImageMap.put("4",R.drawable.s32);
		carImageMap.put("5",R.drawable.s37);
		carImageMap.put("6",R.drawable.s10);
		carImageMap.put("7",R.drawable.s31);
		carImageMap.put("8",R.drawable.s31);
		carImageMap.put("9",R.drawable.s28);
		carImageMap.put("10",R.drawable.s1);
		carImageMap.put("11",R.drawable.s1);
		carImageMap.put("12",R.drawable.s1);
		carImageMap.put("13",R.drawable.s12);
		carImageMap.put("14",R.drawable.s13);
		carImageMap.put("15",R.drawable.s13);
		carImageMap.put("16",R.drawable.s2);
		carImageMap.put("17",R.drawable.s2);
		carImageMap.put("18",R.drawable.s3);
		carImageMap.put("19",R.drawable.s3);
		carImageMap.put("20",R.drawable.s3);
		carImageMap.put("21",R.drawable.s53);
		carImageMap.put("22",R.drawable.s56);
		carImageMap.put("23",R.drawable.s48);
		carImageMap.put("24",R.drawable.s4);
		carImageMap.put("25",R.drawable.s4);
		carImageMap.put("26",R.drawable.s4);
		carImageMap.put("27",R.drawable.s5);
		carImageMap.put("28",R.drawable.s5);
		carImageMap.put("29",R.drawable.s51);
		carImageMap.put("30",R.drawable.s50);
		carImageMap.put("31",R.drawable.s17);
		carImageMap.put("32",R.drawable.s49);
		carImageMap.put("33",R.drawable.s16);
		carImageMap.put("34",R.drawable.s18);
		carImageMap.put("35",R.drawable.s52);
		carImageMap.put("36",R.drawable.s45);
		carImageMap.put("37",R.drawable.s45);
		carImageMap.put("38",R.drawable.s46);
		carImageMap.put("39",R.drawable.s19);
		carImageMap.put("40",R.drawable.s54);
		carImageMap.put("41",R.drawable.s54);
		carImageMap.put("42",R.drawable.s54);
		carImageMap.put("43",R.drawable.s43);
		carImageMap.put("44",R.drawable.s43);
		carImageMap.put("45",R.drawable.s43);
		carImageMap.put("46",R.drawable.s20);
		carImageMap.put("47",R.drawable.s35);
		carImageMap.put("48",R.drawable.s21);
		carImageMap.put("49",R.drawable.s6);
		carImageMap.put("50",R.drawable.s6);
		carImageMap.put("51",R.drawable.s6);
		carImageMap.put("52",R.drawable.s23);
		carImageMap.put("53",R.drawable.s23);
		carImageMap.put("54",R.drawable.s23);
		carImageMap.put("55",R.drawable.s24);
		carImageMap.put("56",R.drawable.s25);
		carImageMap.put("57",R.drawable.s25);
		carImageMap.put("58",R.drawable.s25);
		carImageMap.put("59",R.drawable.s26);
		carImageMap.put("60",R.drawable.s27);
		carImageMap.put("61",R.drawable.s34);
		carImageMap.put("62",R.drawable.s34);
		carImageMap.put("63",R.drawable.s7);
		carImageMap.put("64",R.drawable.s7);
		carImageMap.put("65",R.drawable.s8);
		carImageMap.put("66",R.drawable.s8);
		carImageMap.put("67",R.drawable.s9);
		carImageMap.put("68",R.drawable.s9);
		carImageMap.put("69",R.drawable.s28);
		carImageMap.put("70",R.drawable.s41);
		carImageMap.put("71",R.drawable.s14);
		carImageMap.put("72",R.drawable.s55);
		carImageMap.put("73",R.drawable.s30);
		carImageMap.put("74",R.drawable.icon);

	}

	// 接口回调，点击广告时打开其链接
	@Override
	public void onSingleTap() {
		// Three conditions must hold: banners are loaded, currentIndex lies within the list, and
		// the link is not empty; otherwise the tap does nothing. For example, with 3 banners and
		// currentIndex 1, the second banner's LinkUrl is passed to WebViewActivity.
		if (banners != null && currentIndex < banners.size() && !banners.get(currentIndex).LinkUrl.equals("")) {
			Intent intent = new Intent(getActivity(), WebViewActivity.class);
			intent.putExtra("LinkUrl", banners.get(currentIndex).LinkUrl);
			startActivity(intent);
		}
	}

	/**
	 * This callback and onPageScrolled are empty; they exist only because OnPageChangeListener
	 * requires them.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// The position can exceed the banner count, so it is reduced first; for example, position
		// 12 with 3 banners highlights dot 0.
		highlightDot(position % bannerImages.length);
	}

	@Override
	public void onResume() {
		// Runs on every return to this tab, so a car picked in another screen shows up. A brand id
		// without a mapped image falls back to bg_car.
		selectCarText.setText(AppPrefs.getCarName(getActivity()));
		if(carImageMap.get(AppPrefs.getBrandId(getActivity()))==null){
			carIcon.setBackgroundResource(R.drawable.bg_car);
		}else{
			carIcon.setBackgroundResource(carImageMap.get(AppPrefs.getBrandId(getActivity())));
		}
		// The superclass call comes after the car name and icon are refreshed.
		super.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Only delegates to the superclass. No fragment state, such as currentIndex, is saved.
		super.onSaveInstanceState(outState);
	}

}
