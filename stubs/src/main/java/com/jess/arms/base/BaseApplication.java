// Stand-in for the MVPArms 2.x fork (com.jess.arms): an Application that builds and holds the AppComponent.
package com.jess.arms.base;

import android.app.Application;

import com.jess.arms.base.delegate.AppDelegate;
import com.jess.arms.di.component.AppComponent;

/**
 * The AppComponent is built in {@link #onCreate()}, or earlier on first request (content
 * providers are created before the Application's onCreate).
 */
public class BaseApplication extends Application implements App {

    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        getAppComponent();
    }

    @Override
    public synchronized AppComponent getAppComponent() {
        if (mAppComponent == null) {
            mAppComponent = AppDelegate.createAppComponent(this);
        }
        return mAppComponent;
    }
}
