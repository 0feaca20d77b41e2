/*
 * Supplies store rows for the store list, inflating a fresh row for each position and sizing its
 * parts with ScreenUtil.scale. Each row shows the store's display name, address and a phone line,
 * and colours its appointment button by whether the store is open.
 */
package com.example.new_demo_car.ui;

import android.content.Context;
import android.util.TypedValue;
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

public class StoreListAdapter extends BaseAdapter
{
	final StoreSelectActivity activity;
	private Context context;
	private ArrayList<StoreList> storeList;

	/**
	 * storeList is kept as the same list it is given; it must be the list
	 * StoreSelectActivity.stores points to, so positions line up with click handling.
	 */
	public StoreListAdapter(StoreSelectActivity activity, Context context, ArrayList storeList)
	{
		this.activity = activity;
		this.context = context;
		this.storeList = storeList;
	}

	public int getCount()
	{
		return this.storeList.size();
	}

	public Object getItem(int position)
	{
		return this.storeList.get(position);
	}

	public long getItemId(int position)
	{
		// The position doubles as the id.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		// No view is reused; a new row is inflated on every call.
		ItemHolder holder = new ItemHolder(this);
		convertView = LayoutInflater.from(this.context).inflate(R.layout.item_store_select, null);
		holder.layout = ((RelativeLayout)convertView.findViewById(R.id.rl_content));
		// The row and icon layout params are also written into the activity's topParams and
		// iconParams, so those fields hold the last row built.
		this.activity.topParams = ((LinearLayout.LayoutParams)holder.layout.getLayoutParams());
		this.activity.topParams.height = ScreenUtil.scale(250);
		holder.icon = ((ImageView)convertView.findViewById(R.id.iv_store_icon));
		this.activity.iconParams = ((RelativeLayout.LayoutParams)holder.icon.getLayoutParams());
		this.activity.iconParams.width = ScreenUtil.scale(250);
		this.activity.iconParams.height = ScreenUtil.scale(160);
		// Margins are left, top, right, bottom: 45 scaled units above and below the icon, none at
		// the sides.
		this.activity.iconParams.setMargins(ScreenUtil.scale(0), ScreenUtil.scale(45), ScreenUtil.scale(0), ScreenUtil.scale(45));
		holder.title = ((TextView)convertView.findViewById(R.id.tv_name));
		// The scaled value is used as raw pixels.
		holder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.scale(30));
		holder.subtitle = ((TextView)convertView.findViewById(R.id.tv_address));
		holder.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.scale(25));
		holder.status = ((TextView)convertView.findViewById(R.id.tv_phone));
		holder.status.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.scale(25));
		holder.appointment = ((TextView)convertView.findViewById(R.id.tv_appointment));
		holder.appointment.setTag(holder);
		StoreList store = this.storeList.get(position);
		holder.title.setText(store.DisplayName);
		holder.subtitle.setText("【门店地址】 " + store.Location);
		holder.status.setText("【门店电话】 400-555-0100");
		// Closed stores get a grey button, matching the click listener that refuses them.
		if (this.storeList.get(position).IsOpen.equals("false"))
			holder.appointment.setBackgroundResource(R.color.gray);
		else
			holder.appointment.setBackgroundResource(R.color.background_tab_pressed);
		return convertView;
	}
}
