/*
 * Static wrappers over android.util.Log that write only when logEnabled is true. logEnabled starts
 * false, so nothing is logged until initialize is called with enabled set to true. Each write
 * method returns Log's result, or 0 when logging is off.
 */
package com.dalrarel.baitiao.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class LogUtils {
	/**
	 * Default tag used only by logError(String). initialize may replace it with a given tag or
	 * with the app's label.
	 */
	private static String logTag = "AndroidUtils";
	private static String customTag;
	private static String versionName;
	private static String packageName;
	private static boolean logEnabled = false;

	/**
	 * Unlike the other methods, this one takes no tag and always writes under logTag.
	 */
	public static int logError(String message) {
		if (!logEnabled) {
			return 0;
		}
		return Log.e(logTag, message);
	}

	public static int logDebug(String tag, String message) {
		if (logEnabled) {
			return Log.d(tag, message);
		}
		return 0;
	}

	public static void initializeDefault(Context context) {
		// Passes enabled as false, so calling this turns logging off even if it was on.
		initialize(context, null, null, false);
	}

	public static void initialize(Context context, String tag,
			String customTagValue, boolean enabled) {

		// A null tag keeps the previous logTag, which the package lookup below may then replace
		// with the app label.
		if (tag != null)
			logTag = tag;
		// Set before the package lookup, so a failed lookup still leaves the enabled state and
		// customTag applied.
		logEnabled = enabled;
		customTag = customTagValue;
		if (context != null)
			try {
				PackageInfo packageInfo = context
						.getPackageManager().getPackageInfo(
								context.getPackageName(), 0);
				packageName = packageInfo.packageName;
				versionName = packageInfo.versionName;
				// The label is used only when no tag was given and the app defines a label
				// resource, meaning labelRes is greater than 0.
				if ((tag == null)
						&& (packageInfo.applicationInfo.labelRes > 0)) {
					logTag = context
							.getString(packageInfo.applicationInfo.labelRes);
				}
			} catch (PackageManager.NameNotFoundException e) {
			}
	}

	public static int logInfo(String tag, String message) {
		if (logEnabled) {
			return Log.i(tag, message);
		}
		return 0;
	}

	public static int logWarn(String tag, String message) {
		if (logEnabled) {
			return Log.w(tag, message);
		}
		return 0;
	}

	public static int logErrorTagged(String tag, String message) {
		if (!logEnabled) {
			return 0;
		}
		return Log.e(tag, message);
	}
}
