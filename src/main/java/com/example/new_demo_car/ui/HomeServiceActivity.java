/*
 * Sets up a home-service screen with a banner pager and indicator dots, a service grid, a back
 * control and a confirm button, each sized through ScreenUtil.scaleSize. onCreate runs
 * ScreenUtil.adapt, then initViews, bindListeners and loadBanners, the last starting a
 * BannerLoader on a new thread. A page change reaches updateIndicator through onPageSelected and
 * records currentIndex. A pager tap uses that index to open the matching linkUrls entry in
 * WebViewActivity. The confirm button forwards selectedIds and selectedNames to
 * HomeOrderInfoActivity, or to CarRecordActivity when AppPrefs holds no brand id.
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
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.new_demo_car.R;
import com.example.new_demo_car.bean.Banner;
import com.example.new_demo_car.storage.AppPrefs;
import com.example.new_demo_car.util.ImageLoader;
import com.example.new_demo_car.util.ScreenUtil;
import com.example.new_demo_car.view.BannerClickListener;
import com.example.new_demo_car.view.MyViewPager;

import java.util.ArrayList;

public class HomeServiceActivity extends Activity implements OnPageChangeListener,
		 View.OnClickListener ,BannerClickListener{
	
	/**
	 * One dot per indicator position; updateIndicator walks its full length whenever bannerImages
	 * is non-null, so the two arrays have to be set together.
	 */
	ImageView[] indicatorDots;
	ViewGroup  indicatorGroup;
	/**
	 * Its length is the modulus in onPageSelected and updateIndicator, so once assigned it needs
	 * at least one element.
	 */
	ImageView[] bannerImages;
	/**
	 * Index of the shown banner, kept below bannerImages.length by the modulo in updateIndicator,
	 * and used by onSingleTap to pick a link.
	 */
	private int currentIndex;
	ArrayList<Banner> banners;
	/**
	 * Ids and names of chosen services, sent together as the IdList and nameArray extras; the
	 * confirm button proceeds only when selectedIds is non-empty.
	 */
	ArrayList<String> selectedIds = new ArrayList<String>();
	ArrayList<String> selectedNames = new ArrayList<String>();
	ArrayList<String> bannerImageUrls = new ArrayList<String>();
	ArrayList<String> linkUrls = new ArrayList<String>();
	
	ImageLoader imageLoader;
	
	
	private RelativeLayout topBar;                   //上方导航布局
	private LinearLayout backLayout;                 //返回按钮布局
	private LinearLayout.LayoutParams linearLayoutParams;
	private RelativeLayout.LayoutParams relativeLayoutParams;
	private GridView gridView;                       //服务项目gridView
	ServiceGridAdapter adapter;
	private Button sureButton;   
	private TextView nameText;
	private LinearLayout viewPagerLayout;

	
	
	/**
	 * Stores page modulo the banner count in currentIndex, then lights dot page and turns every
	 * other dot off. Example: with 3 banners and page 4, currentIndex becomes 1 but no dot index
	 * equals 4, so every dot is off. onPageSelected passes an already reduced position, which
	 * keeps the lit dot and currentIndex in agreement.
	 */
	private void updateIndicator(int page )
	{
		// While no banner images exist, neither currentIndex nor the dots change.
		if(bannerImages != null )
		{
			currentIndex=page%bannerImages.length;
			for(int i = 0;i < indicatorDots.length;i++)
			{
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
		viewPager = (MyViewPager) findViewById(R.id.viewPager);  
		backLayout = (LinearLayout)findViewById(R.id.ll_back);
		
		
		gridView = (GridView)findViewById(R.id.gridview);
		adapter = new ServiceGridAdapter(this, this);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new ServiceItemClickListener(this));
		
		// The cast requires the grid's parent to be a LinearLayout; the params object is edited in
		// place before the first layout pass.
		linearLayoutParams = (LinearLayout.LayoutParams)gridView.getLayoutParams();
		linearLayoutParams.height = ScreenUtil.scaleSize(650);
		linearLayoutParams.setMargins(ScreenUtil.scaleSize(50), ScreenUtil.scaleSize(50), ScreenUtil.scaleSize(50),
				ScreenUtil.scaleSize(30));
		
		topBar = (RelativeLayout)findViewById(R.id.rl_top);
		// relativeLayoutParams is reused for each view whose parent is a RelativeLayout, and each
		// cast must match that view's real parent type.
		relativeLayoutParams = (RelativeLayout.LayoutParams)topBar.getLayoutParams();
		relativeLayoutParams.height = ScreenUtil.scaleSize(88);
		
		
		
		viewPagerLayout = (LinearLayout)findViewById(R.id.ll_viewpager);
		relativeLayoutParams = (RelativeLayout.LayoutParams)viewPagerLayout.getLayoutParams();
		relativeLayoutParams.height = ScreenUtil.scaleSize(300);
		
		nameText = (TextView)findViewById(R.id.tv_name);
		linearLayoutParams = (LinearLayout.LayoutParams)nameText.getLayoutParams();
		linearLayoutParams.height = ScreenUtil.scaleSize(50);
	
		sureButton = (Button)findViewById(R.id.bt_sure);
		relativeLayoutParams = (RelativeLayout.LayoutParams)sureButton.getLayoutParams();
		relativeLayoutParams.height = ScreenUtil.scaleSize(88);
		
		
	}
	
	/**
	 * 绑定监听器
	 */
	private void bindListeners(){
		backLayout.setOnClickListener(this);
		sureButton.setOnClickListener(this);
		
		// Page changes go to onPageSelected and single taps go to onSingleTap on this activity.
		viewPager.setOnPageChangeListener(HomeServiceActivity.this);
		viewPager.setOnSingleTouchListener(HomeServiceActivity.this);
	}
	
	MyViewPager viewPager;
	/**
	 * Built during construction, before onCreate, so it already exists when loadBanners starts the
	 * loader thread.
	 */
	Handler messageHandler = new BannerHandler(this); 
	private void loadBanners()
	{
		// Runs BannerLoader on its own thread with this activity passed in; loadBanners returns at
		// once.
		new Thread(new BannerLoader(this)).start();
	}
	
	@Override
	public void onSingleTap()
	{
		// currentIndex starts at 0 and is only updated on page change; before any banner data
		// arrives there is no link to open. An empty string means the banner has no link.
		if(currentIndex < linkUrls.size() && !linkUrls.get(currentIndex).equals(""))
		{
			Intent intent = new Intent(HomeServiceActivity.this, WebViewActivity.class);
			intent.putExtra("LinkUrl", linkUrls.get(currentIndex));
			startActivity(intent);
		}
	}

	/**
	 * 监听事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			finish();
			break;
		case R.id.bt_sure:
			if(selectedIds.size() > 0){
			// An empty stored brand id means no car is chosen. The same selection then goes
			// through CarRecordActivity, tagged Intent_Id HomeService, instead of straight to
			// HomeOrderInfoActivity.
			if(!AppPrefs.getBrandId(HomeServiceActivity.this).equals("")){
				Intent intent = new Intent(HomeServiceActivity.this ,  HomeOrderInfoActivity.class);
				intent.putStringArrayListExtra("IdList",selectedIds);
				intent.putStringArrayListExtra("nameArray", selectedNames);
				startActivity(intent);
			}else
			{
				Toast.makeText(HomeServiceActivity.this, "请先选择您的爱车", 10).show();
				//如果服务项目预约车牌信息为空，则跳转到车辆信息管理界面
				Intent intent = new Intent(HomeServiceActivity.this ,  CarRecordActivity.class);
				intent.putExtra("Intent_Id", "HomeService");
				intent.putStringArrayListExtra("IdList", selectedIds);
				intent.putStringArrayListExtra("nameArray", selectedNames);
				startActivity(intent);
			}
			}else
			{
				Toast.makeText(HomeServiceActivity.this, "请先选择服务项目", 10).show();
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
		setContentView(R.layout.activity_home_service);
		// Runs before initViews, which sizes every view through ScreenUtil.scaleSize.
		ScreenUtil.adapt(HomeServiceActivity.this);
		imageLoader = new ImageLoader(this);
		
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
			// The position is reduced modulo the banner count before updateIndicator, so dot and
			// link indexes stay in range; bannerImages must already be set when the first page
			// change arrives.
			updateIndicator(position%bannerImages.length);
		}
}
