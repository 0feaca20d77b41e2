/*
 * Opens the model screen for the tapped series.
 */
package com.example.new_demo_car.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SecondCarItemClickListener implements AdapterView.OnItemClickListener {
        final SecondCarHandler handler;

        SecondCarItemClickListener(SecondCarHandler handler)
        {
        this.handler = handler;
        }

        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
        Intent intent = new Intent(this.handler.activity, SelectThirdActivity.class);
        // position indexes carSecondList, the same list the adapter shows.
        intent.putExtra("Id", this.handler.activity.carSecondList.get(position).getId());
        intent.putExtra("BrandId", this.handler.activity.brandId);
        // String.valueOf turns a null carName into "null"; otherwise brand name "Abc" and series
        // "X1" give the name "AbcX1".
        intent.putExtra("Name", new StringBuilder(String.valueOf(this.handler.activity.carName)).append(this.handler.activity.carSecondList.get(position).getName()).toString());
        this.handler.activity.startActivity(intent);
        }
        }
