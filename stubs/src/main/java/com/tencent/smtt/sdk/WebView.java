// Stand-in for the Tencent X5 (TBS) SDK's WebView: only the crash note that the app attaches to reports.
package com.tencent.smtt.sdk;

import android.content.Context;

public class WebView {

    /** No X5 core runs here, so there is no X5 crash information. */
    public static String getCrashExtraMessage(Context context) {
        return "";
    }
}
