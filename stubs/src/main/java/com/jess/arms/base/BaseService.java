// Stand-in for the MVPArms 2.x fork (com.jess.arms): a base service that calls init() when created.
package com.jess.arms.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Not bindable. */
public abstract class BaseService extends Service {

    public abstract void init();

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
