/*
 * Opens the series screen for the tapped brand, passing its id and a display name.
 */
package com.example.new_demo_car.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.new_demo_car.bean.CarType;

class BrandItemClickListener implements AdapterView.OnItemClickListener {
        final SelectFirstCarHandler owner;

        BrandItemClickListener(SelectFirstCarHandler owner)
        {
        this.owner = owner;
        }

        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
        Intent intent = new Intent(this.owner.activity, SelectSecondActivity.class);
        intent.putExtra("BrandId", ((CarType) this.owner.activity.adapter.getItem(position)).getId());
        // The non-greedy pattern drops every parenthesised part, so "Abc(xy)" becomes "Abc" and
        // "A(b)C(d)" becomes "AC"; the result is passed on as CarName.
        intent.putExtra("CarName", ((CarType)this.owner.activity.adapter.getItem(position)).getName().replaceAll("\\(.*?\\)", ""));
        this.owner.activity.startActivity(intent);
        }
        }
