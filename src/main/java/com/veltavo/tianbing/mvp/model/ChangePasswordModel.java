/*
 * Three password-change calls, each fetching UserService from the repository manager and handing
 * the caller's request body straight to it. The returned Observables are not subscribed here, so
 * the presenter chooses the threads and handles the errors. Nothing in this model builds bodies or
 * inspects answers; the caller owns both.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.mvp.contract.ChangePasswordContract;
import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Activity scoped model for changing the password of the signed-in account with a code sent to
 * its bound phone.
 */
@ActivityScope
public class ChangePasswordModel extends BaseModel implements ChangePasswordContract.Model {

    @Inject
    public ChangePasswordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> requestVerifyCode(RequestBody requestBody) {
        // The answer is the raw BaseResponse type, so data comes back untyped and the caller reads
        // ec, em or isSuccess.
        return mRepositoryManager.obtainRetrofitService(UserService.class).requestVerifyCode(requestBody);
    }

    @Override
    public Observable<BaseResponse> getVoiceCode(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getVoiceCode(requestBody);
    }

    @Override
    public Observable<LoginInfoEntity> changePassword(RequestBody requestBody) {
        // Answers with LoginInfoEntity instead of the envelope, so a password change hands login
        // info back to the caller.
        return mRepositoryManager.obtainRetrofitService(UserService.class).changePassword(requestBody);
    }
}
