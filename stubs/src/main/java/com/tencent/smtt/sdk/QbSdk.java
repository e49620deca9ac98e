// Stand-in for the Tencent X5 (TBS) SDK: the X5 core is a download that can't be had, so the system WebView stays in use.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    /** Reports at once that the core is ready and that the X5 view is not used. */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        // Unlike the real SDK, this answers at once and never loads X5.
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
