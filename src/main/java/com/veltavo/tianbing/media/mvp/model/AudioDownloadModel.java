/*
 * Supplies the Model side of the download-list contract. It adds no data methods and only holds an
 * injected Gson and Application plus a MediaDataService lookup through the repository manager.
 * onDestroy clears both injected fields after the base teardown has run.
 */
package com.veltavo.tianbing.media.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.media.mvp.contract.AudioDownloadContract;
import com.veltavo.tianbing.media.mvp.model.service.MediaDataService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

public class AudioDownloadModel extends BaseModel implements AudioDownloadContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AudioDownloadModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Looks the service up through the repository manager on every call rather than keeping a
     * reference in this class.
     */
    private MediaDataService getService() {
        return mRepositoryManager.obtainRetrofitService(MediaDataService.class);
    }
}
