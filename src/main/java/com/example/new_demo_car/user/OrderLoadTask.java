/*
 * Runs on the worker thread that UserFragment.loadOrders starts, once when the fragment's view is
 * created and again on each tap of the order icon.
 */
package com.example.new_demo_car.user;

import android.os.Message;

import com.example.new_demo_car.api.ApiClient;
import com.example.new_demo_car.bean.MyOrder;
import com.example.new_demo_car.storage.Session;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Fetches orders with the session token and posts code 1. A failed request or a parse error posts
 * code 4.
 */
class OrderLoadTask implements Runnable{

    final UserFragment owner;
    OrderLoadTask(UserFragment owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            // The token is read with owner.context, which onCreateView sets before it starts the
            // first load.
            String json = ApiClient.getUserOrders(Session.getToken(owner.context));
            System.out.println("返回的我的订单详情:"+json);
            if(json!=null){
                JSONArray array = new JSONArray(json);
                // Assigned before posting, because OrderHandler builds its adapter from
                // owner.orders rather than msg.obj.
                owner.orders = MyOrder.parseList(array);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = owner.orders;
                owner.handler.sendMessage(msg);
            } else owner.handler.sendEmptyMessage(4);
        } catch (JSONException e) {
            owner.handler.sendEmptyMessage(4);
        }

    }
}
