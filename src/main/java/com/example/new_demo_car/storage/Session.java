/*
 * Keeps the signed-in user's id in the private SharedPreferences file "user_id" under the key
 * "UserId", and passes on the access token held by AppPrefs.
 */
package com.example.new_demo_car.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class Session {
    public static String getUserId(Context context){
        // Returns "" until setUserId has run.
        return context.getSharedPreferences("user_id", Context.MODE_PRIVATE).getString("UserId", "");
    }
    public static void setUserId(Context context, String userId) {
        SharedPreferences.Editor editor = context.getSharedPreferences("user_id", Context.MODE_PRIVATE).edit();
        editor.putString("UserId", userId);
        editor.commit();
    }
    /**
     * The access token saved at login (AppPrefs "Access_Token"); sent as the Bearer token.
     */
    public static String getToken(Context context) {
        return AppPrefs.getAccessToken(context);
    }
    public static String getSessionId(Context context) {
        // Returns the same value as getToken; no separate session id is stored.
        return AppPrefs.getAccessToken(context);
    }
}
