/*
 * Supplies registration's network calls: requesting a verification code, requesting a voice code
 * and registering. Each forwards the request body to UserService, obtained from the repository
 * manager, and returns its Observable unchanged.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.mvp.contract.RegisterContract;
import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

import retrofit2.http.Body;

@ActivityScope
public class RegisterModel extends BaseModel implements RegisterContract.Model {

    @Inject
    public RegisterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> requestVerifyCode(@Body RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .requestVerifyCode(requestBody);
    }

    /**
     * Registration returns LoginInfoEntity, the same type as the password-change call, so the
     * caller gets login data straight from registering.
     */
    @Override
    public Observable<LoginInfoEntity> doRegist(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .doRegist(requestBody);
    }

    /**
     * Uses the same UserService voice-code endpoint as the password-setting model.
     */
    @Override
    public Observable<BaseResponse> getVoiceCode(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getVoiceCode(requestBody);
    }
}
