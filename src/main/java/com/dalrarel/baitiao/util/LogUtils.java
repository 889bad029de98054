package com.dalrarel.baitiao.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Every method writes nothing and returns 0 until initialize is called with true. Otherwise it
 * returns what android.util.Log returns.
 */
public class LogUtils {
	private static String logTag = "AndroidUtils";
	private static String customTag;
	private static String versionName;
	private static String packageName;
	private static boolean logEnabled = false;

	/**
	 * logError uses the configured logTag, while logErrorTagged takes the caller's tag.
	 */
	public static int logError(String paramString) {
		if (!logEnabled) {
			return 0;
		}
		return Log.e(logTag, paramString);
	}

	public static int logDebug(String paramString1, String paramString2) {
		if (logEnabled) {
			return Log.d(paramString1, paramString2);
		}
		return 0;
	}

	public static void initializeDefault(Context paramContext) {
		// Leaves logging off and lets the tag come from the app label.
		initialize(paramContext, null, null, false);
	}

	public static void initialize(Context paramContext, String paramString1,
			String paramString2, boolean paramBoolean) {

		// A null tag keeps the current one, unless the app label is a string resource, which then
		// replaces it.
		if (paramString1 != null)
			logTag = paramString1;
		logEnabled = paramBoolean;
		customTag = paramString2;
		if (paramContext != null)
			try {
				// logEnabled and customTag are already set, so they apply even if this lookup
				// fails. A failed lookup leaves packageName, versionName and the tag as before.
				PackageInfo localPackageInfo = paramContext
						.getPackageManager().getPackageInfo(
								paramContext.getPackageName(), 0);
				packageName = localPackageInfo.packageName;
				versionName = localPackageInfo.versionName;
				// labelRes is 0 when the label is not a resource, and then the tag is not touched.
				if ((paramString1 == null)
						&& (localPackageInfo.applicationInfo.labelRes > 0)) {
					logTag = paramContext
							.getString(localPackageInfo.applicationInfo.labelRes);
				}
			} catch (PackageManager.NameNotFoundException localNameNotFoundException) {
			}
	}

	public static int logInfo(String paramString1, String paramString2) {
		if (logEnabled) {
			return Log.i(paramString1, paramString2);
		}
		return 0;
	}

	public static int logWarn(String paramString1, String paramString2) {
		if (logEnabled) {
			return Log.w(paramString1, paramString2);
		}
		return 0;
	}

	public static int logErrorTagged(String paramString1, String paramString2) {
		if (!logEnabled) {
			return 0;
		}
		return Log.e(paramString1, paramString2);
	}
}
