// Stand-in for JMessage IM (cn.jpush.im): reports the progress (0..1) of a message's upload or download.
package cn.jpush.im.android.api.callback;

public abstract class ProgressUpdateCallback {
    public ProgressUpdateCallback() {
    }

    public abstract void onProgressUpdate(double progress);
}
