/*
 * A single shared instance holds the service's callback: stopMonkServer clears it and hide
 * forwards to it, so hide does nothing until the service registers again.
 */
package com.veltavo.tianbing.media.floatview;

import android.content.Context;
import android.content.Intent;

/**
 * Starts and stops the floating player's service and passes window commands to it once the
 * service registered itself as the {@link FloatCallBack}.
 */
public class FloatActionController {

    /**
     * Created eagerly at class load, so getInstance needs no locking.
     */
    private static final FloatActionController INSTANCE = new FloatActionController();

    private FloatCallBack mFloatCallBack;

    private FloatActionController() {
    }

    public static FloatActionController getInstance() {
        return INSTANCE;
    }

    /** Starts the floating window's service. */
    public void startMonkServer(Context context, Class<?> service) {
        context.startService(new Intent(context, service));
    }

    /** Stops the floating window's service and forgets its callback. */
    public void stopMonkServer(Context context, Class<?> service) {
        context.stopService(new Intent(context, service));
        mFloatCallBack = null;
    }

    /** Called by the service once created. */
    public void registerCallLittleMonk(FloatCallBack callBack) {
        // A second registration replaces the first, and only the latest callback receives hide.
        mFloatCallBack = callBack;
    }

    /** Hides the floating window when its service runs. */
    public void hide() {
        // Before registration, or after stopMonkServer, the call is dropped silently.
        if (mFloatCallBack != null) {
            mFloatCallBack.hide();
        }
    }
}
