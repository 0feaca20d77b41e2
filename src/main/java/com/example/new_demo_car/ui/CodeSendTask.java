/*
 * Runnable that asks ApiClient for a verification code for the activity's phone number and prints
 * whatever result comes back.
 */
package com.example.new_demo_car.ui;

import com.example.new_demo_car.api.ApiClient;

class CodeSendTask implements Runnable{

    final LoginActivity activity;

    CodeSendTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String result = ApiClient.requestCaptcha(activity.phone);
        System.out.println("验证码返回的结果：" + result);
    }
}
