// Stand-in for JCore (cn.jiguang.api): Jiguang's core service; nothing runs, so there is no crash handler to stop.
package cn.jiguang.api;

import android.content.Context;

public class JCoreInterface {
    public static void stopCrashHandler(Context context) {
    }
}
