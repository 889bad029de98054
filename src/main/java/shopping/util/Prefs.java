/*
 * Reads, writes and removes single string values in one SharedPreferences file named by KEY_NAME,
 * opening that file afresh on every call.
 */
package shopping.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @description 缓存轻量级数据
 *
 */
public class Prefs {
    public static final String KEY_NAME = "cheyupinShopping";
    public static String getPref(String key, Context context){
        SharedPreferences pref = null;
        pref = context.getSharedPreferences(KEY_NAME, Context.MODE_APPEND);
        // Returns null when the key was never stored or has since been removed.
        return pref.getString(key, null);
    }

    public static void putPref(String key, String value, Context context){
        SharedPreferences.Editor editor = null;
        editor = context.getSharedPreferences(KEY_NAME, Context.MODE_APPEND).edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread before returning.
        editor.commit();
    }

    public static void clearPrefs(String key, Context context){
        SharedPreferences.Editor editor = null;
        editor = context.getSharedPreferences(KEY_NAME, Context.MODE_APPEND).edit();
        editor.remove(key);
        editor.commit();
    }
}
