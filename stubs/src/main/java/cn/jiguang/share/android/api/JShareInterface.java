// Stand-in for JShare (cn.jiguang.share): no WeChat, QQ or Weibo client is on this device, so share and sign-in fail through their callbacks.
package cn.jiguang.share.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Share and third-party sign-in: nothing is authorized, every request answers onError (40009, client not installed). */
public class JShareInterface {
    /** Error code of a platform whose app is not installed. */
    public static final int ERROR_CLIENT_NOT_INSTALLED = 40009;
    private static final int ACTION_AUTHORIZING = 1;
    private static final int ACTION_REMOVE_AUTHORIZING = 7;
    private static final int ACTION_SHARE = 9;

    public static void init(Context context) {
    }

    /**
     * The flag is ignored here; in JShare it switches the SDK's debug log on or off.
     */
    public static void setDebugMode(boolean debug) {
    }

    public static boolean isClientValid(String platformName) {
        return false;
    }

    public static boolean isAuthorize(String platformName) {
        return false;
    }

    public static void authorize(String platformName, final AuthListener listener) {
        if (listener == null) {
            return;
        }
        final Platform platform = new Platform(platformName);
        post(() -> listener.onError(platform, ACTION_AUTHORIZING, ERROR_CLIENT_NOT_INSTALLED,
                new IllegalStateException(platformName + " client is not installed")));
    }

    /** Nothing is authorized, so removing answers done at once. */
    public static void removeAuthorize(String platformName, final AuthListener listener) {
        if (listener != null) {
            final Platform platform = new Platform(platformName);
            post(() -> listener.onComplete(platform, ACTION_REMOVE_AUTHORIZING, null));
        }
    }

    public static void share(String platformName, ShareParams params, final PlatActionListener listener) {
        if (listener == null) {
            return;
        }
        final Platform platform = new Platform(platformName);
        post(() -> listener.onError(platform, ACTION_SHARE, ERROR_CLIENT_NOT_INSTALLED,
                new IllegalStateException(platformName + " client is not installed")));
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
