/*
 * Supplies spinner rows from a list of strings, one item_spinner TextView each. Inflated rows are
 * reused through a SpinnerItemHolder stored as the view tag. Item ids are simply the positions.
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
 * 自定义spinner item 适配器
 *
 */
public class SpinnerItemAdapter extends BaseAdapter
{
	private Context context;
	/**
	 * The constructor replaces this empty list. If null is passed there, getCount throws.
	 */
	private ArrayList<String> items = new ArrayList<String>();
	
	public SpinnerItemAdapter(Context context,ArrayList<String> items)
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
		SpinnerItemHolder holder;
		if(convertView == null)
		{
			holder = new SpinnerItemHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_spinner, null);
			holder.textView = (TextView)convertView.findViewById(R.id.tv_content);
			convertView.setTag(holder);
		}else
		{
			holder = (SpinnerItemHolder)convertView.getTag();
		}
		
		// Rebound on each call, since a recycled row still shows its previous item.
		holder.textView.setText(items.get(position));
			
		return convertView;
	}
}
