/*
 * Background step after login: asks ApiService for the user id using the saved access token, keeps
 * the raw reply in activity.response, and posts message 6 to LoginHandler.
 */
package com.example.new_demo_car.ui;

import android.os.Message;

import com.example.new_demo_car.api.ApiService;
import com.example.new_demo_car.storage.AppPrefs;

class UserIdRequestTask implements Runnable{

    final LoginActivity activity;

    UserIdRequestTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        //获取userId
        activity.response = ApiService.getUserId(AppPrefs.getAccessToken(activity));
        System.out.println("返回的UserId:" + activity.response);
        // A null reply sends no message, so the login screen stays where it is.
        if (activity.response != null) {
            //获取的数据发送到主线程
            Message msg = new Message();
            msg.what = 6;
            msg.obj = activity.response;
            activity.handler.sendMessage(msg);
        }
    }
}
