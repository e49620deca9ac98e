// Stand-in for Xiaomi MiPush (com.xiaomi.mipush): no Xiaomi push service here, so there are no notifications to clear.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void clearNotification(Context context) {
    }
}
