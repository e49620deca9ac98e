/*
 * Finds the current process's name by matching its pid in the running-process list from
 * ActivityManager.
 */
package com.veltavo.tianbing.app.utils.other;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

public class SystemUtils {
  public static final String getProcessName(Context context) {
    ActivityManager am = ((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE));
    String processName = null;
    // Retries every 100 ms until a non-empty name turns up, so it never returns null and the
    // caller waits until then.
    do {
      for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
        if (info.pid == android.os.Process.myPid()) {
          processName = info.processName;
          break;
        }
      }
      if (!TextUtils.isEmpty(processName)) {
        return processName;
      }
      try {
        Thread.sleep(100);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    } while (true);
  }
}
