/*
 * Application entry point that records itself for static access, lets the framework start, then
 * runs the app's own process set-up.
 */
package com.veltavo.tianbing.app;

import com.jess.arms.base.BaseApplication;
import com.veltavo.tianbing.app.utils.other.SupActivityManager;
import com.veltavo.tianbing.component.app.GlobalAppProxy;

/**
 * The application: builds the MVPArms AppComponent (from {@link GlobalConfiguration}), hands
 * the process set-up to {@link GlobalAppProxy} and starts following the activities.
 */
public class TianbingApplicaiton extends BaseApplication {

    /** Set by the splash screen when the app starts afresh. */
    public static int flag = -1;

    private static TianbingApplicaiton sInstance;

    public static TianbingApplicaiton getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate so getInstance already returns this application while the
        // framework starts.
        sInstance = this;
        super.onCreate();
        GlobalAppProxy.getInstance().onCreate(this);
        // The returned instance is not used; the call only makes sure the manager exists from
        // start-up.
        SupActivityManager.getInstance();
    }

    @Override
    public void onTerminate() {
        // The proxy is torn down before the framework's own teardown, the reverse of the order in
        // onCreate.
        GlobalAppProxy.getInstance().onTerminate(this);
        super.onTerminate();
    }
}
