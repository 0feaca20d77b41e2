/*
 * Binds a list of string-keyed maps to rows that each show a title and a check box. The title is
 * the value under the first key in from. Check states live in the static checkedStates map, keyed
 * by row position. The map is filled with false for every row when the adapter is built, and read
 * back each time a row is bound.
 */
package com.example.new_demo_car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.new_demo_car.R;
import com.example.new_demo_car.util.ScreenUtil;

import java.util.HashMap;
import java.util.List;

public class CheckableProjectAdapter extends BaseAdapter
{
	/**
	 * 记录每个条目CheckBox的选中状态
	 */
	public static HashMap<Integer, Boolean> checkedStates;

	private Context context = null;
	private LayoutInflater inflater = null;
	private List<HashMap<String, Object>> data = null;
	private String keys[] = null;
	private String currentText = null;
	private int ids[] = null;

	public CheckableProjectAdapter(Context context, List<HashMap<String, Object>> data, int resource, String[] from, int[] to)
	{
		this.context = context;
		this.data = data;
		this.keys = new String[from.length];
		this.ids = new int[to.length];
		System.arraycopy(from, 0, keys, 0, from.length);
		System.arraycopy(to, 0, ids, 0, to.length);
		this.inflater = LayoutInflater.from(this.context);
		initCheckStates();
	}

	/**
	 * Call this again after data changes size. getView unboxes checkedStates.get(position), which
	 * throws if a row has no entry.
	 */
	public void initCheckStates()
	{
		checkedStates = new HashMap<Integer, Boolean>();
		for (int i = 0; i < data.size(); i++)
		{
			checkedStates.put(i, false);
		}
	}

	@Override
	public int getCount()
	{
		return data.size();
	}

	@Override
	public Object getItem(int position)
	{
		return data.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		CheckableItemHolder holder = null;

		if (null == holder)
		{
			holder = new CheckableItemHolder(this);
			if (convertView == null)
			{
				convertView = inflater.inflate(R.layout.item_project_second, null);
			}
			holder.titleView = (TextView) convertView.findViewById(R.id.textview);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb);
			// Resizes the check box to 100 units passed through ScreenUtil.scale. The cast needs
			// the box's parent in item_project_second to be a RelativeLayout.
			RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) holder.checkBox.getLayoutParams();
			//宽高
			params.height = ScreenUtil.scale(100);
			params.width = ScreenUtil.scale(100);
			holder.frameLayout = (RelativeLayout) convertView.findViewById(R.id.ll_frame);
			convertView.setTag(holder);
		} else
			holder = (CheckableItemHolder) convertView.getTag();
		HashMap<String, Object> databean = data.get(position);
		if (databean != null)
		{
			// Only keys[0] is read, and its value must be a String or the cast throws.
			currentText = (String) databean.get(keys[0]);
			holder.titleView.setText(currentText);
		}
		holder.checkBox.setChecked(checkedStates.get(position));
		return convertView;
	}

	
}
