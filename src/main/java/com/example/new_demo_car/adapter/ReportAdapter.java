/*
 * Lists report lines, each row showing a name and a situation text taken at the same index from
 * two parallel lists. The row count comes from names, so situations must be at least as long.
 * Situation text containing "正常" is drawn in the black color resource, and any other text in
 * background_tab_pressed.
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

/**
 * 检测报告适配器
 *
 */
public class ReportAdapter extends BaseAdapter
{
	private Context context;
	/**
	 * These empty lists are replaced by the constructor's arguments.
	 */
	private ArrayList<String> names = new ArrayList<String>();
	private ArrayList<String> situations = new ArrayList<String>();
	
	public ReportAdapter(Context context,ArrayList<String> names,ArrayList<String> situations)
	{
		this.context = context;
		this.names = names;
		this.situations = situations;
	}
	
	@Override
	public int getCount()
	{
		return names.size();
	}

	@Override
	public Object getItem(int position)
	{
		return names.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ReportHolder holder;
		if(convertView == null)
		{
			holder = new ReportHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_report, null);
			holder.nameView = (TextView)convertView.findViewById(R.id.tv_name);
			holder.situationView = (TextView)convertView.findViewById(R.id.tv_situation);
			convertView.setTag(holder);
		}else
		{
			holder = (ReportHolder)convertView.getTag();
		}
		
		holder.nameView.setText(names.get(position));
		// Color is set on every bind, not only at inflation, because a recycled row may still
		// carry the color of an earlier item.
		if(situations.get(position).contains("正常"))
		{
			holder.situationView.setTextColor(context.getResources().getColor(R.color.black));
		}else
		{
			holder.situationView.setTextColor(context.getResources().getColor(R.color.background_tab_pressed));
		}
		
		holder.situationView.setText(situations.get(position));
		
		return convertView;
	}
}
