/*
 * Activity-scoped model for the photo preview screen. It adds Gson and Application fields that are
 * injected only after the constructor runs, so the constructor must not rely on them.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.mvp.contract.PhotoPreviewContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class PhotoPreviewModel extends BaseModel implements PhotoPreviewContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PhotoPreviewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears both fields after the base teardown, so the destroyed model keeps no reference to
     * them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
