/*
 * Supplies the Model side of the in-progress downloads contract. It defines no data methods,
 * keeping only an injected Gson and Application and a MediaDataService lookup through the
 * repository manager. onDestroy runs the base teardown and then nulls both injected fields.
 */
package com.veltavo.tianbing.media.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.media.mvp.contract.AudioDownloadingContract;
import com.veltavo.tianbing.media.mvp.model.service.MediaDataService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

public class AudioDownloadingModel extends BaseModel implements AudioDownloadingContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AudioDownloadingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Obtains the service from the repository manager on each call; no reference is stored in this
     * class.
     */
    private MediaDataService getService() {
        return mRepositoryManager.obtainRetrofitService(MediaDataService.class);
    }
}
