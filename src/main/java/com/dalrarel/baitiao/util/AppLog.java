/*
 * Thin logging front end that forwards each message to LogUtils, using the fixed tag "wxx" or a
 * tag given by the caller. A message is written only when both this class's enabled flag and
 * LogUtils's own logEnabled flag are true.
 */
package com.dalrarel.baitiao.util;

public class AppLog
{
  /**
   * Public, static and mutable, so any code can turn off every method here at once.
   */
  public static boolean enabled = true;

  public static void logError(String message)
  {
    if (!enabled)
      return;
    LogUtils.logErrorTagged("wxx", message);
  }

  public static void debug(String message)
  {
    if (!enabled)
      return;
    LogUtils.logDebug("wxx", message);
  }

  public static void logInfo(String message)
  {
    if (!enabled)
      return;
    LogUtils.logInfo("wxx", message);
  }

  /**
   * Behaves exactly like logInfoTagged and logInfoWithTag below; all three pass the caller's tag
   * to LogUtils.logInfo.
   */
  public static void logInfoNamed(String tag, String message)
  {
    if (!enabled)
      return;
    LogUtils.logInfo(tag, message);
  }

  public static void logInfoTagged(String tag, String message)
  {
    if (!enabled)
      return;
    LogUtils.logInfo(tag, message);
  }

  public static void logInfoWithTag(String tag, String message)
  {
    if (!enabled)
      return;
    LogUtils.logInfo(tag, message);
  }
}
