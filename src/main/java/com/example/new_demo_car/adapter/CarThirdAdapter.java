/*
 * Shows CarThird entries by name, one row each, reusing the item_car_second layout and its tv_name
 * view. On first inflate the name view's height is set from ScreenUtil.scaleSize(80) and a
 * CarThirdHolder is stored in the row's tag. Later binds only read the tag and set the text.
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
import com.example.new_demo_car.bean.CarThird;
import com.example.new_demo_car.util.ScreenUtil;

import java.util.List;

public class CarThirdAdapter extends BaseAdapter {

	private List<CarThird> carThirds;
	private Context context;

	public CarThirdAdapter(Context context, List<CarThird> carThirds) {
		this.context = context;
		this.carThirds = carThirds;
	}

	@Override
	public int getCount() {
		return carThirds.size();
	}

	@Override
	public Object getItem(int position) {
		return carThirds.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CarThirdHolder holder;
		if (convertView == null) {
			holder = new CarThirdHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_car_second, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			// The cast works only while tv_name sits inside a LinearLayout. Setting the height
			// once is enough because recycled rows keep it.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.nameView
					.getLayoutParams();
			params.height = ScreenUtil.scaleSize(80);
			convertView.setTag(holder);
		} else {
			holder = (CarThirdHolder) convertView.getTag();
		}
		// Casts back from getItem's Object return type.
		CarThird carThird = (CarThird) getItem(position);
		holder.nameView.setText(carThird.getName());
		return convertView;
	}

}
