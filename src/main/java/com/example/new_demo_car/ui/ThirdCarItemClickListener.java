/*
 * Opens the selected-car screen for the tapped model.
 */
package com.example.new_demo_car.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ThirdCarItemClickListener implements AdapterView.OnItemClickListener {
        final ThirdCarHandler handler;

        ThirdCarItemClickListener(ThirdCarHandler handler)
        {
        this.handler = handler;
        }

        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
        Intent intent = new Intent(this.handler.activity, SelectedCarActivity.class);
        // The model's id and name go on as Id and DisPlacementName, the carried name and brand as
        // CarName and BrandId; position indexes carThirdList, the list shown.
        intent.putExtra("Id", this.handler.activity.carThirdList.get(position).getId());
        intent.putExtra("CarName", this.handler.activity.name);
        intent.putExtra("BrandId", this.handler.activity.brandId);
        intent.putExtra("DisPlacementName", this.handler.activity.carThirdList.get(position).getName());
        this.handler.activity.startActivity(intent);
        }
        }
