package com.example.new_demo_car.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.new_demo_car.R;
import com.example.new_demo_car.bean.StoreList;
import com.example.new_demo_car.util.ScreenUtil;

import java.util.ArrayList;

/**
 * Lists the stores of the chosen area, sizing each row by screen scale and greying out the booking
 * button of stores not yet open.
 */
public class StoreListAdapter extends BaseAdapter
{
	final StoreSelectActivity activity;
	private Context context;
	private ArrayList<StoreList> storeList;

	public StoreListAdapter(StoreSelectActivity paramStoreSelectActivity, Context paramContext, ArrayList paramArrayList)
	{
		this.activity = paramStoreSelectActivity;
		this.context = paramContext;
		this.storeList = paramArrayList;
	}

	public int getCount()
	{
		// The list given at construction must not be null; its size is read directly.
		return this.storeList.size();
	}

	public Object getItem(int paramInt)
	{
		return this.storeList.get(paramInt);
	}

	public long getItemId(int paramInt)
	{
		return paramInt;
	}

	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		ItemHolder localItemHolder = new ItemHolder(this);
		// A fresh row is inflated on every call and the recycled view is ignored, so every row
		// pays the full layout cost.
		paramView = LayoutInflater.from(this.context).inflate(R.layout.item_store_select, null);
		localItemHolder.layout = ((RelativeLayout)paramView.findViewById(R.id.rl_content));
		// These layout params are kept on the activity, so after binding they refer to the last
		// row built.
		this.activity.topParams = ((LinearLayout.LayoutParams)localItemHolder.layout.getLayoutParams());
		this.activity.topParams.height = ScreenUtil.scale(250);
		localItemHolder.icon = ((ImageView)paramView.findViewById(R.id.iv_store_icon));
		this.activity.mapParams = ((RelativeLayout.LayoutParams)localItemHolder.icon.getLayoutParams());
		this.activity.mapParams.width = ScreenUtil.scale(250);
		this.activity.mapParams.height = ScreenUtil.scale(160);
		this.activity.mapParams.setMargins(ScreenUtil.scale(0), ScreenUtil.scale(45), ScreenUtil.scale(0), ScreenUtil.scale(45));
		localItemHolder.title = ((TextView)paramView.findViewById(R.id.tv_name));
		// Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the scaled value is used as raw pixels.
		localItemHolder.title.setTextSize(0, ScreenUtil.scale(30));
		localItemHolder.subtitle = ((TextView)paramView.findViewById(R.id.tv_address));
		localItemHolder.subtitle.setTextSize(0, ScreenUtil.scale(25));
		localItemHolder.status = ((TextView)paramView.findViewById(R.id.tv_phone));
		localItemHolder.status.setTextSize(0, ScreenUtil.scale(25));
		localItemHolder.price = ((TextView)paramView.findViewById(R.id.tv_appointment));
		localItemHolder.price.setTag(localItemHolder);
		StoreList localStoreList = (StoreList)this.storeList.get(paramInt);
		localItemHolder.title.setText(localStoreList.DisplayName);
		localItemHolder.subtitle.setText("【门店地址】 " + localStoreList.Location);
		localItemHolder.status.setText("【门店电话】 400-555-0100");
		// Same text check as the click handler: only "false" marks a store as not open.
		if (((StoreList)this.storeList.get(paramInt)).IsOpen.equals("false"))
			localItemHolder.price.setBackgroundResource(R.color.gray);
		else
			localItemHolder.price.setBackgroundResource(R.color.background_tab_pressed);
		return paramView;
	}
}
