/*
 * Login model with two UserService calls: doLogin yields a typed LoginInfoEntity, while
 * getUserInfo keeps the untouched ResponseBody. Both pass on the caller's body and return Retrofit
 * Observables that send nothing until the presenter subscribes.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.mvp.contract.PasswordContract;
import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Activity scoped model for password login. All calls go to UserService.
 */
@ActivityScope
public class PasswordModel extends BaseModel implements PasswordContract.Model {

    @Inject
    public PasswordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<LoginInfoEntity> doLogin(RequestBody requestBody) {
        // The body is sent exactly as the caller built it; this model adds no fields and reads
        // nothing of the answer.
        return mRepositoryManager.obtainRetrofitService(UserService.class).doLogin(requestBody);
    }

    /**
     * Returns the raw body, so the caller parses the user info keyed by the sweetid.
     */
    @Override
    public Observable<ResponseBody> getUserInfo(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUserInfo(requestBody);
    }
}
