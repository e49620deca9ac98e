/*
 * Splash-screen model that takes the repository manager and field-injected Gson and Application,
 * and lets go of those two when destroyed.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.veltavo.tianbing.mvp.contract.SplashContract;

import javax.inject.Inject;

/**
 * Model of the splash screen; its contract has no calls, so it only holds the repository.
 */
@ActivityScope
public class SplashModel extends BaseModel implements SplashContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SplashModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Field injection happens after the constructor, so both fields are null there; here they
        // are nulled again after the base teardown.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
