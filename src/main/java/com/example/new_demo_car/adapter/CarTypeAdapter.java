/*
 * Shows CarType entries by name, grouped under letter headers. A row's section is the char code of
 * the first character of its sort letters. getView shows the catalog header only on the row that
 * getPositionForSection reports as the first with that letter, so rows sharing a letter should sit
 * next to each other.
 */
package com.example.new_demo_car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.example.new_demo_car.R;
import com.example.new_demo_car.bean.CarType;

import java.util.List;

public class CarTypeAdapter extends BaseAdapter implements SectionIndexer
{
	private Context context;
	private List<CarType> carTypes = null;

	public CarTypeAdapter(Context context, List<CarType> carTypes)
	{
		this.context = context;
		this.carTypes = carTypes;
	}

	/**
	 * 当ListView数据发生变化时,调用此方法来更新ListView
	 */
	public void setCarTypes(List<CarType> carTypes)
	{
		this.carTypes = carTypes;
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return carTypes.size();
	}

	@Override
	public Object getItem(int position)
	{
		return carTypes.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public int getPositionForSection(int section)
	{
		// This is a linear scan from the top, so the first match wins and each call costs up to
		// getCount() steps. getView makes one such call for every row it binds. Every sort-letters
		// string must be non-empty, or charAt(0) throws.
		for (int i = 0; i < getCount(); i++)
		{
			String sortStr = carTypes.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section)
			{
				return i;
			}
		}
		// Returned when no row starts with the requested letter.
		return -1;
	}

	@Override
	public int getSectionForPosition(int position)
	{
		// The section is the raw char code; sort letters "B" give section 66.
		return carTypes.get(position).getSortLetters().charAt(0);
	}

	@Override
	public Object[] getSections()
	{
		return null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		SortViewHolder holder = null;
		CarType carType = carTypes.get(position);

		if (convertView == null)
		{
			holder = new SortViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_sort, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.catalogView = (TextView) convertView.findViewById(R.id.catalog);
			convertView.setTag(holder);
		} else
		{
			holder = (SortViewHolder) convertView.getTag();
		}
		int section = getSectionForPosition(position);
		// With sort letters A, A, B, rows 0 and 2 map back to themselves and show the header. Row
		// 1 maps back to 0 and hides it.
		if (position == getPositionForSection(section))
		{
			holder.catalogView.setVisibility(View.VISIBLE);
			holder.catalogView.setText(carType.getSortLetters());
		} else
		{
			holder.catalogView.setVisibility(View.GONE);
		}
		holder.titleView.setText(this.carTypes.get(position).getName());
		return convertView;
	}
}
