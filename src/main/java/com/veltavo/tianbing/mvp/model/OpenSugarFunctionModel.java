/*
 * Sends two kinds of request through TransactionService, which it obtains from the repository
 * manager: applyRequirement returns a SugarRequirementEntity stream and applyReward returns a
 * BaseResponse stream. Each method forwards the request body unchanged. Gson and Application are
 * set as fields after construction and cleared in onDestroy, and neither request method uses them.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.mvp.contract.OpenSugarFunctionContract;
import com.veltavo.tianbing.mvp.entity.SugarRequirementEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.TransactionService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * With activity scope, one model is shared inside an activity's component.
 */
@ActivityScope
public class OpenSugarFunctionModel extends BaseModel implements OpenSugarFunctionContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OpenSugarFunctionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<SugarRequirementEntity> applyRequirement(RequestBody params) {
        // A service is obtained on every call, and the body is passed through without being
        // changed.
        return mRepositoryManager.obtainRetrofitService(TransactionService.class)
                .applyRequirement(params);
    }

    @Override
    public Observable<BaseResponse> applyReward(RequestBody params) {
        // Returns the plain BaseResponse stream, so the caller has to check the response itself.
        return mRepositoryManager.obtainRetrofitService(TransactionService.class)
                .applyReward(params);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, and then both references are cleared. This model holds no
        // Application after destruction, and its fields must not be used after that point.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
