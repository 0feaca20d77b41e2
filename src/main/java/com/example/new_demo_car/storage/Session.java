package com.example.new_demo_car.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class Session {
    /**
     * Returns "" until setUserId has been called for this install.
     */
    public static String getUserId(Context context){
        return context.getSharedPreferences("user_id", 0).getString("UserId", "");
    }
    /**
     * Stored in the private "user_id" file under key "UserId", written synchronously.
     */
    public static void setUserId(Context context, String str) {
        SharedPreferences.Editor editor = context.getSharedPreferences("user_id", 0).edit();
        editor.putString("UserId", str);
        editor.commit();
    }
}
