/*
 * Fetches the cake ranking by obtaining SearchService from the repository manager and returning
 * its Observable of DessertSeedEntity as is. Gson and Application are field-injected and dropped
 * in onDestroy.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.mvp.contract.SweetnessRankContract;
import com.veltavo.tianbing.mvp.entity.DessertSeedEntity;
import com.veltavo.tianbing.mvp.model.api.service.SearchService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Has no scope annotation, so Dagger creates a new model each time one is requested.
 */
public class SweetnessRankModel extends BaseModel implements SweetnessRankContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SweetnessRankModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DessertSeedEntity> getCakeRank() {
        return mRepositoryManager.obtainRetrofitService(SearchService.class).getCakeRankList();
    }
}
