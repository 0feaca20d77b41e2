package com.example.new_demo_car.ui;

import android.os.Message;

import com.example.new_demo_car.api.ApiClient;
import com.example.new_demo_car.bean.LoginResult;
import com.example.new_demo_car.storage.AppPrefs;

import org.json.JSONObject;

/**
 * Performs the login request off the main thread and reports through activity.handler.
 */
class LoginTask implements Runnable{

    final LoginActivity activity;

    LoginTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            String response = ApiClient.login(activity, activity.phone, activity.code);
            System.out.println("登录返回的结果：" + response);
            if (response != null) {
                JSONObject jsonObj = new JSONObject(response);
                activity.loginResult = LoginResult.parseItem(jsonObj);
                // Success is judged from the result code in AppPrefs, not from response. Any code other
                // than "200" is shown as a network problem.
                if (AppPrefs.getResultCode(activity).equals("200")) {
                    Message msg = new Message();
                    msg.what = 3;
                    msg.obj = activity.loginResult;
                    activity.handler.sendMessage(msg);
                } else activity.handler.sendEmptyMessage(5);
            }else {
                // A null body with code "400" is a wrong code; any other failure is a network problem.
                activity.handler.sendEmptyMessage(AppPrefs.getResultCode(activity).equals("400") ? 4 : 5);
            }
        } catch (Exception e) {
            // Any exception, including a JSON parse error, is shown as a network problem.
            activity.handler.sendEmptyMessage(5);
        }
    }
}
