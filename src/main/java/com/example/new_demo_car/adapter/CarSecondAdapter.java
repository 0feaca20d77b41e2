/*
 * Shows a list of CarSecond entries by name, one row each, in the item_car_second layout. When a
 * row is first inflated, the name view's height is set from ScreenUtil.scaleSize(80). A
 * CarSecondHolder stored in the row's tag caches the view for reuse.
 */
package com.example.new_demo_car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.new_demo_car.R;
import com.example.new_demo_car.bean.CarSecond;
import com.example.new_demo_car.util.ScreenUtil;

import java.util.List;

public class CarSecondAdapter extends BaseAdapter {

	private List<CarSecond> carSeconds;
	private Context context;

	public CarSecondAdapter(Context context, List<CarSecond> carSeconds) {
		this.context = context;
		this.carSeconds = carSeconds;
	}

	@Override
	public int getCount() {
		return carSeconds.size();
	}

	@Override
	public Object getItem(int position) {
		return carSeconds.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CarSecondHolder holder;
		if (convertView == null) {
			holder = new CarSecondHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_car_second, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			// The cast needs tv_name's parent in item_car_second to be a LinearLayout. The height
			// is set only here because recycled rows keep their params.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.nameView
					.getLayoutParams();
			params.height = ScreenUtil.scaleSize(80);
			convertView.setTag(holder);
		} else {
			holder = (CarSecondHolder) convertView.getTag();
		}
		// getItem returns Object, so the cast restores the CarSecond type.
		CarSecond carSecond = (CarSecond) getItem(position);
		holder.nameView.setText(carSecond.getName());
		return convertView;
	}

}
