package com.example.new_demo_car.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.new_demo_car.bean.CarType;

/**
 * Opens the series screen for the tapped brand in the first-level car list.
 */
class BrandItemClickListener implements AdapterView.OnItemClickListener {
        final SelectFirstCarHandler owner;

        BrandItemClickListener(SelectFirstCarHandler paramSelectFirstCarHandler)
        {
        this.owner = paramSelectFirstCarHandler;
        }

        public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
        {
        Intent localIntent = new Intent(this.owner.activity, SelectSecondActivity.class);
        localIntent.putExtra("BrandId", ((CarType) this.owner.activity.adapter.getItem(paramInt)).getId());
        // Drops every parenthesised part, lazily matched, so "A (x) B (y)" becomes "A  B"; the
        // name is read from the adapter by position.
        localIntent.putExtra("CarName", ((CarType)this.owner.activity.adapter.getItem(paramInt)).getName().replaceAll("\\(.*?\\)", ""));
        this.owner.activity.startActivity(localIntent);
        }
        }
