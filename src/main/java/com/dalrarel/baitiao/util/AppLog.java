package com.dalrarel.baitiao.util;

/**
 * Output needs both enabled here and logging switched on through LogUtils.initialize, which starts
 * off.
 */
public class AppLog
{
  public static boolean enabled = true;

  public static void logError(String paramString)
  {
    if (!enabled)
      return;
    // logError and logInfo use the fixed "wxx" tag. The other three methods pass the caller's tag
    // through at info level.
    LogUtils.logErrorTagged("wxx", paramString);
  }

  public static void debug(String paramString)
  {
    if (!enabled)
      return;
    LogUtils.logDebug("wxx", paramString);
  }

  public static void logInfo(String paramString)
  {
    if (!enabled)
      return;
    LogUtils.logInfo("wxx", paramString);
  }

  public static void logInfoNamed(String paramString1, String paramString2)
  {
    if (!enabled)
      return;
    LogUtils.logInfo(paramString1, paramString2);
  }

  public static void logInfoTagged(String paramString1, String paramString2)
  {
    if (!enabled)
      return;
    LogUtils.logInfo(paramString1, paramString2);
  }

  public static void logInfoWithTag(String paramString1, String paramString2)
  {
    if (!enabled)
      return;
    LogUtils.logInfo(paramString1, paramString2);
  }
}
