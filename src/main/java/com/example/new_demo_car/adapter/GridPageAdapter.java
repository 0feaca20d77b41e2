/*
 * Backs one page of an icon grid. The constructor copies up to six image resource ids for the
 * given page from the full list, and each cell shows one as its background with a text label.
 * Cells are recycled without a holder, so their views are looked up and sized on every bind.
 */
package com.example.new_demo_car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.new_demo_car.R;
import com.example.new_demo_car.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class GridPageAdapter extends BaseAdapter {

	private List<Integer> imageIds;

	private List<String> labels;

	private Context context;

	public GridPageAdapter(Context context, List<Integer> imageIds,
			List<String> labels, int page) {
		this.context = context;
		this.imageIds = new ArrayList<Integer>();
		// Labels are not sliced per page, so row position reads labels.get(position), not the label at
		// the icon's full-list index.
		this.labels = labels;
		// Page 2 takes indexes 12 to 17; with 14 ids it stops at 13, giving two cells. page must
		// be zero or more, since a negative start reads indexes below zero.
		int start = 6 * page;
		int end = 6 * (page + 1);
		for (int i = start; i < imageIds.size() && i < end; i++) {
			this.imageIds.add(imageIds.get(i));
		}
	}

	@Override
	public int getCount() {
		return imageIds.size();
	}

	@Override
	public Object getItem(int position) {
		return imageIds.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.grid_item, parent, false);
		}
		ImageView iv = (ImageView) convertView.findViewById(R.id.imageview);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv.getLayoutParams();
		params.width = ScreenUtil.scaleSize(100);
		params.height = ScreenUtil.scaleSize(100);
		// The resource id is applied as the background drawable, not as the image source.
		iv.setBackgroundResource(imageIds.get(position));

		TextView tv = (TextView) convertView.findViewById(R.id.textview);
		tv.setText(labels.get(position));

		return convertView;
	}
}
