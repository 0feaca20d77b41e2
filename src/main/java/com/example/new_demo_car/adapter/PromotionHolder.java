/*
 * Caches the ImageView of one PromotionAdapter row and its adapter.
 */
package com.example.new_demo_car.adapter;

import android.widget.ImageView;

class PromotionHolder
{

	final PromotionAdapter adapter;
	ImageView imageView;

	PromotionHolder(PromotionAdapter adapter)
	{
		this.adapter = adapter;
	}
}
