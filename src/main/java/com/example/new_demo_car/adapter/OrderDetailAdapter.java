/*
 * Lists order detail rows from three parallel string lists. types sets the row count, and each row
 * shows the name, type and price at the same index. On first inflate the frame height and the
 * three text sizes are set from ScreenUtil.scaleSize values. An OrderDetailHolder stored in the
 * row's tag caches the views.
 */
package com.example.new_demo_car.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.new_demo_car.R;
import com.example.new_demo_car.util.ScreenUtil;

import java.util.ArrayList;

public class OrderDetailAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<String> types = new ArrayList<String>();
	private ArrayList<String> names = new ArrayList<String>();
	private ArrayList<String> prices = new ArrayList<String>();

	/**
	 * names and prices must hold at least as many entries as types, or getView throws for the
	 * later positions.
	 */
	public OrderDetailAdapter(Context context, ArrayList<String> types,
			ArrayList<String> names, ArrayList<String> prices) {
		this.context = context;
		this.types = types;
		this.names = names;
		this.prices = prices;
	}

	@Override
	public int getCount() {
		return types.size();
	}

	@Override
	public Object getItem(int position) {
		return types.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderDetailHolder holder;
		if (convertView == null) {
			holder = new OrderDetailHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_order_detail, null);
			holder.frameLayout = (LinearLayout) convertView.findViewById(R.id.ll_frame);
			LinearLayout.LayoutParams frameParams = (LinearLayout.LayoutParams) holder.frameLayout.getLayoutParams();
			// The cast needs ll_frame's parent to be a LinearLayout. The height of 80 scaled units
			// is set once, and recycled rows keep it.
			frameParams.height = ScreenUtil.scaleSize(80);
			
			holder.partsNameView = (TextView) convertView
					.findViewById(R.id.tv_parts_name);
			// COMPLEX_UNIT_PX makes 30 scaled units an exact pixel size, skipping the density and
			// font scaling that sp would apply.
			holder.partsNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.scaleSize(30));
			holder.partsTypeView = (TextView) convertView
					.findViewById(R.id.tv_parts_type);
			holder.partsTypeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.scaleSize(30));
			holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
			holder.priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.scaleSize(30));
			convertView.setTag(holder);
		} else {
			holder = (OrderDetailHolder) convertView.getTag();
		}
		holder.partsNameView.setText(names.get(position));
		holder.partsTypeView.setText(types.get(position));
		holder.priceView.setText(prices.get(position));
		return convertView;
	}

}
