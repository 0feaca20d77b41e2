/*
 * Handles a single tap on the home-service banner. It opens the booking screen for a logged-in
 * user and the login screen otherwise.
 */
package com.example.new_demo_car.user;

import android.content.Intent;

import com.example.new_demo_car.storage.AppPrefs;
import com.example.new_demo_car.ui.HomeServiceActivity;
import com.example.new_demo_car.ui.LoginActivity;
import com.example.new_demo_car.view.BannerClickListener;

class ServiceClickListener implements BannerClickListener{

    final HomeFragment fragment;
    ServiceClickListener(HomeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onSingleTap() {
        //如果已经登陆，直接跳转到预约界面
        if(AppPrefs.getLoginState(fragment.getActivity()).equals("已登录")){
            // Only the exact state string "已登录" counts as logged in; any other stored value goes
            // to login.
            Intent intent = new Intent(fragment.getActivity(),HomeServiceActivity.class);
            fragment.startActivity(intent);
        }else{//如果未登录，跳转到登录界面
            Intent intent = new Intent(fragment.getActivity(),LoginActivity.class);
            // SERVICE_TYPE tells LoginActivity which flow started the login; UserFragment sends
            // "user_fragment" instead.
            intent.putExtra("SERVICE_TYPE","home_service");
            fragment.startActivity(intent);
        }
    }
}
