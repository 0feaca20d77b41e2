/*
 * Main-thread handler for LoginActivity's background tasks, keyed by msg.what. Messages 1 and 2
 * come from CountdownTask and drive the resend button's label. Messages 3, 4 and 5 come from
 * LoginTask and report success, a wrong code or a network problem. Message 6 comes from
 * UserIdRequestTask. On success it saves the login info and starts the user id request; the id
 * reply then chooses the next screen from activity.serviceType and finishes the login screen.
 */
package com.example.new_demo_car.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.new_demo_car.storage.AppPrefs;
import com.example.new_demo_car.storage.Session;

class LoginHandler extends Handler{

    final LoginActivity activity;

    LoginHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Shows the seconds left, so the label ends in (60) on the first tick.
                activity.obtainCodeButton.setText("重新发送(" + activity.countdown + ")");
                break;
            case 2:
                activity.obtainCodeButton.setText("获取验证码");
                activity.obtainCodeButton.setClickable(true);
                // Restores 60 so the next CountdownTask starts a full countdown.
                activity.countdown = 60;
                break;
            case 3:
                Toast.makeText(activity, "登录成功！", Toast.LENGTH_SHORT).show();
                // Reads activity.loginResult, which LoginTask sets before it sends message 3.
                AppPrefs.saveLoginInfo(activity, "已登录", activity.loginResult.userName, activity.loginResult.access_token);
                //处理登录后的结果
                activity.requestUserId();
                break;
            case 4:
                Toast.makeText(activity, "验证码有误！", Toast.LENGTH_SHORT).show();
                break;
            case 5:
                Toast.makeText(activity, "请检查网络！", Toast.LENGTH_SHORT).show();
                break;
            // activity.response is the raw reply text, so any double quotes around it are stripped
            // before saving; for example, "42" in quotes is saved as 42.
            case 6:
                //将UserId保存到Session中去
                Session.setUserId(activity, activity.response.replace("\"", ""));
                //跳转到你选择的页面中去
                if (activity.serviceType.equals("home_service")) {
                    Intent intent = new Intent(activity, HomeServiceActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }
                // The checks are separate ifs, but the four values differ, so at most one screen
                // starts. Any other serviceType saves the id and leaves the login screen open.
                if (activity.serviceType.equals("store_service")) {
                    Intent intent = new Intent(activity, HomeStoreActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }
                if (activity.serviceType.equals("select_car")) {
                    Intent intent = new Intent(activity, CarRecordActivity.class);
                    intent.putExtra("Intent_Id", "HomeFragment");
                    activity.startActivity(intent);
                    activity.finish();
                }
                if (activity.serviceType.equals("user_fragment")) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    //设置标志为用户中心
                    AppPrefs.setFragmentId(activity, "2");
                    activity.startActivity(intent);
                    activity.finish();
                }
                break;
        }
    }
}
