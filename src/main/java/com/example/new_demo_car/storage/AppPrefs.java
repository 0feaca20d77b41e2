/*
 * Stores and reads small app-wide string values in private SharedPreferences files, with related
 * keys grouped per file: the selected fragment id, a result code, login state with phone number
 * and access token, the chosen car, and contact details for home and store. Each save method
 * stages all its values on one editor and commits them together, so a later read sees the whole
 * save. Each getter reopens its file by name and returns a fixed default when the key is absent.
 * Nothing is kept in fields, so the files themselves are the only shared state.
 */
package com.example.new_demo_car.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App SharedPreferences 存储 App信息
 */

public class AppPrefs {
    /**
     * Returns "1" when the key is absent, for example on a fresh install or right after
     * clearFragmentId, unlike the "" default the other getters use.
     */
    public static String getFragmentId(Context context) {
        return context.getSharedPreferences("fragment_id", Context.MODE_PRIVATE).getString("FragmentId", "1");
    }

    public static void setFragmentId(Context context, String FragmentId) {
        SharedPreferences sp = context.getSharedPreferences("fragment_id", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // A null FragmentId removes the key rather than storing null, so the next getFragmentId
        // falls back to "1".
        editor.putString("FragmentId", FragmentId);
        // commit blocks the calling thread until the file is written, so the new value is on disk
        // when this method returns.
        editor.commit();
    }

    public static void clearFragmentId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("fragment_id", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // clear empties the whole fragment_id file, and FragmentId is the only key this class
        // writes there.
        editor.clear();
        editor.commit();
    }

    public static void setResultCode(Context context, String code) {
        // Result_code holds only the "Code" key, and getResultCode returns "" until this method
        // has run.
        SharedPreferences sp = context.getSharedPreferences("Result_code", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("Code", code);
        editor.commit();
    }

    public static void saveLoginInfo(Context context, String loginState, String phoneNumber, String accessToken) {
        // The three login values share one file and one commit, so getLoginState,
        // getLoginPhoneNumber and getAccessToken read back the same save.
        SharedPreferences sp = context.getSharedPreferences("youzi.demo_car.user_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("loginState", loginState);
        // This PhoneNumber key lives in the login file and does not collide with the PhoneNumber
        // keys of the home and store files.
        editor.putString("PhoneNumber", phoneNumber);
        editor.putString("Access_Token", accessToken);
        editor.commit();
    }

    public static String getUserId(Context context) {
        // Reads the user_id file and returns "" when no UserId is stored there.
        return context.getSharedPreferences("user_id", Context.MODE_PRIVATE).getString("UserId", "");
    }

    public static String getAccountVehicleId(Context context) {
        return context.getSharedPreferences("car_info", Context.MODE_PRIVATE).getString("AccountVehicleId", "");
    }

    public static String getBrandId(Context context) {
        return context.getSharedPreferences("car_info", Context.MODE_PRIVATE).getString("BrandId", "");
    }

    public static String getCarName(Context context) {
        // Unlike the other car getters, this defaults to a prompt text instead of "", so an empty
        // check on the name does not show that no car was saved, while getAccountVehicleId does
        // return "" in that case.
        return context.getSharedPreferences("car_info", Context.MODE_PRIVATE).getString("CarName", "请选择您的爱车");
    }

    public static String getDisplacementName(Context context) {
        return context.getSharedPreferences("car_info", Context.MODE_PRIVATE).getString("DisplacementName", "");
    }

    public static void saveCarInfo(Context context, String accountVehicleId, String brandId, String carName, String displacementName) {
        // Writes all four car keys in one commit; a null argument removes its key, and that key's
        // getter then returns its default.
        SharedPreferences sp = context.getSharedPreferences("car_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("AccountVehicleId", accountVehicleId);
        editor.putString("BrandId", brandId);
        editor.putString("CarName", carName);
        editor.putString("DisplacementName", displacementName);
        editor.commit();
    }

    public static void saveHomeUserInfo(Context context, String userName, String phoneNumber, String address) {
        // Home and store contact details sit in separate files, so saving one set leaves the other
        // unchanged.
        SharedPreferences sp = context.getSharedPreferences("home_user_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("UserName", userName);
        editor.putString("PhoneNumber", phoneNumber);
        editor.putString("Address", address);
        editor.commit();
    }

    public static String getHomeUserName(Context context) {
        return context.getSharedPreferences("home_user_info", Context.MODE_PRIVATE).getString("UserName", "");
    }

    public static String getHomePhoneNumber(Context context) {
        return context.getSharedPreferences("home_user_info", Context.MODE_PRIVATE).getString("PhoneNumber", "");
    }

    public static String getHomeAddress(Context context) {
        return context.getSharedPreferences("home_user_info", Context.MODE_PRIVATE).getString("Address", "");
    }

    public static void saveStoreUserInfo(Context context, String userName, String phoneNumber) {
        SharedPreferences sp = context.getSharedPreferences("store_user_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("UserName", userName);
        editor.putString("PhoneNumber", phoneNumber);
        editor.commit();
    }

    public static String getStoreUserName(Context context) {
        return context.getSharedPreferences("store_user_info", Context.MODE_PRIVATE).getString("UserName", "");
    }

    public static String getStorePhoneNumber(Context context) {
        return context.getSharedPreferences("store_user_info", Context.MODE_PRIVATE).getString("PhoneNumber", "");
    }

    public static String getLoginState(Context context) {
        return context.getSharedPreferences("youzi.demo_car.user_info", Context.MODE_PRIVATE).getString("loginState", "");
    }

    public static String getLoginPhoneNumber(Context context) {
        return context.getSharedPreferences("youzi.demo_car.user_info", Context.MODE_PRIVATE).getString("PhoneNumber", "");
    }

    public static String getAccessToken(Context context) {
        return context.getSharedPreferences("youzi.demo_car.user_info", Context.MODE_PRIVATE).getString("Access_Token", "");
    }

    public static String getResultCode(Context context) {
        return context.getSharedPreferences("Result_code", Context.MODE_PRIVATE).getString("Code", "");
    }
}
