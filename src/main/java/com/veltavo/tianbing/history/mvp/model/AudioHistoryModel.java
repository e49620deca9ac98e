/*
 * Holds an injected Gson and Application for the audio history Model role, on top of BaseModel's
 * repository manager, and drops both references when destroyed.
 */
package com.veltavo.tianbing.history.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.history.mvp.contract.AudioHistoryContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

public class AudioHistoryModel extends BaseModel implements AudioHistoryContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AudioHistoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
