package com.dalrarel.baitiao.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every method uses the one "darlingwallet" file in private mode 0, so keys from all callers share
 * one namespace.
 */
public class PreferenceUtils
{
	public static void clearAll(Context paramContext)
	{
		// Removes every key in that file, not only keys written through this class.
		paramContext.getSharedPreferences("darlingwallet", 0).edit().clear().commit();
	}

	public static int getInt2(Context paramContext, String paramString)
	{
		// -1 is the missing-key default, so a stored -1 cannot be told apart from an absent key.
		// getLong2 uses -1L the same way, and getString2 returns an empty string.
		return getIntWithDefault(paramContext, paramString, -1);
	}

	public static int getIntWithDefault(Context paramContext, String paramString, int paramInt)
	{
		// Reading a key that was stored with another type throws ClassCastException.
		return paramContext.getSharedPreferences("darlingwallet", 0).getInt(paramString, paramInt);
	}

	public static boolean putInt(Context paramContext, String paramString, int paramInt)
	{
		SharedPreferences.Editor localEditor = paramContext.getSharedPreferences("darlingwallet", 0).edit();
		localEditor.putInt(paramString, paramInt);
		// commit writes synchronously and returns whether it succeeded, so a caller on the main
		// thread waits for the disk.
		return localEditor.commit();
	}

	public static boolean getBooleanWithDefault(Context paramContext, String paramString, boolean paramBoolean)
	{
		return paramContext.getSharedPreferences("darlingwallet", 0).getBoolean(paramString, paramBoolean);
	}

	public static boolean putBoolean(Context paramContext, String paramString, boolean paramBoolean)
	{
		SharedPreferences.Editor localEditor = paramContext.getSharedPreferences("darlingwallet", 0).edit();
		localEditor.putBoolean(paramString, paramBoolean);
		return localEditor.commit();
	}

	public static long getLong2(Context paramContext, String paramString)
	{
		return getLongWithDefault(paramContext, paramString, -1L);
	}

	public static long getLongWithDefault(Context paramContext, String paramString, long paramLong)
	{
		return paramContext.getSharedPreferences("darlingwallet", 0).getLong(paramString, paramLong);
	}

	public static String getString(Context paramContext, String paramString)
	{
		return getString2(paramContext, paramString);
	}

	public static String getString2(Context paramContext, String paramString)
	{
		return getStringWithDefault(paramContext, paramString, "");
	}

	public static String getStringWithDefault(Context paramContext, String paramString1, String paramString2)
	{
		return paramContext.getSharedPreferences("darlingwallet", 0).getString(paramString1, paramString2);
	}

	public static boolean putString(Context paramContext, String paramString1, String paramString2)
	{
		SharedPreferences.Editor localEditor = paramContext.getSharedPreferences("darlingwallet", 0).edit();
		localEditor.putString(paramString1, paramString2);
		return localEditor.commit();
	}
}
