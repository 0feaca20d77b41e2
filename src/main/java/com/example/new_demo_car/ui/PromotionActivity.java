/*
 * Shows a pull-to-refresh list of promotion images built from a list of image addresses. onCreate
 * finds the list, registers this activity as its listener, fills imageUrls and attaches a
 * PromotionAdapter. Each refresh empties and refills imageUrls, attaches a new adapter over it and
 * then tells the list the refresh has stopped.
 */
package com.example.new_demo_car.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.example.new_demo_car.R;
import com.example.new_demo_car.adapter.PromotionAdapter;
import com.example.new_demo_car.view.XListView;
import com.example.new_demo_car.view.XListViewListener;

import java.util.ArrayList;
import java.util.Arrays;

public class PromotionActivity extends Activity implements XListViewListener {
	// 下拉刷新的ListView控件
	private XListView listView;
	// ListView适配器
	private PromotionAdapter promotionAdapter;
	// ListView显示的图片
	private ArrayList<String> imageUrls = new ArrayList<String>();

	// 初始化界面
	private void initViews() {
		listView = (XListView) findViewById(R.id.listview);
		listView.setXListViewListener(this);
	}

	// 初始化图片地址，刷新时也重新填充
	private void initData() {
		// 设置 promotion.images（逗号分隔的图片地址）时用它代替下面的外部地址
		String images = System.getProperty("promotion.images");
		// The property replaces the built-in addresses entirely; it is split on commas, so "a,b"
		// gives two entries, and String.split drops trailing empty pieces.
		if (images != null) {
			imageUrls.addAll(Arrays.asList(images.split(",")));
			return;
		}
		// 添加图片地址
		imageUrls
				.add("http://img1.xcar.com.cn/news/1656/1740/20100621225147437846.jpg");
		imageUrls
				.add("http://pic20.nipic.com/20120413/5908396_232458388378_2.jpg");
		imageUrls
				.add("http://pic7.nipic.com/20100518/3409334_031036048098_2.jpg");
		imageUrls
				.add("http://pic7.nipic.com/20100517/3409334_180613088650_2.jpg");
		imageUrls.add("http://pic1.nipic.com/2008-09-19/200891903253318_2.jpg");
		imageUrls
				.add("http://pic5.nipic.com/20100228/4387228_214704003931_2.jpg");
		imageUrls
				.add("http://www.bz55.com/uploads1/allimg/100829/1_100829103300_8.jpg");
		imageUrls
				.add("http://www.bz55.com/uploads/allimg/100829/1_100829103259_5.jpg");
		imageUrls
				.add("http://img1.xcarimg.com/exp/3367/3368/3429/m_2011030210142862"
						+ "1984.jpg");
	}

	// ListView适配器的初始化和设置
	private void setupAdapter() {
		promotionAdapter = new PromotionAdapter(PromotionActivity.this,
				imageUrls);
		listView.setAdapter(promotionAdapter);
	}

	@Override
	public void onRefresh() {
		// 清空数据
		imageUrls.clear();
		// imageUrls is cleared first because initData only appends, so without the clear each
		// refresh would add the same addresses again.
		initData();
		System.out.println("1111111111");
		setupAdapter();
		System.out.println("22222222");
		// A fresh adapter is built over the same list before notifyDataSetChanged, and stopRefresh
		// then ends the list's refreshing state.
		promotionAdapter.notifyDataSetChanged();
		// 停止刷新操作
		listView.stopRefresh();
		System.out.println("33333333");
	}

	@Override
	public void onLoadMore() {
		// 暂时没有用
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去除标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_promotion);
		// initViews runs first, so listView already exists when setupAdapter attaches the adapter.
		initViews();
		initData();
		// ListView适配器的初始化及设置
		setupAdapter();
	}

}
