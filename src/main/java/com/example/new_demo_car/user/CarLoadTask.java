/*
 * Loads the user's car records with the session token on a worker thread and reports to
 * owner.handler, an OrderHandler. It posts 2 after parsing into owner.carRecords, 3 when there are
 * no records and 4 when parsing fails.
 */
package com.example.new_demo_car.user;

import android.os.Message;

import com.example.new_demo_car.api.ApiService;
import com.example.new_demo_car.bean.HistoryRecords;
import com.example.new_demo_car.storage.Session;

import org.json.JSONArray;
import org.json.JSONException;

class CarLoadTask implements Runnable{

    final UserFragment owner;
    CarLoadTask(UserFragment owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            String json = ApiService.getCarRecords(Session.getToken(owner.context));
            System.out.println("返回的我的爱车详情:"+json);
            if(json != null){
                // A literal "[]" and a null response both post 3, the no-records toast. An empty
                // array written with whitespace inside would instead parse to an empty list and
                // post 2.
                if(json.equals("[]")){
                    owner.handler.sendEmptyMessage(3);
                }else{
                    JSONArray array = new JSONArray(json);
                    owner.carRecords = HistoryRecords.parseList(array);
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = owner.carRecords;
                    // The one-second delay comes before the car adapter is built; OrderHandler
                    // reads owner.carRecords, which is assigned above.
                    owner.handler.sendMessageDelayed(msg,1000);
                }
            }
            if(json == null){
                owner.handler.sendEmptyMessage(3);
            }
        } catch (JSONException e) {
            owner.handler.sendEmptyMessage(4);
        }

    }
}
