package com.example.new_demo_car.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.new_demo_car.bean.CarSecond;

/**
 * Opens the model screen for the tapped series, passing the brand id along.
 */
class SecondCarItemClickListener implements AdapterView.OnItemClickListener {
        final SecondCarHandler handler;

        SecondCarItemClickListener(SecondCarHandler paramSecondCarHandler)
        {
        this.handler = paramSecondCarHandler;
        }

        public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
        {
        Intent localIntent = new Intent(this.handler.activity, SelectThirdActivity.class);
        localIntent.putExtra("Id", ((CarSecond)this.handler.activity.carSecondList.get(paramInt)).getId());
        localIntent.putExtra("BrandId", this.handler.activity.brandId);
        // The name passed on is the brand name followed directly by the series name, with no
        // separator, e.g. "A" plus "B" gives "AB".
        localIntent.putExtra("Name", new StringBuilder(String.valueOf(this.handler.activity.carName)).append(((CarSecond)this.handler.activity.carSecondList.get(paramInt)).getName()).toString());
        this.handler.activity.startActivity(localIntent);
        }
        }
