/*
 * Model for the theme mode screen. It holds an injected Gson and Application next to the BaseModel
 * repository manager, and both fields are set only after construction.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.mvp.contract.ThemeModeContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class ThemeModeModel extends BaseModel implements ThemeModeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ThemeModeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the references are dropped; later calls on this model
        // would find both fields null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
