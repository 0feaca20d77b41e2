/*
 * Renders a list of orders, one card per MyOrder, from the first entry of each order's
 * vehicleCarCares. The vehicle name is split at spaces: the first word becomes the car name, and
 * the rest, rejoined by joinWithSpaces, becomes the car type. Status, care project and booking
 * time fill the other text views. Card size and margins come from ScreenUtil.scaleSize values
 * applied once when a card is inflated, and a MyOrderHolder stored in the card's tag keeps its
 * views for reuse. The constructor also fills a string-keyed map of drawable ids.
 */
package com.example.new_demo_car.adapter;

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
import com.example.new_demo_car.bean.MyOrder;
import com.example.new_demo_car.util.ScreenUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrderAdapter extends BaseAdapter {

	private List<MyOrder> orders;

	private Context context;

	public MyOrderAdapter(Context context, List<MyOrder> orders) {
		this.context = context;
		this.orders = orders;
		// iconMap's initializer runs before this constructor body even though the field is
		// declared further down, so the map already exists when it is filled.
		initIconMap();
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyOrderHolder holder;
		if (convertView == null) {
			holder = new MyOrderHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_my_order, null);
			holder.itemLayout = (RelativeLayout) convertView
					.findViewById(R.id.rl_item);
			// The casts require rl_item to sit in a LinearLayout, and the icon, name, state, type
			// and arrow views to sit in a RelativeLayout. Any other parent type in item_my_order
			// throws ClassCastException.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.itemLayout
					.getLayoutParams();
			params.width = LinearLayout.LayoutParams.MATCH_PARENT;
			// Each card is 350 scaled units tall with 20 above and below. These params are set
			// only on inflate, and recycled cards keep them.
			params.height = ScreenUtil.scaleSize(350);
			params.setMargins(ScreenUtil.scaleSize(0), ScreenUtil.scaleSize(20),
					ScreenUtil.scaleSize(0), ScreenUtil.scaleSize(20));
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) holder.icon
					.getLayoutParams();
			iconParams.width = ScreenUtil.scaleSize(100);
			iconParams.height = ScreenUtil.scaleSize(100);
			iconParams.setMargins(ScreenUtil.scaleSize(0), ScreenUtil.scaleSize(30),
					ScreenUtil.scaleSize(0), ScreenUtil.scaleSize(0));
			holder.carNameView = (TextView) convertView
					.findViewById(R.id.tv_car_name);
			RelativeLayout.LayoutParams carNameParams = (RelativeLayout.LayoutParams) holder.carNameView
					.getLayoutParams();
			carNameParams.setMargins(ScreenUtil.scaleSize(0), ScreenUtil.scaleSize(40),
					ScreenUtil.scaleSize(0), ScreenUtil.scaleSize(10));
			holder.stateView = (TextView) convertView
					.findViewById(R.id.tv_state);
			RelativeLayout.LayoutParams stateParams = (RelativeLayout.LayoutParams) holder.stateView
					.getLayoutParams();
			stateParams.setMargins(ScreenUtil.scaleSize(0), ScreenUtil.scaleSize(40),
					ScreenUtil.scaleSize(40), ScreenUtil.scaleSize(10));
			holder.carTypeView = (TextView) convertView
					.findViewById(R.id.tv_car_type);
			RelativeLayout.LayoutParams carTypeParams = (RelativeLayout.LayoutParams) holder.carTypeView
					.getLayoutParams();
			carTypeParams.setMargins(ScreenUtil.scaleSize(0), ScreenUtil.scaleSize(30),
					ScreenUtil.scaleSize(0), ScreenUtil.scaleSize(0));
			holder.projectView = (TextView) convertView
					.findViewById(R.id.tv_project);
			holder.orderTimeView = (TextView) convertView
					.findViewById(R.id.tv_order_time);
			holder.arrowView = (ImageView) convertView
					.findViewById(R.id.iv_arrow);
			RelativeLayout.LayoutParams arrowParams = (RelativeLayout.LayoutParams) holder.arrowView
					.getLayoutParams();
			// A left margin of 350 scaled units pushes the arrow right, and a top margin of 20
			// moves it down.
			arrowParams.setMargins(ScreenUtil.scaleSize(350), ScreenUtil.scaleSize(20),
					ScreenUtil.scaleSize(0), ScreenUtil.scaleSize(0));
			convertView.setTag(holder);
		} else {
			holder = (MyOrderHolder) convertView.getTag();
		}
		MyOrder order = orders.get(position);
		// Needs a non-empty vehicleCarCares and a non-null VehicleName. For a name "Brand Model
		// 1.6L", words is [Brand, Model, 1.6L], and the card shows Brand and "车型：Model 1.6L".
		// Splitting on single spaces keeps empty words between doubled spaces, and these rejoin as
		// extra spaces.
		String[] words = order.vehicleCarCares.get(0).VehicleName.split(" ");
		ArrayList<String> names=new ArrayList<String>();
		for (int i = 0; i < words.length; i++) {
			names.add(words[i]);
		}
		// With an int literal, remove picks the index overload and drops the first word. A
		// one-word name leaves the type text empty.
		names.remove(0);
		holder.carNameView.setText(words[0]);
		holder.stateView.setText(order.StatusName);
		holder.carTypeView.setText("车型：" + joinWithSpaces(names));
		// Only the first care entry's name is shown, even when the order holds more.
		holder.projectView.setText("保养项目： "
				+ order.vehicleCarCares.get(0).CarCaresNameForWeb);
		// Every T is swapped for a space, so a value shaped like <date>T<time> prints as <date>
		// <time>. BookTime must be non-null.
		holder.orderTimeView.setText("保养时间： "
				+ order.BookTime.replaceAll("T", " "));
		return convertView;
	}

	/**
	 * Joins items with single spaces between them: [Model, 1.6L] gives "Model 1.6L", an empty list
	 * gives "", and null gives null. isFirst starts false and turns true after the first item, so
	 * no space comes before the first item.
	 */
	public static String joinWithSpaces(ArrayList<String> items) {
		if (items != null) {
			StringBuilder sb = new StringBuilder();
			boolean isFirst = false;
			for (String item : items) {
				if (isFirst)
					sb.append(" ");
				else {
					isFirst = true;
				}
				sb.append(item);
			}
			return sb.toString();
		}
		return null;
	}

	/**
	 * Holds keys "1" through "74", each mapped to a drawable id. Several keys share one drawable,
	 * such as "1" and "2".
	 */
	private Map<String, Integer> iconMap = new HashMap<String, Integer>();

	private void initIconMap() {
		iconMap.put("1", R.drawable.s33);
		iconMap.put("2", R.drawable.s33);
		iconMap.put("3", R.drawable.s32);
		iconMap.put("4", R.drawable.s32);
		iconMap.put("5", R.drawable.s37);
		iconMap.put("6", R.drawable.s10);
		iconMap.put("7", R.drawable.s31);
		iconMap.put("8", R.drawable.s31);
		iconMap.put("9", R.drawable.s28);
		iconMap.put("10", R.drawable.s1);
		iconMap.put("11", R.drawable.s1);
		iconMap.put("12", R.drawable.s1);
		iconMap.put("13", R.drawable.s12);
		iconMap.put("14", R.drawable.s13);
		iconMap.put("15", R.drawable.s13);
		iconMap.put("16", R.drawable.s2);
		iconMap.put("17", R.drawable.s2);
		iconMap.put("18", R.drawable.s3);
		iconMap.put("19", R.drawable.s3);
		iconMap.put("20", R.drawable.s3);
		iconMap.put("21", R.drawable.s53);
		iconMap.put("22", R.drawable.s56);
		iconMap.put("23", R.drawable.s48);
		iconMap.put("24", R.drawable.s4);
		iconMap.put("25", R.drawable.s4);
		iconMap.put("26", R.drawable.s4);
		iconMap.put("27", R.drawable.s5);
		iconMap.put("28", R.drawable.s5);
		iconMap.put("29", R.drawable.s51);
		iconMap.put("30", R.drawable.s50);
		iconMap.put("31", R.drawable.s17);
		iconMap.put("32", R.drawable.s49);
		iconMap.put("33", R.drawable.s16);
		iconMap.put("34", R.drawable.s18);
		iconMap.put("35", R.drawable.s52);
		iconMap.put("36", R.drawable.s45);
		iconMap.put("37", R.drawable.s45);
		iconMap.put("38", R.drawable.s46);
		iconMap.put("39", R.drawable.s19);
		iconMap.put("40", R.drawable.s54);
		iconMap.put("41", R.drawable.s54);
		iconMap.put("42", R.drawable.s54);
		iconMap.put("43", R.drawable.s43);
		iconMap.put("44", R.drawable.s43);
		iconMap.put("45", R.drawable.s43);
		iconMap.put("46", R.drawable.s20);
		iconMap.put("47", R.drawable.s35);
		iconMap.put("48", R.drawable.s21);
		iconMap.put("49", R.drawable.s6);
		iconMap.put("50", R.drawable.s6);
		iconMap.put("51", R.drawable.s6);
		iconMap.put("52", R.drawable.s23);
		iconMap.put("53", R.drawable.s23);
		iconMap.put("54", R.drawable.s23);
		iconMap.put("55", R.drawable.s24);
		iconMap.put("56", R.drawable.s25);
		iconMap.put("57", R.drawable.s25);
		iconMap.put("58", R.drawable.s25);
		iconMap.put("59", R.drawable.s26);
		iconMap.put("60", R.drawable.s27);
		iconMap.put("61", R.drawable.s34);
		iconMap.put("62", R.drawable.s34);
		iconMap.put("63", R.drawable.s7);
		iconMap.put("64", R.drawable.s7);
		iconMap.put("65", R.drawable.s8);
		iconMap.put("66", R.drawable.s8);
		iconMap.put("67", R.drawable.s9);
		iconMap.put("68", R.drawable.s9);
		iconMap.put("69", R.drawable.s28);
		iconMap.put("70", R.drawable.s41);
		iconMap.put("71", R.drawable.s14);
		iconMap.put("72", R.drawable.s55);
		iconMap.put("73", R.drawable.s30);
		iconMap.put("74", R.drawable.icon);
	}
}
