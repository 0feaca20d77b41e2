package com.example.new_demo_car.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.new_demo_car.bean.CarThird;

/**
 * Opens the confirmation screen for the tapped model, passing its id and name plus the combined
 * car name and brand id.
 */
class ThirdCarItemClickListener implements AdapterView.OnItemClickListener {
        final ThirdCarHandler handler;

        ThirdCarItemClickListener(ThirdCarHandler paramThirdCarHandler)
        {
        this.handler = paramThirdCarHandler;
        }

        public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
        {
        Intent localIntent = new Intent(this.handler.activity, SelectedCarActivity.class);
        localIntent.putExtra("Id", ((CarThird)this.handler.activity.carThirdList.get(paramInt)).getId());
        localIntent.putExtra("CarName", this.handler.activity.name);
        localIntent.putExtra("BrandId", this.handler.activity.brandId);
        localIntent.putExtra("DisPlacementName", ((CarThird)this.handler.activity.carThirdList.get(paramInt)).getName());
        this.handler.activity.startActivity(localIntent);
        }
        }
