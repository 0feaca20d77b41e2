/*
 * Feeds a list of Area objects to an adapter view, one row per area. Each row shows the area's
 * Name in the tv_content text of the item_spinner layout. Row views are recycled: a holder is
 * built and stored in the view's tag on first inflate, and read back from the tag afterwards.
 */
package com.example.new_demo_car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.new_demo_car.R;
import com.example.new_demo_car.bean.Area;

import java.util.ArrayList;

public class AreaAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<Area> areas = new ArrayList<Area>();

	public AreaAdapter(Context context, ArrayList<Area> areas) {
		this.context = context;
		// Keeps the caller's list itself rather than a copy, so later changes to it show once the
		// view is refreshed.
		this.areas = areas;
	}

	@Override
	public int getCount() {
		return areas.size();
	}

	@Override
	public Object getItem(int position) {
		return areas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShopHolder holder;
		if (convertView == null) {
			holder = new ShopHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_spinner, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_content);
			
			convertView.setTag(holder);
		} else {
			holder = (ShopHolder) convertView.getTag();
		}
		Area area = areas.get(position);
		holder.nameView.setText(area.Name);
		return convertView;
	}

}
