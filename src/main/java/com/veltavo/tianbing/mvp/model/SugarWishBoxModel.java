/*
 * Activity-scoped model for wish box data. Both of its request methods fetch TransactionService
 * from the repository manager on each call, pass the caller's RequestBody to it unchanged, and
 * return the service's Observable as is. The repository manager comes in through the constructor,
 * and Gson and Application come in through field injection.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.mvp.contract.SugarWishBoxContract;
import com.veltavo.tianbing.mvp.entity.WishBoxInfo;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.TransactionService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class SugarWishBoxModel extends BaseModel implements SugarWishBoxContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SugarWishBoxModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The result list of WishBoxInfo arrives wrapped in a BaseResponse; this model adds no mapping
     * or error handling of its own.
     */
    @Override
    public Observable<BaseResponse<List<WishBoxInfo>>> getWishBoxInfo(RequestBody json) {
        return mRepositoryManager.obtainRetrofitService(TransactionService.class).getWishBoxInfo(json);
    }

    /**
     * Takes the same path as getWishBoxInfo, but the response is a raw BaseResponse with no typed
     * payload.
     */
    @Override
    public Observable<BaseResponse> saveWishBox(RequestBody json) {
        return mRepositoryManager.obtainRetrofitService(TransactionService.class).saveWishBox(json);
    }
}
