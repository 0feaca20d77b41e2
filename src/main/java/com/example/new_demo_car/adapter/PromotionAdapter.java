/*
 * Shows one image per URL, inflating item_promotion rows and reusing them through a tag-held
 * PromotionHolder. A single ImageLoader, created with the adapter's context, serves every row.
 * Each bind hands the row's URL and ImageView to its displayImage.
 */
package com.example.new_demo_car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.new_demo_car.R;
import com.example.new_demo_car.util.ImageLoader;

import java.util.ArrayList;

/** 
 * 促销列表,适配器
 */
public class PromotionAdapter extends BaseAdapter
{
	private ArrayList<String> urls;
	private Context context;
	private ImageLoader imageLoader;
	
	public PromotionAdapter(Context context,ArrayList<String> urls)
	{
		this.context = context;
		this.urls = urls;
		if (imageLoader == null)
		{
			imageLoader = new ImageLoader(context);
		}
	}
	
	@Override
	public int getCount()
	{
		return urls.size();
	}

	@Override
	public Object getItem(int position)
	{
		return urls.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		PromotionHolder holder = null ;
		
		if(convertView == null)
		{
			holder = new PromotionHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_promotion, null);
			holder.imageView = (ImageView)convertView.findViewById(R.id.imageview);
			convertView.setTag(holder);
		}else
		{
			holder = (PromotionHolder)convertView.getTag();
		}
		
		if(urls != null)
		{
			// Runs on every bind, recycled rows included, so a reused ImageView is pointed at the
			// URL of its new position.
			imageLoader.displayImage(urls.get(position), holder.imageView);
		}
		
		return convertView;
	}
}
