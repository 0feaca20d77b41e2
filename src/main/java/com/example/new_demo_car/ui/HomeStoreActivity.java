/*
 * Builds a home-store screen with a banner pager and indicator dots above eight service tiles.
 * Each tile and its icon is sized through ScreenUtil.scaleSize once ScreenUtil.adapt has run.
 * onCreate obtains the CacheManager, then runs initViews, bindListeners and loadBanners, the last
 * starting a HomeStoreLoadTask on a new thread. Page changes update currentIndex through
 * updateIndicator, and a pager tap opens the matching linkUrls entry in WebViewActivity. Each tile
 * opens a booking screen for a fixed project id and title, or CarRecordActivity when AppPrefs
 * holds no brand id.
 */
package com.example.new_demo_car.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.new_demo_car.R;
import com.example.new_demo_car.bean.Banner;
import com.example.new_demo_car.storage.AppPrefs;
import com.example.new_demo_car.util.CacheManager;
import com.example.new_demo_car.util.ImageLoader;
import com.example.new_demo_car.util.ScreenUtil;
import com.example.new_demo_car.view.BannerClickListener;
import com.example.new_demo_car.view.MyViewPager;

import java.util.ArrayList;

public class HomeStoreActivity extends Activity implements OnPageChangeListener,
		 View.OnClickListener ,BannerClickListener{
	
	/**
	 * Dot views that updateIndicator iterates over whenever bannerImages is non-null, so both
	 * arrays have to be assigned together.
	 */
	ImageView[] indicatorDots;
	ViewGroup  indicatorGroup;
	/**
	 * Its length is the modulus for page positions and currentIndex, so once assigned it needs at
	 * least one element.
	 */
	ImageView[] bannerImages;
	/**
	 * Banner index read by onSingleTap; it stays 0 until the first page selection and is then kept
	 * below bannerImages.length by the modulo.
	 */
	private int currentIndex;
	
	ArrayList<Banner> banners;
	ImageLoader imageLoader;
	
	/**
	 * Obtained in onCreate; six of the eight tiles call remove on it before navigating.
	 */
	private CacheManager cacheManager;  
	
	/**
	 * Scratch params objects reassigned for each view in initViews; which one is used depends on
	 * the type of the view's parent, not on the view itself.
	 */
	private LinearLayout.LayoutParams linearLayoutParams;
	private RelativeLayout.LayoutParams relativeLayoutParams;
	
	private RelativeLayout topBar;                    //上方导航布局
	private LinearLayout backLayout;                        //返回按钮布局
	private LinearLayout viewPagerLayout;                              //广告控件
	private RelativeLayout frameLayout;
	/**
	 * Eight tappable tiles, all routed to onClick and told apart there by view id.
	 */
	private RelativeLayout serviceLayout1,serviceLayout2,serviceLayout3,serviceLayout4,serviceLayout5,
							serviceLayout6,serviceLayout7,serviceLayout8;
	/**
	 * Icons inside the tiles; initViews sets only their sizes and, for icons 4 to 6, their top
	 * margins.
	 */
	private ImageView serviceIcon1,serviceIcon2,serviceIcon3,serviceIcon4,serviceIcon5,serviceIcon6,
							serviceIcon7,serviceIcon8;
	
	//保存服务项目id
	private ArrayList<String> projectIds = new ArrayList<String>();
	/**
	 * Kept in step with projectIds: tiles 4 and 7 clear both lists and add one entry to each, so
	 * index 0 of the two lists belongs together.
	 */
	private ArrayList<String> projectNames = new ArrayList<String>();

	/**
	 * linkUrls is indexed by currentIndex, which comes from the pager position, so its order must
	 * follow the pager's page order for a tap to open the right link.
	 */
	ArrayList<String> bannerImageUrls = new ArrayList<String>();
	ArrayList<String> linkUrls = new ArrayList<String>();
	
	/**
	 * Highlights the dot at index page and stores page modulo the banner count as currentIndex,
	 * which onSingleTap uses to pick the link. Skipped while bannerImages is null.
	 */
	private void updateIndicator(int page )
	{
		// Without banner images, neither currentIndex nor the dots change.
		if(bannerImages != null )
		{
			// Example: with 4 banners and page 5, currentIndex would be 1; onPageSelected already
			// passes the reduced value 1, which the loop below also lights as dot 1.
			currentIndex=page%bannerImages.length;
			for(int i = 0;i < indicatorDots.length;i++)
			{
				// Exactly one dot is lit when page is below indicatorDots.length; a larger page
				// leaves every dot off.
				if(i==page)
				{
					indicatorDots[i].setBackgroundResource(R.drawable.focus_on);
				}else {
					indicatorDots[i].setBackgroundResource(R.drawable.focus_off);
				}					
			}
		}		
	}
	
	/**
	 * 初始化View
	 */
	private void initViews(){
		indicatorGroup = (ViewGroup) findViewById(R.id.viewGroup);
		// Has to be found here, before bindListeners attaches the page and tap listeners to it.
		viewPager = (MyViewPager) findViewById(R.id.viewPager);  
		
		// 改变顶部控件的大小
		topBar = (RelativeLayout) findViewById(R.id.rl_top);
		// The top bar, the pager holder and the frame are cast to LinearLayout params, so their
		// parent must be a LinearLayout; the tiles and icons below use RelativeLayout params.
		linearLayoutParams = (LinearLayout.LayoutParams) topBar.getLayoutParams();
		// Fixed unscaled values go through ScreenUtil.scaleSize, and each params object is edited
		// in place before the first layout pass.
		linearLayoutParams.height = ScreenUtil.scaleSize(88);
		
		backLayout = (LinearLayout) findViewById(R.id.ll_back);

		viewPagerLayout = (LinearLayout) findViewById(R.id.ll_viewpager);
		linearLayoutParams = (LinearLayout.LayoutParams) viewPagerLayout.getLayoutParams();
		linearLayoutParams.height = ScreenUtil.scaleSize(300);
		
		frameLayout = (RelativeLayout)findViewById(R.id.rl_frame);
		linearLayoutParams = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
		linearLayoutParams.height = ScreenUtil.scaleSize(580);
		
		// Tile 1 is the largest at 264 by 382 unscaled. Tiles 2 and 3 share 205 by 183, tiles 4 to
		// 6 are 136 or 135 by 196, and tiles 7 and 8 share 339 by 160.
		serviceLayout1 = (RelativeLayout)findViewById(R.id.rl_function1);
		relativeLayoutParams = (RelativeLayout.LayoutParams)serviceLayout1.getLayoutParams();
		relativeLayoutParams.width = ScreenUtil.scaleSize(264);
		relativeLayoutParams.height = ScreenUtil.scaleSize(382);
		
		serviceLayout2 = (RelativeLayout)findViewById(R.id.rl_function2);
		relativeLayoutParams = (RelativeLayout.LayoutParams)serviceLayout2.getLayoutParams();
		relativeLayoutParams.width = ScreenUtil.scaleSize(205);
		relativeLayoutParams.height = ScreenUtil.scaleSize(183);
		
		serviceLayout3 = (RelativeLayout)findViewById(R.id.rl_function3);
		relativeLayoutParams = (RelativeLayout.LayoutParams)serviceLayout3.getLayoutParams();
		relativeLayoutParams.width = ScreenUtil.scaleSize(205);
		relativeLayoutParams.height = ScreenUtil.scaleSize(183);
		
		serviceLayout4 = (RelativeLayout)findViewById(R.id.rl_function4);
		relativeLayoutParams = (RelativeLayout.LayoutParams)serviceLayout4.getLayoutParams();
		relativeLayoutParams.width = ScreenUtil.scaleSize(136);
		relativeLayoutParams.height = ScreenUtil.scaleSize(196);
		
		serviceLayout5 = (RelativeLayout)findViewById(R.id.rl_function5);
		relativeLayoutParams = (RelativeLayout.LayoutParams)serviceLayout5.getLayoutParams();
		relativeLayoutParams.width = ScreenUtil.scaleSize(136);
		relativeLayoutParams.height = ScreenUtil.scaleSize(196);
		
		serviceLayout6 = (RelativeLayout)findViewById(R.id.rl_function6);
		relativeLayoutParams = (RelativeLayout.LayoutParams)serviceLayout6.getLayoutParams();
		relativeLayoutParams.width = ScreenUtil.scaleSize(135);
		relativeLayoutParams.height = ScreenUtil.scaleSize(196);
		
		serviceLayout7 = (RelativeLayout)findViewById(R.id.rl_function7);
		relativeLayoutParams = (RelativeLayout.LayoutParams)serviceLayout7.getLayoutParams();
		relativeLayoutParams.width = ScreenUtil.scaleSize(339);
		relativeLayoutParams.height = ScreenUtil.scaleSize(160);
		
		serviceLayout8 = (RelativeLayout)findViewById(R.id.rl_function8);
		relativeLayoutParams = (RelativeLayout.LayoutParams)serviceLayout8.getLayoutParams();
		relativeLayoutParams.width = ScreenUtil.scaleSize(339);
		relativeLayoutParams.height = ScreenUtil.scaleSize(160);
		
		serviceIcon1 = (ImageView)findViewById(R.id.iv_service1);
		relativeLayoutParams = (RelativeLayout.LayoutParams)serviceIcon1.getLayoutParams();
		relativeLayoutParams.width = ScreenUtil.scaleSize(118);
		relativeLayoutParams.height = ScreenUtil.scaleSize(168);
			
		serviceIcon2 = (ImageView)findViewById(R.id.iv_service2);
		relativeLayoutParams = (RelativeLayout.LayoutParams)serviceIcon2.getLayoutParams();
		relativeLayoutParams.width = ScreenUtil.scaleSize(137);
		relativeLayoutParams.height = ScreenUtil.scaleSize(75);
		
		serviceIcon3 = (ImageView)findViewById(R.id.iv_service3);
		relativeLayoutParams = (RelativeLayout.LayoutParams)serviceIcon3.getLayoutParams();
		relativeLayoutParams.width = ScreenUtil.scaleSize(74);
		relativeLayoutParams.height = ScreenUtil.scaleSize(96);
		
		serviceIcon4 = (ImageView)findViewById(R.id.iv_service4);
		relativeLayoutParams = (RelativeLayout.LayoutParams)serviceIcon4.getLayoutParams();
		relativeLayoutParams.width = ScreenUtil.scaleSize(75);
		relativeLayoutParams.height = ScreenUtil.scaleSize(97);
		// Icons 4 and 5 get a scaled top margin of 20 and icon 6 one of 28; the other icons keep
		// the margins their layout gives them.
		relativeLayoutParams.setMargins(ScreenUtil.scaleSize(0), ScreenUtil.scaleSize(20),
				ScreenUtil.scaleSize(0), ScreenUtil.scaleSize(0));
		
		serviceIcon5 = (ImageView)findViewById(R.id.iv_service5);
		relativeLayoutParams = (RelativeLayout.LayoutParams)serviceIcon5.getLayoutParams();
		relativeLayoutParams.width = ScreenUtil.scaleSize(73);
		relativeLayoutParams.height = ScreenUtil.scaleSize(97);
		relativeLayoutParams.setMargins(ScreenUtil.scaleSize(0), ScreenUtil.scaleSize(20),
				ScreenUtil.scaleSize(0), ScreenUtil.scaleSize(0));
		
		serviceIcon6 = (ImageView)findViewById(R.id.iv_service6);
		relativeLayoutParams = (RelativeLayout.LayoutParams)serviceIcon6.getLayoutParams();
		relativeLayoutParams.width = ScreenUtil.scaleSize(80);
		relativeLayoutParams.height = ScreenUtil.scaleSize(79);
		relativeLayoutParams.setMargins(ScreenUtil.scaleSize(0), ScreenUtil.scaleSize(28),
				ScreenUtil.scaleSize(0), ScreenUtil.scaleSize(0));
		
		serviceIcon7 = (ImageView)findViewById(R.id.iv_service7);
		relativeLayoutParams = (RelativeLayout.LayoutParams)serviceIcon7.getLayoutParams();
		relativeLayoutParams.width = ScreenUtil.scaleSize(82);
		relativeLayoutParams.height = ScreenUtil.scaleSize(98);
		
		serviceIcon8 = (ImageView)findViewById(R.id.iv_service8);
		relativeLayoutParams = (RelativeLayout.LayoutParams)serviceIcon8.getLayoutParams();
		relativeLayoutParams.width = ScreenUtil.scaleSize(93);
		relativeLayoutParams.height = ScreenUtil.scaleSize(102);
	}
	
	/**
	 * 绑定监听器
	 */
	private void bindListeners(){
		// The back control and all eight tiles share this activity as click listener, which is why
		// onClick switches on the view id.
		backLayout.setOnClickListener(this);
		serviceLayout1.setOnClickListener(this);
		serviceLayout2.setOnClickListener(this);
		serviceLayout3.setOnClickListener(this);
		serviceLayout4.setOnClickListener(this);
		serviceLayout5.setOnClickListener(this);
		serviceLayout6.setOnClickListener(this);
		serviceLayout7.setOnClickListener(this);
		serviceLayout8.setOnClickListener(this);
		
		// The pager reports page changes to onPageSelected and single taps to onSingleTap.
		viewPager.setOnPageChangeListener(HomeStoreActivity.this);
		viewPager.setOnSingleTouchListener(HomeStoreActivity.this);
	}
	
	MyViewPager viewPager;
	/**
	 * Built during construction, before onCreate, so it already exists when loadBanners starts the
	 * task.
	 */
	Handler messageHandler = new HomeStoreHandler(this); 
	private void loadBanners()
	{
		// HomeStoreLoadTask runs on its own thread with this activity passed in; loadBanners
		// returns at once.
		new Thread(new HomeStoreLoadTask(this)).start();
	}
	
	@Override
	public void onSingleTap()
	{
		// Uses currentIndex, which is 0 until a page is selected; with no banners nothing opens.
		// An empty string means no link, so nothing opens.
		if(currentIndex < linkUrls.size() && !linkUrls.get(currentIndex).equals(""))
		{
			Intent intent = new Intent(HomeStoreActivity.this, WebViewActivity.class);
			intent.putExtra("LinkUrl", linkUrls.get(currentIndex));
			startActivity(intent);
		}
	}

	/**
	 * 监听事件
	 */
	@Override
	public void onClick(View v) {
		// Dispatch is by view id; an unmatched id falls to default and does nothing.
		switch (v.getId()) {
		case R.id.ll_back:
			finish();
			break;	
		case R.id.rl_function1:
			// Every tile except 4 and 7 calls remove on cacheManager before navigating,
			// so cacheManager must be set in onCreate before any click.
			cacheManager.remove("testJsonArray");
			// An empty brand id from AppPrefs means no car is selected. In that case a toast shows
			// and the same Id and TopTitle go to CarRecordActivity tagged Intent_Id HomeStore;
			// otherwise ProjectSecondActivity opens directly.
			if(!AppPrefs.getBrandId(HomeStoreActivity.this).equals("")){
				// The Id and TopTitle extras carry this tile's fixed project id and booking title.
				Intent intent = new Intent(HomeStoreActivity.this ,  ProjectSecondActivity.class);
				intent.putExtra("Id", "0834B3FA");
				intent.putExtra("TopTitle", "保养服务预约");
				startActivity(intent);
			}else
			{
				Toast.makeText(HomeStoreActivity.this, "请先选择您的爱车", 10).show();
				
				//如果服务项目预约车牌信息为空，则跳转到车辆信息管理界面
				Intent intent = new Intent(HomeStoreActivity.this ,  CarRecordActivity.class);
				intent.putExtra("Intent_Id", "HomeStore");
				intent.putExtra("Id", "0834B3FA");
				intent.putExtra("TopTitle", "保养服务预约");
				startActivity(intent);
			}
			break;
		// Tiles 2, 3, 5, 6 and 8 follow tile 1 exactly, differing only in the Id and TopTitle
		// values.
		case R.id.rl_function2:
			cacheManager.remove("testJsonArray");
			if(!AppPrefs.getBrandId(HomeStoreActivity.this).equals("")){
				Intent intent = new Intent(HomeStoreActivity.this ,  ProjectSecondActivity.class);
				intent.putExtra("Id", "C3122BE6");
				intent.putExtra("TopTitle", "美容服务预约");
				startActivity(intent);
			}else
			{
				Toast.makeText(HomeStoreActivity.this, "请先选择您的爱车", 10).show();
				
				//如果服务项目预约车牌信息为空，则跳转到车辆信息管理界面
				Intent intent = new Intent(HomeStoreActivity.this ,  CarRecordActivity.class);
				intent.putExtra("Intent_Id", "HomeStore");
				intent.putExtra("Id", "C3122BE6");
				intent.putExtra("TopTitle", "美容服务预约");
				startActivity(intent);
			}
			break;
		case R.id.rl_function3:
			cacheManager.remove("testJsonArray");
			if(!AppPrefs.getBrandId(HomeStoreActivity.this).equals("")){
				Intent intent = new Intent(HomeStoreActivity.this ,  ProjectSecondActivity.class);
				intent.putExtra("Id", "6072C301");
				intent.putExtra("TopTitle", "洗车服务预约");
				startActivity(intent);
			}else
			{
				Toast.makeText(HomeStoreActivity.this, "请先选择您的爱车", 10).show();
				
				//如果服务项目预约车牌信息为空，则跳转到车辆信息管理界面
				Intent intent = new Intent(HomeStoreActivity.this ,  CarRecordActivity.class);
				intent.putExtra("Intent_Id", "HomeStore");
				intent.putExtra("Id", "6072C301");
				intent.putExtra("TopTitle", "洗车服务预约");
				startActivity(intent);
			}
			break;
		case R.id.rl_function4:
			// Tiles 4 and 7 share projectIds and projectNames: each tap leaves just its own id and
			// name in them, however often the tiles are tapped.
			projectIds.clear();
			projectIds.add("52A7587B");
			projectNames.clear();
			projectNames.add("车险项目预约");
			if(!AppPrefs.getBrandId(HomeStoreActivity.this).equals("")){
				// Tiles 4 and 7 open StoreSelectActivity with list extras rather than
				// ProjectSecondActivity with single Id and TopTitle extras, and they do not call
				// cacheManager.
				Intent intent = new Intent(HomeStoreActivity.this ,  StoreSelectActivity.class);
				intent.putStringArrayListExtra("ProjectNameId", projectIds);
				intent.putStringArrayListExtra("ProjectName", projectNames);
				startActivity(intent);
			}else
			{
				Toast.makeText(HomeStoreActivity.this, "请先选择您的爱车", 10).show();
				//如果服务项目预约车牌信息为空，则跳转到车辆信息管理界面
				Intent intent = new Intent(HomeStoreActivity.this ,  CarRecordActivity.class);
				intent.putExtra("Intent_Id", "HomeStore");
				// Passes the same field lists as the direct path; the next tap on tile 4 or 7
				// clears and refills these same lists.
				intent.putStringArrayListExtra("ProjectNameId", projectIds);
				intent.putStringArrayListExtra("ProjectName", projectNames);
				startActivity(intent);
			}
			break;
		case R.id.rl_function5:
			cacheManager.remove("testJsonArray");
			if(!AppPrefs.getBrandId(HomeStoreActivity.this).equals("")){
				Intent intent = new Intent(HomeStoreActivity.this ,  ProjectSecondActivity.class);
				intent.putExtra("Id", "BEF72D28");
				intent.putExtra("TopTitle", "喷漆服务预约");
				startActivity(intent);
			}else
			{
				Toast.makeText(HomeStoreActivity.this, "请先选择您的爱车", 10).show();
				//如果服务项目预约车牌信息为空，则跳转到车辆信息管理界面
				Intent intent = new Intent(HomeStoreActivity.this ,  CarRecordActivity.class);
				intent.putExtra("Intent_Id", "HomeStore");
				intent.putExtra("Id", "BEF72D28");
				intent.putExtra("TopTitle", "喷漆服务预约");
				startActivity(intent);
			}	
			break;
		case R.id.rl_function6:
			cacheManager.remove("testJsonArray");
			if(!AppPrefs.getBrandId(HomeStoreActivity.this).equals("")){
			Intent intent = new Intent(HomeStoreActivity.this ,  ProjectSecondActivity.class);
			intent.putExtra("Id", "A16D3192");
			intent.putExtra("TopTitle", "事故车服务预约");
			startActivity(intent);
			}else
			{
				Toast.makeText(HomeStoreActivity.this, "请先选择您的爱车", 10).show();
				
				//如果服务项目预约车牌信息为空，则跳转到车辆信息管理界面
				Intent intent = new Intent(HomeStoreActivity.this ,  CarRecordActivity.class);
				intent.putExtra("Intent_Id", "HomeStore");
				intent.putExtra("Id", "A16D3192");
				intent.putExtra("TopTitle", "事故车服务预约");
				startActivity(intent);
			}	
			break;
		case R.id.rl_function7:
			// Mirror of tile 4.
			projectIds.clear();
			projectIds.add("8E2CE22F");
			projectNames.clear();
			projectNames.add("装潢项目预约");
			if(!AppPrefs.getBrandId(HomeStoreActivity.this).equals("")){
				Intent intent = new Intent(HomeStoreActivity.this ,  StoreSelectActivity.class);
				intent.putStringArrayListExtra("ProjectNameId", projectIds);
				intent.putStringArrayListExtra("ProjectName", projectNames);
				startActivity(intent);
			}else
			{
				Toast.makeText(HomeStoreActivity.this, "请先选择您的爱车", 10).show();
				//如果服务项目预约车牌信息为空，则跳转到车辆信息管理界面
				Intent intent = new Intent(HomeStoreActivity.this ,  CarRecordActivity.class);
				intent.putExtra("Intent_Id", "HomeStore");
				intent.putStringArrayListExtra("ProjectNameId", projectIds);
				intent.putStringArrayListExtra("ProjectName", projectNames);
				startActivity(intent);
			}
			break;
		case R.id.rl_function8:
			cacheManager.remove("testJsonArray");
			if(!AppPrefs.getBrandId(HomeStoreActivity.this).equals("")){
			Intent intent = new Intent(HomeStoreActivity.this ,  ProjectSecondActivity.class);
			intent.putExtra("Id", "84430AC9");
			intent.putExtra("TopTitle", "机电维修服务预约");
			startActivity(intent);
			}else
			{
				Toast.makeText(HomeStoreActivity.this, "请先选择您的爱车", 10).show();
				//如果服务项目预约车牌信息为空，则跳转到车辆信息管理界面
				Intent intent = new Intent(HomeStoreActivity.this ,  CarRecordActivity.class);
				intent.putExtra("Intent_Id", "HomeStore");
				intent.putExtra("Id", "84430AC9");
				intent.putExtra("TopTitle", "机电维修服务预约");
				startActivity(intent);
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
		setContentView(R.layout.activity_home_store);
		// Runs before initViews, whose view sizes all come from ScreenUtil.scaleSize.
		ScreenUtil.adapt(HomeStoreActivity.this);
		imageLoader = new ImageLoader(this);
		
		// Set before bindListeners, so cacheManager is never null when a tile click reaches
		// remove.
		cacheManager = CacheManager.getInstance(HomeStoreActivity.this);
		
		// initViews finds the views and the pager that bindListeners then wires up, and
		// loadBanners starts last, once the listeners are attached.
		initViews();
		bindListeners();
		loadBanners();
	}

	//如果滑动发生改变
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			
		}

		//页面选择事件发生
		@Override
		public void onPageSelected(int position) {
			// Reduces the pager position modulo the banner count. For example, position 6 with 4
			// banners becomes 2, so updateIndicator lights dot 2 and sets currentIndex to 2.
			// bannerImages must be assigned before the first page change.
			updateIndicator(position % bannerImages.length);
		}
}
