package com.example.new_demo_car.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.example.new_demo_car.bean.StoreList;

/**
 * Opens the order screen for an open store, passing its details and the selected projects.
 */
class StoreItemClickListener implements AdapterView.OnItemClickListener {
        final StoreSelectHandler handler;

        StoreItemClickListener(StoreSelectHandler paramStoreSelectHandler)
        {
        this.handler = paramStoreSelectHandler;
        }

        public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
        {
        // IsOpen is compared as the text "false"; any other value, including other casing, counts
        // as open.
        if (((StoreList)this.handler.activity.stores.get(paramInt)).IsOpen.equals("false"))
        {
        // The message is the store name followed by a notice that it opens soon.
        Toast.makeText(this.handler.activity, new StringBuilder(String.valueOf(((StoreList)this.handler.activity.stores.get(paramInt)).Name)).append("即将开业，敬请期待...").toString(), 10).show();
        return;
        }
        Intent localIntent = new Intent(this.handler.activity, StoreOrderActivity.class);
        localIntent.putExtra("Id", ((StoreList)this.handler.activity.stores.get(paramInt)).Id);
        localIntent.putExtra("StoreName", ((StoreList)this.handler.activity.stores.get(paramInt)).DisplayName);
        localIntent.putExtra("StoreAddress", ((StoreList)this.handler.activity.stores.get(paramInt)).Location);
        localIntent.putStringArrayListExtra("ProjectNameId", this.handler.activity.projectNameIds);
        localIntent.putStringArrayListExtra("ProjectName", this.handler.activity.projectNames);
        this.handler.activity.startActivity(localIntent);
        }
        }
