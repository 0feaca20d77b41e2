/*
 * Keeps seventeen integer product prices, each in its own private preferences file named price1 to
 * price17 under the single key "price". Each slot has a setter that commits one int, a getter that
 * returns 0 when the slot has no value, and a clear method that wipes that slot's file. Slots are
 * independent, so clearing or overwriting one leaves the others unchanged. Because the default is
 * 0, a stored price of 0 and an empty slot read back the same.
 */
package com.example.new_demo_car.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存放 产品Price
 */

public class PricePrefs {

    // 保存产品Price1
    public static void setPrice1(Context context, int price) {
        // Each slot is a separate file, so price1 never collides with the other slots even though
        // all use the key "price".
        SharedPreferences sp = context.getSharedPreferences("price1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // putInt stores the full int range without validation, negatives included; for example
        // setPrice1(context, -5) reads back -5.
        editor.putInt("price", price);
        // commit blocks until the file is written, so getPrice1 sees the new price right after
        // this returns.
        editor.commit();
    }

    // 获取存放产品Price1的Preferences数据
    public static int getPrice1(Context context) {
        // Returns 0 both for an empty slot and for a stored price of 0, so the two cannot be told
        // apart here.
        return context.getSharedPreferences("price1", Context.MODE_PRIVATE).getInt("price", 0);
    }

    // 清除存放产品Price1的Preferences
    public static void clearPrice1(Context context) {
        SharedPreferences sp = context.getSharedPreferences("price1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // clear removes every key in price1, and the setter writes only "price".
        editor.clear();
        editor.commit();
    }

    // 保存产品Price2
    public static void setPrice2(Context context, int price) {
        SharedPreferences sp = context.getSharedPreferences("price2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // No unit conversion is applied; the int is kept exactly as passed, for example 1999 stays
        // 1999.
        editor.putInt("price", price);
        editor.commit();
    }

    // 获取存放产品Price2的Preferences数据
    public static int getPrice2(Context context) {
        // getInt would throw ClassCastException if "price" held a non-int value; every setter in
        // this class uses putInt.
        return context.getSharedPreferences("price2", Context.MODE_PRIVATE).getInt("price", 0);
    }

    // 清除存放产品Price2的Preferences
    public static void clearPrice2(Context context) {
        SharedPreferences sp = context.getSharedPreferences("price2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // After this commit, getPrice2 returns the 0 default.
        editor.clear();
        editor.commit();
    }

    // 保存产品Price3
    public static void setPrice3(Context context, int price) {
        SharedPreferences sp = context.getSharedPreferences("price3", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Writing again replaces the previous price, so the slot holds only the last value.
        editor.putInt("price", price);
        editor.commit();
    }

    // 获取存放产品Price3的Preferences数据
    public static int getPrice3(Context context) {
        // Example: setPrice3(context, 250) makes this return 250, and clearPrice3 brings it back
        // to 0.
        return context.getSharedPreferences("price3", Context.MODE_PRIVATE).getInt("price", 0);
    }

    // 清除存放产品Price3的Preferences
    public static void clearPrice3(Context context) {
        SharedPreferences sp = context.getSharedPreferences("price3", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Only price3 is wiped; slots 1, 2 and 4 to 17 keep their prices.
        editor.clear();
        editor.commit();
    }

    // 保存产品Price4
    public static void setPrice4(Context context, int price) {
        SharedPreferences sp = context.getSharedPreferences("price4", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // MODE_PRIVATE limits the file to this app.
        editor.putInt("price", price);
        editor.commit();
    }

    // 获取存放产品Price4的Preferences数据
    public static int getPrice4(Context context) {
        // getSharedPreferences hands back the same cached object for price4 within the process, so
        // this read sees the latest commit.
        return context.getSharedPreferences("price4", Context.MODE_PRIVATE).getInt("price", 0);
    }

    // 清除存放产品Price4的Preferences
    public static void clearPrice4(Context context) {
        SharedPreferences sp = context.getSharedPreferences("price4", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Clearing an empty slot is harmless, and getPrice4 keeps returning 0.
        editor.clear();
        editor.commit();
    }

    // 保存产品Price5
    public static void setPrice5(Context context, int price) {
        SharedPreferences sp = context.getSharedPreferences("price5", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Each call uses a new editor, so nothing staged in one call leaks into another.
        editor.putInt("price", price);
        editor.commit();
    }

    // 获取存放产品Price5的Preferences数据
    public static int getPrice5(Context context) {
        // Reads price5 and returns 0 when nothing was stored or after clearPrice5.
        return context.getSharedPreferences("price5", Context.MODE_PRIVATE).getInt("price", 0);
    }

    // 清除存放产品Price5的Preferences
    public static void clearPrice5(Context context) {
        SharedPreferences sp = context.getSharedPreferences("price5", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    // 保存产品Price6
    public static void setPrice6(Context context, int price) {
        SharedPreferences sp = context.getSharedPreferences("price6", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Stored in price6 only; the other slots are not read or changed.
        editor.putInt("price", price);
        editor.commit();
    }

    // 获取存放产品Price6的Preferences数据
    public static int getPrice6(Context context) {
        return context.getSharedPreferences("price6", Context.MODE_PRIVATE).getInt("price", 0);
    }

    // 清除存放产品Price6的Preferences
    public static void clearPrice6(Context context) {
        SharedPreferences sp = context.getSharedPreferences("price6", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The staged clear has no effect until commit writes it.
        editor.clear();
        editor.commit();
    }

    // 保存产品Price7
    public static void setPrice7(Context context, int price) {
        SharedPreferences sp = context.getSharedPreferences("price7", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // A negative or zero price is accepted and stored as is.
        editor.putInt("price", price);
        editor.commit();
    }

    // 获取存放产品Price7的Preferences数据
    public static int getPrice7(Context context) {
        // Returns the price last committed by setPrice7, or 0.
        return context.getSharedPreferences("price7", Context.MODE_PRIVATE).getInt("price", 0);
    }

    // 清除存放产品Price7的Preferences
    public static void clearPrice7(Context context) {
        SharedPreferences sp = context.getSharedPreferences("price7", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    // 保存产品Price8
    public static void setPrice8(Context context, int price) {
        SharedPreferences sp = context.getSharedPreferences("price8", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Slot 8 overwrite: for example setPrice8(context, 100) then setPrice8(context, 80) leaves
        // 80.
        editor.putInt("price", price);
        editor.commit();
    }

    // 获取存放产品Price8的Preferences数据
    public static int getPrice8(Context context) {
        return context.getSharedPreferences("price8", Context.MODE_PRIVATE).getInt("price", 0);
    }

    // 清除存放产品Price8的Preferences
    public static void clearPrice8(Context context) {
        SharedPreferences sp = context.getSharedPreferences("price8", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Leaves price8 empty, so getPrice8 returns 0.
        editor.clear();
        editor.commit();
    }

    // 保存产品Price9
    public static void setPrice9(Context context, int price) {
        SharedPreferences sp = context.getSharedPreferences("price9", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Commits synchronously on the calling thread, like every setter here.
        editor.putInt("price", price);
        editor.commit();
    }

    // 获取存放产品Price9的Preferences数据
    public static int getPrice9(Context context) {
        return context.getSharedPreferences("price9", Context.MODE_PRIVATE).getInt("price", 0);
    }

    // 清除存放产品Price9的Preferences
    public static void clearPrice9(Context context) {
        SharedPreferences sp = context.getSharedPreferences("price9", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    // 保存产品Price10
    public static void setPrice10(Context context, int price) {
        SharedPreferences sp = context.getSharedPreferences("price10", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Slot 10 keeps at most one price under "price".
        editor.putInt("price", price);
        editor.commit();
    }

    // 获取存放产品Price10的Preferences数据
    public static int getPrice10(Context context) {
        return context.getSharedPreferences("price10", Context.MODE_PRIVATE).getInt("price", 0);
    }

    // 清除存放产品Price10的Preferences
    public static void clearPrice10(Context context) {
        SharedPreferences sp = context.getSharedPreferences("price10", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Wipes only price10.
        editor.clear();
        editor.commit();
    }

    // 保存产品Price11
    public static void setPrice11(Context context, int price) {
        SharedPreferences sp = context.getSharedPreferences("price11", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("price", price);
        // Setter, getter and clear for slot 11 all use the file name price11; a mismatch would
        // split the slot into two stores.
        editor.commit();
    }

    // 获取存放产品Price11的Preferences数据
    public static int getPrice11(Context context) {
        return context.getSharedPreferences("price11", Context.MODE_PRIVATE).getInt("price", 0);
    }

    // 清除存放产品Price11的Preferences
    public static void clearPrice11(Context context) {
        SharedPreferences sp = context.getSharedPreferences("price11", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    // 保存产品Price12
    public static void setPrice12(Context context, int price) {
        SharedPreferences sp = context.getSharedPreferences("price12", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("price", price);
        // Extreme values such as Integer.MAX_VALUE are stored exactly, since putInt keeps the full
        // int.
        editor.commit();
    }

    // 获取存放产品Price12的Preferences数据
    public static int getPrice12(Context context) {
        return context.getSharedPreferences("price12", Context.MODE_PRIVATE).getInt("price", 0);
    }

    // 清除存放产品Price12的Preferences
    public static void clearPrice12(Context context) {
        SharedPreferences sp = context.getSharedPreferences("price12", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        // After this, getPrice12 reads 0 until a new price is set.
        editor.commit();
    }

    // 保存产品Price13
    public static void setPrice13(Context context, int price) {
        SharedPreferences sp = context.getSharedPreferences("price13", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("price", price);
        editor.commit();
    }

    // 获取存放产品Price13的Preferences数据
    public static int getPrice13(Context context) {
        // Returns 0 for an empty price13 slot.
        return context.getSharedPreferences("price13", Context.MODE_PRIVATE).getInt("price", 0);
    }

    // 清除存放产品Price13的Preferences
    public static void clearPrice13(Context context) {
        SharedPreferences sp = context.getSharedPreferences("price13", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    // 保存产品Price14
    public static void setPrice14(Context context, int price) {
        SharedPreferences sp = context.getSharedPreferences("price14", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("price", price);
        // Replaces any earlier price in price14.
        editor.commit();
    }

    // 获取存放产品Price14的Preferences数据
    public static int getPrice14(Context context) {
        return context.getSharedPreferences("price14", Context.MODE_PRIVATE).getInt("price", 0);
    }

    // 清除存放产品Price14的Preferences
    public static void clearPrice14(Context context) {
        SharedPreferences sp = context.getSharedPreferences("price14", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        // Only price14 is cleared; the neighbouring slots keep their values.
        editor.commit();
    }

    // 保存产品Price15
    public static void setPrice15(Context context, int price) {
        SharedPreferences sp = context.getSharedPreferences("price15", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("price", price);
        // The new price is on disk once commit returns.
        editor.commit();
    }

    // 获取存放产品Price15的Preferences数据
    public static int getPrice15(Context context) {
        return context.getSharedPreferences("price15", Context.MODE_PRIVATE).getInt("price", 0);
    }

    // 清除存放产品Price15的Preferences
    public static void clearPrice15(Context context) {
        SharedPreferences sp = context.getSharedPreferences("price15", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        // Leaves price15 empty, so getPrice15 returns 0.
        editor.commit();
    }

    // 保存产品Price16
    public static void setPrice16(Context context, int price) {
        SharedPreferences sp = context.getSharedPreferences("price16", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("price", price);
        // Stored in price16 under the shared key name "price".
        editor.commit();
    }

    // 获取存放产品Price16的Preferences数据
    public static int getPrice16(Context context) {
        return context.getSharedPreferences("price16", Context.MODE_PRIVATE).getInt("price", 0);
    }

    // 清除存放产品Price16的Preferences
    public static void clearPrice16(Context context) {
        SharedPreferences sp = context.getSharedPreferences("price16", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    // 保存产品Price17
    public static void setPrice17(Context context, int price) {
        SharedPreferences sp = context.getSharedPreferences("price17", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // price17 is the highest-numbered slot, written the same way as the others.
        editor.putInt("price", price);
        editor.commit();
    }

    // 获取存放产品Price17的Preferences数据
    public static int getPrice17(Context context) {
        // Returns the last price committed to price17, or 0 when it is empty or cleared.
        return context.getSharedPreferences("price17", Context.MODE_PRIVATE).getInt("price", 0);
    }

    // 清除存放产品Price17的Preferences
    public static void clearPrice17(Context context) {
        SharedPreferences sp = context.getSharedPreferences("price17", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Removes the only key in price17, and commit makes the removal durable before returning.
        editor.clear();
        editor.commit();
    }
}
