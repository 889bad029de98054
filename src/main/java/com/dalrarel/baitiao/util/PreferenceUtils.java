/*
 * Reads and writes simple values in one private SharedPreferences file named "darlingwallet". The
 * getters without a default fall back to -1 for numbers or "" for strings. Each put method commits
 * at once and returns whether the write succeeded.
 */
package com.dalrarel.baitiao.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils
{
	public static void clearAll(Context context)
	{
		// Removes every key in this preferences file, not only keys written by this class.
		context.getSharedPreferences("darlingwallet", Context.MODE_PRIVATE).edit().clear().commit();
	}

	public static int getInt2(Context context, String key)
	{
		// A missing key returns -1, so a stored -1 cannot be told apart from an absent key.
		return getIntWithDefault(context, key, -1);
	}

	public static int getIntWithDefault(Context context, String key, int defaultValue)
	{
		return context.getSharedPreferences("darlingwallet", Context.MODE_PRIVATE).getInt(key, defaultValue);
	}

	public static boolean putInt(Context context, String key, int value)
	{
		SharedPreferences.Editor editor = context.getSharedPreferences("darlingwallet", Context.MODE_PRIVATE).edit();
		editor.putInt(key, value);
		// commit writes synchronously and returns false if the write fails, which the caller can
		// check.
		return editor.commit();
	}

	public static boolean getBooleanWithDefault(Context context, String key, boolean defaultValue)
	{
		return context.getSharedPreferences("darlingwallet", Context.MODE_PRIVATE).getBoolean(key, defaultValue);
	}

	public static boolean putBoolean(Context context, String key, boolean value)
	{
		SharedPreferences.Editor editor = context.getSharedPreferences("darlingwallet", Context.MODE_PRIVATE).edit();
		editor.putBoolean(key, value);
		return editor.commit();
	}

	public static long getLong2(Context context, String key)
	{
		return getLongWithDefault(context, key, -1L);
	}

	public static long getLongWithDefault(Context context, String key, long defaultValue)
	{
		return context.getSharedPreferences("darlingwallet", Context.MODE_PRIVATE).getLong(key, defaultValue);
	}

	public static String getString(Context context, String key)
	{
		// getString calls getString2, which uses an empty-string default, so a missing key reads
		// as "" rather than null.
		return getString2(context, key);
	}

	public static String getString2(Context context, String key)
	{
		return getStringWithDefault(context, key, "");
	}

	public static String getStringWithDefault(Context context, String key, String defaultValue)
	{
		// Per SharedPreferences, an existing value of another type under this key throws
		// ClassCastException instead of returning the default.
		return context.getSharedPreferences("darlingwallet", Context.MODE_PRIVATE).getString(key, defaultValue);
	}

	public static boolean putString(Context context, String key, String value)
	{
		SharedPreferences.Editor editor = context.getSharedPreferences("darlingwallet", Context.MODE_PRIVATE).edit();
		editor.putString(key, value);
		return editor.commit();
	}
}
