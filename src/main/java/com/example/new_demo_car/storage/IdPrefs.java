/*
 * Keeps product id strings in seventeen private preferences files: one for the current id
 * (id_info) and sixteen numbered slots (id_info1 to id_info16), each storing its value under the
 * same key "Id". Every slot has a setter that commits one string, a getter that returns "" when
 * the slot is empty, and a clear method that wipes only that slot's file. Each slot is a separate
 * file, so the shared key name never collides and clearing one slot never touches another. A slot
 * read before any set, or after its clear, returns "".
 */
package com.example.new_demo_car.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存放 产品id
 */

public class IdPrefs {
    /**
     * Returns "" both before setIdInfo13 has run and after clearIdInfo13, so an empty result
     * cannot tell those two cases apart.
     */
    public static String getIdInfo13(Context context) {
        return context.getSharedPreferences("id_info13", Context.MODE_PRIVATE).getString("Id", "");
    }

    // 清除存放产品Id13的Preferences
    public static void clearIdInfo13(Context context) {
        // Each slot is its own file, so clearing slot 13 leaves the other numbered slots and the
        // current id unchanged.
        SharedPreferences sp = context.getSharedPreferences("id_info13", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // clear drops every key of id_info13, and the setter writes only "Id", so that is all it
        // removes.
        editor.clear();
        // The staged clear is dropped unless committed; commit writes it to disk before returning.
        editor.commit();
    }

    /**
     * Returns the id that setIdInfo14 last committed, or "" when the slot is empty.
     */
    public static String getIdInfo14(Context context) {
        return context.getSharedPreferences("id_info14", Context.MODE_PRIVATE).getString("Id", "");
    }

    // 清除存放产品Id14的Preferences
    public static void clearIdInfo14(Context context) {
        // getSharedPreferences returns the same cached object for a given name within the process,
        // so reopening the file on every call is cheap and each method sees the others' commits.
        SharedPreferences sp = context.getSharedPreferences("id_info14", Context.MODE_PRIVATE);
        // Each call takes a new editor, so staged changes never carry over between calls.
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Example: after setIdInfo15(context, "A7") this returns "A7", and after clearIdInfo15 it
     * returns "" again.
     */
    public static String getIdInfo15(Context context) {
        return context.getSharedPreferences("id_info15", Context.MODE_PRIVATE).getString("Id", "");
    }

    // 清除存放产品Id15的Preferences
    public static void clearIdInfo15(Context context) {
        SharedPreferences sp = context.getSharedPreferences("id_info15", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // After this, getIdInfo15 returns the "" default because the key no longer exists.
        editor.clear();
        editor.commit();
    }

    /**
     * getString would throw ClassCastException if "Id" held a non-string value; every writer in
     * this class stores a String with putString.
     */
    public static String getIdInfo16(Context context) {
        return context.getSharedPreferences("id_info16", Context.MODE_PRIVATE).getString("Id", "");
    }

    // 清除存放产品Id16的Preferences
    public static void clearIdInfo16(Context context) {
        // MODE_PRIVATE keeps the file readable and writable only by this app.
        SharedPreferences sp = context.getSharedPreferences("id_info16", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        // commit runs on the calling thread and waits for the disk write to finish.
        editor.commit();
    }


    /**
     * Reads the current-id file id_info, which is kept apart from the sixteen numbered slots.
     */
    public static String getId(Context context) {
        return context.getSharedPreferences("id_info", Context.MODE_PRIVATE).getString("Id", "");
    }


    // 保存当前产品Id
    public static void setId(Context context, String Id) {
        SharedPreferences sp = context.getSharedPreferences("id_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // A null Id removes the key, so getId returns "" afterwards, the same as after clearId.
        editor.putString("Id", Id);
        // Replaces any earlier current id; no numbered slot is written here.
        editor.commit();
    }

    // 清除存放当前产品Id的Preferences
    public static void clearId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("id_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Wipes only id_info; the numbered slots keep their ids.
        editor.clear();
        editor.commit();
    }


    // 保存产品Id1
    public static void setIdInfo1(Context context, String Id) {
        SharedPreferences sp = context.getSharedPreferences("id_info1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // An empty string is stored as given, and getIdInfo1 then returns "", the same as for an
        // unset slot.
        editor.putString("Id", Id);
        editor.commit();
    }

    // 获取存放产品Id1的Preferences数据
    public static String getIdInfo1(Context context) {
        // Reads slot 1 from id_info1 and returns "" when it is empty.
        return context.getSharedPreferences("id_info1", Context.MODE_PRIVATE).getString("Id", "");
    }

    // 清除存放产品Id1的Preferences
    public static void clearIdInfo1(Context context) {
        SharedPreferences sp = context.getSharedPreferences("id_info1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Removes slot 1's "Id" key; a later setIdInfo1 call creates it again.
        editor.clear();
        editor.commit();
    }

    // 保存产品Id2
    public static void setIdInfo2(Context context, String Id) {
        SharedPreferences sp = context.getSharedPreferences("id_info2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Writing the same key again replaces the earlier value, so each slot holds at most one
        // id.
        editor.putString("Id", Id);
        editor.commit();
    }

    // 获取存放产品Id2的Preferences数据
    public static String getIdInfo2(Context context) {
        return context.getSharedPreferences("id_info2", Context.MODE_PRIVATE).getString("Id", "");
    }

    // 清除存放产品Id2的Preferences
    public static void clearIdInfo2(Context context) {
        SharedPreferences sp = context.getSharedPreferences("id_info2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Only id_info2 is cleared; the other slots are separate files.
        editor.clear();
        editor.commit();
    }

    // 保存产品Id3
    public static void setIdInfo3(Context context, String Id) {
        SharedPreferences sp = context.getSharedPreferences("id_info3", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Nothing compares ids across slots, so the same id can be saved into several slots at
        // once.
        editor.putString("Id", Id);
        editor.commit();
    }

    // 获取存放产品Id3的Preferences数据
    public static String getIdInfo3(Context context) {
        // Reads id_info3; setter, getter and clear for a slot must use the same file name, or they
        // would read and write different stores.
        return context.getSharedPreferences("id_info3", Context.MODE_PRIVATE).getString("Id", "");
    }

    // 清除存放产品Id3的Preferences
    public static void clearIdInfo3(Context context) {
        SharedPreferences sp = context.getSharedPreferences("id_info3", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Clearing an already empty slot just commits an empty file, and getIdInfo3 keeps
        // returning "".
        editor.clear();
        editor.commit();
    }

    // 保存产品Id4
    public static void setIdInfo4(Context context, String Id) {
        SharedPreferences sp = context.getSharedPreferences("id_info4", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // No length or format check is made; the string is stored exactly as passed.
        editor.putString("Id", Id);
        editor.commit();
    }

    // 获取存放产品Id4的Preferences数据
    public static String getIdInfo4(Context context) {
        return context.getSharedPreferences("id_info4", Context.MODE_PRIVATE).getString("Id", "");
    }

    // 清除存放产品Id4的Preferences
    public static void clearIdInfo4(Context context) {
        SharedPreferences sp = context.getSharedPreferences("id_info4", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // After this commit, slot 4 reads "" until setIdInfo4 stores a new id.
        editor.clear();
        editor.commit();
    }

    // 保存产品Id5
    public static void setIdInfo5(Context context, String Id) {
        SharedPreferences sp = context.getSharedPreferences("id_info5", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Example: setIdInfo5(context, "B2") followed by setIdInfo5(context, "C9") leaves "C9" in
        // the slot.
        editor.putString("Id", Id);
        editor.commit();
    }

    // 获取存放产品Id5的Preferences数据
    public static String getIdInfo5(Context context) {
        return context.getSharedPreferences("id_info5", Context.MODE_PRIVATE).getString("Id", "");
    }

    // 清除存放产品Id5的Preferences
    public static void clearIdInfo5(Context context) {
        SharedPreferences sp = context.getSharedPreferences("id_info5", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    // 保存产品Id6
    public static void setIdInfo6(Context context, String Id) {
        SharedPreferences sp = context.getSharedPreferences("id_info6", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // A null Id here removes slot 6's key, and getIdInfo6 then returns "".
        editor.putString("Id", Id);
        editor.commit();
    }

    // 获取存放产品Id6的Preferences数据
    public static String getIdInfo6(Context context) {
        return context.getSharedPreferences("id_info6", Context.MODE_PRIVATE).getString("Id", "");
    }

    // 清除存放产品Id6的Preferences
    public static void clearIdInfo6(Context context) {
        SharedPreferences sp = context.getSharedPreferences("id_info6", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    // 保存产品Id7
    public static void setIdInfo7(Context context, String Id) {
        SharedPreferences sp = context.getSharedPreferences("id_info7", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Stored in id_info7 under "Id", the same key name every slot uses, kept apart only by the
        // file name.
        editor.putString("Id", Id);
        editor.commit();
    }

    // 获取存放产品Id7的Preferences数据
    public static String getIdInfo7(Context context) {
        return context.getSharedPreferences("id_info7", Context.MODE_PRIVATE).getString("Id", "");
    }

    // 清除存放产品Id7的Preferences
    public static void clearIdInfo7(Context context) {
        SharedPreferences sp = context.getSharedPreferences("id_info7", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    // 保存产品Id8
    public static void setIdInfo8(Context context, String Id) {
        SharedPreferences sp = context.getSharedPreferences("id_info8", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("Id", Id);
        editor.commit();
    }

    // 获取存放产品Id8的Preferences数据
    public static String getIdInfo8(Context context) {
        return context.getSharedPreferences("id_info8", Context.MODE_PRIVATE).getString("Id", "");
    }

    // 清除存放产品Id8的Preferences
    public static void clearIdInfo8(Context context) {
        SharedPreferences sp = context.getSharedPreferences("id_info8", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    // 保存产品Id9
    public static void setIdInfo9(Context context, String Id) {
        SharedPreferences sp = context.getSharedPreferences("id_info9", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Overwrites slot 9 without touching the current id in id_info.
        editor.putString("Id", Id);
        editor.commit();
    }

    // 获取存放产品Id9的Preferences数据
    public static String getIdInfo9(Context context) {
        return context.getSharedPreferences("id_info9", Context.MODE_PRIVATE).getString("Id", "");
    }

    // 清除存放产品Id9的Preferences
    public static void clearIdInfo9(Context context) {
        SharedPreferences sp = context.getSharedPreferences("id_info9", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    // 保存产品Id10
    public static void setIdInfo10(Context context, String Id) {
        SharedPreferences sp = context.getSharedPreferences("id_info10", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Slot 10 is written synchronously by commit, like every setter here.
        editor.putString("Id", Id);
        editor.commit();
    }

    // 获取存放产品Id10的Preferences数据
    public static String getIdInfo10(Context context) {
        return context.getSharedPreferences("id_info10", Context.MODE_PRIVATE).getString("Id", "");
    }

    // 清除存放产品Id10的Preferences
    public static void clearIdInfo10(Context context) {
        SharedPreferences sp = context.getSharedPreferences("id_info10", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    // 保存产品Id11
    public static void setIdInfo11(Context context, String Id) {
        SharedPreferences sp = context.getSharedPreferences("id_info11", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("Id", Id);
        editor.commit();
    }

    // 获取存放产品Id11的Preferences数据
    public static String getIdInfo11(Context context) {
        return context.getSharedPreferences("id_info11", Context.MODE_PRIVATE).getString("Id", "");
    }

    // 清除存放产品Id11的Preferences
    public static void clearIdInfo11(Context context) {
        SharedPreferences sp = context.getSharedPreferences("id_info11", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Empties id_info11 only; slots 1 to 10 and 12 to 16 are unaffected.
        editor.clear();
        editor.commit();
    }

    // 保存产品Id12
    public static void setIdInfo12(Context context, String Id) {
        SharedPreferences sp = context.getSharedPreferences("id_info12", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("Id", Id);
        editor.commit();
    }

    // 获取存放产品Id12的Preferences数据
    public static String getIdInfo12(Context context) {
        return context.getSharedPreferences("id_info12", Context.MODE_PRIVATE).getString("Id", "");
    }

    // 清除存放产品Id12的Preferences
    public static void clearIdInfo12(Context context) {
        SharedPreferences sp = context.getSharedPreferences("id_info12", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    // 保存产品Id13
    public static void setIdInfo13(Context context, String Id) {
        SharedPreferences sp = context.getSharedPreferences("id_info13", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Pairs with getIdInfo13 and clearIdInfo13, which use the same id_info13 file.
        editor.putString("Id", Id);
        editor.commit();
    }

    // 保存产品Id14
    public static void setIdInfo14(Context context, String Id) {
        SharedPreferences sp = context.getSharedPreferences("id_info14", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Pairs with getIdInfo14 and clearIdInfo14 on id_info14; the new id is visible to
        // getIdInfo14 once commit returns.
        editor.putString("Id", Id);
        editor.commit();
    }

    // 保存产品Id15
    public static void setIdInfo15(Context context, String Id) {
        SharedPreferences sp = context.getSharedPreferences("id_info15", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Slot 15 keeps only the last id committed here.
        editor.putString("Id", Id);
        editor.commit();
    }

    // 保存产品Id16
    public static void setIdInfo16(Context context, String Id) {
        SharedPreferences sp = context.getSharedPreferences("id_info16", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The last numbered slot, id_info16; like the others it is read back by its getter and
        // wiped by its clear method.
        editor.putString("Id", Id);
        editor.commit();
    }
}
