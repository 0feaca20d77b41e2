/*
 * Stores one project id string per numbered slot, 1 through 17, each in its own private
 * SharedPreferences file named by the matching store_projectIdN constant, under the single key
 * "projectId". Every slot has a setter that writes the key, a getter that returns "" when nothing
 * is stored, and a clear method that empties the whole file. Slots share no state, so overwriting
 * or clearing one leaves the others as they were. Calls need no order, except that a set must come
 * before a get for the get to return a non-empty value.
 */
package com.example.new_demo_car.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class ModelStore {
    /**
     * Each constant is the file name for one slot. Changing a value points that slot at a new,
     * empty file, and data saved under the old name is no longer read.
     */
    public static final String store_projectId14 = "ProjectId14";
    public static final String store_projectId15 = "ProjectId15";
    public static final String store_projectId16 = "ProjectId16";
    public static final String store_projectId17 = "ProjectId17";
    /**
     * Slots 1 to 9 and 14 to 17 are declared here and 10 to 13 at the end of the class; where they
     * are declared has no effect on how they are used.
     */
    public static final String store_projectId1 = "ProjectId1";
    public static final String store_projectId2 = "ProjectId2";
    public static final String store_projectId3 = "ProjectId3";
    public static final String store_projectId4 = "ProjectId4";
    public static final String store_projectId5 = "ProjectId5";
    public static final String store_projectId6 = "ProjectId6";
    public static final String store_projectId7 = "ProjectId7";
    public static final String store_projectId8 = "ProjectId8";
    public static final String store_projectId9 = "ProjectId9";

    /**
     * Returns "" both for a slot that was never set and for one that was cleared, and also for a
     * stored empty string, so a caller cannot tell these cases apart.
     */
    public static  String getProjectId14(Context context){
        return context.getSharedPreferences(store_projectId14, Context.MODE_PRIVATE).getString("projectId", "");
    }

    public static  void clearProjectId14(Context context){
        // Only this app can read the file.
        SharedPreferences.Editor editor = context.getSharedPreferences(store_projectId14, Context.MODE_PRIVATE).edit();
        // Removes every key in the ProjectId14 file, not only "projectId", before the commit
        // below.
        editor.clear();
        // commit writes the change to disk on the calling thread before it returns, so the cleared
        // state holds even if the process ends right after.
        editor.commit();
    }

    public static  String getProjectId15(Context context){
        // Same layout as slot 14: file ProjectId15, key "projectId", default "".
        return context.getSharedPreferences(store_projectId15, Context.MODE_PRIVATE).getString("projectId", "");
    }

    public static  void clearProjectId15(Context context){
        // This editor belongs to the ProjectId15 file only; slot 14's file is separate and is not
        // affected.
        SharedPreferences.Editor editor = context.getSharedPreferences(store_projectId15, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }

    public static  String getProjectId16(Context context){
        // Example: after setProjectId16(ctx, "p7"), this returns "p7" until clearProjectId16 runs
        // or another setProjectId16 call replaces it.
        return context.getSharedPreferences(store_projectId16, Context.MODE_PRIVATE).getString("projectId", "");
    }

    public static  void clearProjectId16(Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences(store_projectId16, Context.MODE_PRIVATE).edit();
        // The in-memory copy is emptied too, so a getProjectId16 call made after this commit
        // returns "".
        editor.clear();
        editor.commit();
    }

    public static  String getProjectId17(Context context){
        // Reads slot 17, which setProjectId17 further down writes.
        return context.getSharedPreferences(store_projectId17, Context.MODE_PRIVATE).getString("projectId", "");
    }

    public static  void clearProjectId17(Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences(store_projectId17, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }

    public static  String getProjectId1(Context context){
        // Reads the ProjectId1 file that setProjectId1 writes and clearProjectId1 empties.
        return context.getSharedPreferences(store_projectId1, Context.MODE_PRIVATE).getString("projectId", "");
    }

    /**
     * A null projectId is written through putString. Later reads then fall back to "".
     */
    public static  void setProjectId1(Context context, String projectId) {
        SharedPreferences.Editor editor = context.getSharedPreferences(store_projectId1, Context.MODE_PRIVATE).edit();
        // Replaces any earlier id for slot 1; any other keys in the ProjectId1 file are kept.
        editor.putString("projectId", projectId);
        // The write is synchronous, so a getProjectId1 call made right after returns the new
        // value.
        editor.commit();
    }

    public static void clearProjectId1(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(store_projectId1, Context.MODE_PRIVATE).edit();
        // Unlike setProjectId1, which changes one key, this drops every key in the file.
        editor.clear();
        editor.commit();
    }

    /**
     * Writes slot 2 in file ProjectId2; getProjectId2 and clearProjectId2 below work on the same
     * file.
     */
    public static void setProjectId2(Context context, String projectId) {
        SharedPreferences.Editor editor = context.getSharedPreferences(store_projectId2, Context.MODE_PRIVATE).edit();
        editor.putString("projectId", projectId);
        editor.commit();
    }

    public static String getProjectId2(Context context) {
        return context.getSharedPreferences(store_projectId2, Context.MODE_PRIVATE).getString("projectId", "");
    }

    /**
     * Example: setProjectId3(ctx, "a") followed by clearProjectId3(ctx) leaves getProjectId3
     * returning "".
     */
    public static void setProjectId3(Context context, String projectId) {
        SharedPreferences.Editor editor = context.getSharedPreferences(store_projectId3, Context.MODE_PRIVATE).edit();
        editor.putString("projectId", projectId);
        editor.commit();
    }

    public static void clearProjectId2(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(store_projectId2, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Slot 4 setter; a second call with a different id overwrites the first, since the key is the
     * same.
     */
    public static void setProjectId4(Context context, String projectId) {
        SharedPreferences.Editor editor = context.getSharedPreferences(store_projectId4, Context.MODE_PRIVATE).edit();
        editor.putString("projectId", projectId);
        editor.commit();
    }

    public static String getProjectId3(Context context) {
        return context.getSharedPreferences(store_projectId3, Context.MODE_PRIVATE).getString("projectId", "");
    }

    public static void setProjectId5(Context context, String projectId) {
        SharedPreferences.Editor editor = context.getSharedPreferences(store_projectId5, Context.MODE_PRIVATE).edit();
        editor.putString("projectId", projectId);
        editor.commit();
    }

    public static void clearProjectId3(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(store_projectId3, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }

    public static void setProjectId6(Context context, String projectId) {
        SharedPreferences.Editor editor = context.getSharedPreferences(store_projectId6, Context.MODE_PRIVATE).edit();
        editor.putString("projectId", projectId);
        editor.commit();
    }

    /**
     * Returns whatever the last setProjectId4 call committed, or "" after clearProjectId4.
     */
    public static String getProjectId4(Context context) {
        return context.getSharedPreferences(store_projectId4, Context.MODE_PRIVATE).getString("projectId", "");
    }

    public static void setProjectId7(Context context, String projectId) {
        SharedPreferences.Editor editor = context.getSharedPreferences(store_projectId7, Context.MODE_PRIVATE).edit();
        editor.putString("projectId", projectId);
        editor.commit();
    }

    public static void clearProjectId4(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(store_projectId4, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }

    public static void setProjectId8(Context context, String projectId) {
        SharedPreferences.Editor editor = context.getSharedPreferences(store_projectId8, Context.MODE_PRIVATE).edit();
        editor.putString("projectId", projectId);
        editor.commit();
    }

    public static String getProjectId5(Context context) {
        return context.getSharedPreferences(store_projectId5, Context.MODE_PRIVATE).getString("projectId", "");
    }

    /**
     * Slot 9 is the last slot whose file-name constant is declared at the top of the class.
     */
    public static void setProjectId9(Context context, String projectId) {
        SharedPreferences.Editor editor = context.getSharedPreferences(store_projectId9, Context.MODE_PRIVATE).edit();
        editor.putString("projectId", projectId);
        editor.commit();
    }

    public static void clearProjectId5(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(store_projectId5, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }

    /**
     * store_projectId10 is declared at the end of the class. As a static final compile-time
     * constant, it can be used here before its declaration.
     */
    public static void setProjectId10(Context context, String projectId) {
        SharedPreferences.Editor editor = context.getSharedPreferences(store_projectId10, Context.MODE_PRIVATE).edit();
        editor.putString("projectId", projectId);
        editor.commit();
    }

    public static String getProjectId6(Context context) {
        return context.getSharedPreferences(store_projectId6, Context.MODE_PRIVATE).getString("projectId", "");
    }

    /**
     * Uses store_projectId11, which is also declared after the methods, in the same way as slot
     * 10.
     */
    public static void setProjectId11(Context context, String projectId) {
        SharedPreferences.Editor editor = context.getSharedPreferences(store_projectId11, Context.MODE_PRIVATE).edit();
        editor.putString("projectId", projectId);
        editor.commit();
    }

    public static void clearProjectId6(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(store_projectId6, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }

    public static void setProjectId12(Context context, String projectId) {
        SharedPreferences.Editor editor = context.getSharedPreferences(store_projectId12, Context.MODE_PRIVATE).edit();
        editor.putString("projectId", projectId);
        editor.commit();
    }

    public static String getProjectId7(Context context) {
        return context.getSharedPreferences(store_projectId7, Context.MODE_PRIVATE).getString("projectId", "");
    }

    public static void setProjectId13(Context context, String projectId) {
        SharedPreferences.Editor editor = context.getSharedPreferences(store_projectId13, Context.MODE_PRIVATE).edit();
        editor.putString("projectId", projectId);
        editor.commit();
    }

    public static void clearProjectId7(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(store_projectId7, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Slot 14's setter comes after its getter and clear method; the order of methods in the class
     * does not matter.
     */
    public static void setProjectId14(Context context, String projectId) {
        SharedPreferences.Editor editor = context.getSharedPreferences(store_projectId14, Context.MODE_PRIVATE).edit();
        editor.putString("projectId", projectId);
        editor.commit();
    }

    public static String getProjectId8(Context context) {
        return context.getSharedPreferences(store_projectId8, Context.MODE_PRIVATE).getString("projectId", "");
    }

    public static void setProjectId15(Context context, String projectId) {
        SharedPreferences.Editor editor = context.getSharedPreferences(store_projectId15, Context.MODE_PRIVATE).edit();
        editor.putString("projectId", projectId);
        editor.commit();
    }

    public static void clearProjectId8(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(store_projectId8, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }

    public static void setProjectId16(Context context, String projectId) {
        SharedPreferences.Editor editor = context.getSharedPreferences(store_projectId16, Context.MODE_PRIVATE).edit();
        editor.putString("projectId", projectId);
        editor.commit();
    }

    public static String getProjectId9(Context context) {
        return context.getSharedPreferences(store_projectId9, Context.MODE_PRIVATE).getString("projectId", "");
    }

    /**
     * Writes the highest slot; no slot numbered above 17 has a constant or methods.
     */
    public static void setProjectId17(Context context, String projectId) {
        SharedPreferences.Editor editor = context.getSharedPreferences(store_projectId17, Context.MODE_PRIVATE).edit();
        editor.putString("projectId", projectId);
        editor.commit();
    }

    public static void clearProjectId9(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(store_projectId9, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Reads file ProjectId10 and returns "" until setProjectId10 has run.
     */
    public static String getProjectId10(Context context) {
        return context.getSharedPreferences(store_projectId10, Context.MODE_PRIVATE).getString("projectId", "");
    }

    public static void clearProjectId10(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(store_projectId10, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }

    public static String getProjectId11(Context context) {
        return context.getSharedPreferences(store_projectId11, Context.MODE_PRIVATE).getString("projectId", "");
    }

    public static void clearProjectId11(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(store_projectId11, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }

    public static String getProjectId12(Context context) {
        return context.getSharedPreferences(store_projectId12, Context.MODE_PRIVATE).getString("projectId", "");
    }

    public static void clearProjectId12(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(store_projectId12, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }

    public static String getProjectId13(Context context) {
        return context.getSharedPreferences(store_projectId13, Context.MODE_PRIVATE).getString("projectId", "");
    }

    /**
     * Empties file ProjectId13 only; no method clears all slots in one call.
     */
    public static void clearProjectId13(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(store_projectId13, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }


    /**
     * These four constants are declared after the methods that use them. Their values are still
     * fixed at compile time, so the methods see them wherever they sit in the class.
     */
    public final static String store_projectId10 = "ProjectId10";
    public final static String store_projectId11 = "ProjectId11";
    public final static String store_projectId12 = "ProjectId12";
    public final static String store_projectId13 = "ProjectId13";


}
