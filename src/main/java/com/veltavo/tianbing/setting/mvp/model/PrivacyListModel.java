/*
 * Holds the repository manager plus injected Gson and Application for the privacy list screen,
 * with one instance per activity scope, and releases the injected references when the model is
 * destroyed.
 */
package com.veltavo.tianbing.setting.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.setting.mvp.contract.PrivacyListContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class PrivacyListModel extends BaseModel implements PrivacyListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PrivacyListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing both fields after the base teardown drops this model's hold on the Application
        // and Gson, so they are not kept past the activity scope.
        this.mGson = null;
        this.mApplication = null;
    }
}
