/*
 * Lists plain strings, one TextView per row inflated from item_project. Rows are recycled through
 * a tag-held ProjectNameHolder. The text size, set in pixels from ScreenUtil.scale(30), is applied
 * only when a row is first inflated, while the text is rebound on every call.
 */
package com.example.new_demo_car.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.new_demo_car.R;
import com.example.new_demo_car.util.ScreenUtil;

import java.util.ArrayList;

/** 
 * 项目名称列表adapter
 */
public class ProjectNameAdapter extends BaseAdapter
{
	private Context context;
	private ArrayList<String> items;
	
	public ProjectNameAdapter(Context context,ArrayList<String> items)
	{
		this.context = context;
		this.items = items;
	}
	
	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ProjectNameHolder holder = null;
		if(convertView == null)
		{
			holder = new ProjectNameHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_project, null);
			holder.nameView = (TextView)convertView.findViewById(R.id.tv_project_name);
			// COMPLEX_UNIT_PX takes the scaled value as raw pixels, with no further density
			// conversion.
			holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.scale(30));
			convertView.setTag(holder);
		}else
		{
			holder = (ProjectNameHolder)convertView.getTag();
		}
		// Rebound on every call, since a recycled row still holds the text of its previous item.
		holder.nameView.setText(items.get(position));
		
		return convertView;
	}
}
