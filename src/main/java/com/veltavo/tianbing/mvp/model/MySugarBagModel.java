/*
 * Retrieves wallet information by passing the request body to TransactionService.getWalletInfo,
 * which it obtains from the repository manager, and returns that Observable unchanged. Gson and
 * Application are injected as fields after construction and set to null in onDestroy.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.mvp.contract.MySugarBagContract;
import com.veltavo.tianbing.mvp.entity.WalletInfoEntity;
import com.veltavo.tianbing.mvp.model.api.service.TransactionService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * With activity scope, this model is shared within one activity's component.
 */
@ActivityScope
public class MySugarBagModel extends BaseModel implements MySugarBagContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MySugarBagModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the references are dropped. The fields are null
        // afterwards, so this model must not be used once it is destroyed.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<WalletInfoEntity> getWalletInfo(RequestBody params) {
        // A service is obtained on every call, and nothing from the response is cached here.
        return mRepositoryManager.obtainRetrofitService(TransactionService.class)
                .getWalletInfo(params);
    }
}
