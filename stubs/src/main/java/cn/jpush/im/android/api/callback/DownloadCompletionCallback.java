// Stand-in for JMessage IM (cn.jpush.im): answers where a message's file is on this device.
package cn.jpush.im.android.api.callback;

import java.io.File;

public abstract class DownloadCompletionCallback {
    public DownloadCompletionCallback() {
    }

    public abstract void onComplete(int responseCode, String responseMessage, File file);
}
