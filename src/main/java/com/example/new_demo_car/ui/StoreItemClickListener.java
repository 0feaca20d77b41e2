/*
 * Opens the booking screen for a tapped store, unless the store is not open yet.
 */
package com.example.new_demo_car.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class StoreItemClickListener implements AdapterView.OnItemClickListener {
        final StoreSelectHandler handler;

        StoreItemClickListener(StoreSelectHandler handler)
        {
        this.handler = handler;
        }

        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
        // IsOpen is a string, and only exactly "false" blocks; the toast shows the store's Name
        // followed by an opening-soon note, and nothing is opened.
        if (this.handler.activity.stores.get(position).IsOpen.equals("false"))
        {
        Toast.makeText(this.handler.activity, new StringBuilder(String.valueOf(this.handler.activity.stores.get(position).Name)).append("即将开业，敬请期待...").toString(), 10).show();
        return;
        }
        // Store id, display name and location go to the booking screen together with the project
        // id and name lists held by this activity.
        Intent intent = new Intent(this.handler.activity, StoreOrderActivity.class);
        intent.putExtra("Id", this.handler.activity.stores.get(position).Id);
        intent.putExtra("StoreName", this.handler.activity.stores.get(position).DisplayName);
        intent.putExtra("StoreAddress", this.handler.activity.stores.get(position).Location);
        intent.putStringArrayListExtra("ProjectNameId", this.handler.activity.projectNameIds);
        intent.putStringArrayListExtra("ProjectName", this.handler.activity.projectNames);
        this.handler.activity.startActivity(intent);
        }
        }
