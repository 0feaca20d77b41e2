/*
 * Shows a list of strings, one per row, in the tv_content view of the item_spinner layout. A
 * StringListHolder stored in the tag of each inflated row keeps that view for reuse.
 */
package com.example.new_demo_car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.new_demo_car.R;

import java.util.ArrayList;

public class StringListAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<String> items = new ArrayList<String>();

	public StringListAdapter(Context context, ArrayList<String> items) {
		this.context = context;
		// The constructor's list replaces the empty initial one; a null list makes getCount throw.
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StringListHolder holder;
		if (convertView == null) {
			holder = new StringListHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_spinner, null);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.tv_content);
			
			convertView.setTag(holder);
		} else {
			holder = (StringListHolder) convertView.getTag();
		}
		// The text is set on every bind, so a recycled row drops its old string.
		holder.contentView.setText(items.get(position));
		return convertView;
	}

}
