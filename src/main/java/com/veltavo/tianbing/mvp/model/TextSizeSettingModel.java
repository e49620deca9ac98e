/*
 * Model for the text size setting screen. Gson and Application arrive by field injection after the
 * constructor runs, so they are still null inside it.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.mvp.contract.TextSizeSettingContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class TextSizeSettingModel extends BaseModel implements TextSizeSettingContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TextSizeSettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Fields are cleared after the base teardown, so any use of the model afterward sees
        // nulls.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
