/*
 * Keeps live activities in creation order: created callbacks append, destroyed callbacks remove,
 * and every lookup reads the list under the instance lock. The callbacks are registered only when
 * the global app context is an Application; otherwise the list stays empty.
 */
package com.veltavo.tianbing.app.utils.other;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.veltavo.tianbing.component.app.GlobalContext;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's stack of live activities, followed through the application's lifecycle callbacks
 * from the first {@link #getInstance()} on, so the Application calls it in onCreate.
 */
public class SupActivityManager implements Application.ActivityLifecycleCallbacks {

    private static SupActivityManager sInstance;

    private final List<Activity> mActivities = new ArrayList<>();

    private SupActivityManager() {
    }

    public static synchronized SupActivityManager getInstance() {
        if (sInstance == null) {
            sInstance = new SupActivityManager();
            if (GlobalContext.getAppContext() instanceof Application) {
                ((Application) GlobalContext.getAppContext()).registerActivityLifecycleCallbacks(sInstance);
            }
        }
        return sInstance;
    }

    /** The most recently created live activity, or null. */
    public synchronized Activity getCurrentActivity() {
        // The last entry is the most recently created activity that is still alive, which need not
        // be the one in front.
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    /** The live activity of the given class, or null. */
    public synchronized Activity getActivity(Class<?> cls) {
        for (Activity activity : mActivities) {
            // The class must match exactly, so subclasses are not found; the oldest matching
            // instance wins.
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    public synchronized int getActivitySize() {
        return mActivities.size();
    }

    /** Finishes every live activity. */
    public void finishAllActivity() {
        List<Activity> copy;
        synchronized (this) {
            // The list is copied and cleared under the lock and finish runs outside it, so the
            // later destroyed callbacks find nothing left to remove.
            copy = new ArrayList<>(mActivities);
            mActivities.clear();
        }
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Removing first keeps an activity from appearing twice and moves it to the end.
        mActivities.remove(activity);
        mActivities.add(activity);
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
