/*
 * Activity-scoped data layer for the verification-code login screen: all four methods call
 * UserService through the repository manager and return its Observable unchanged. Requesting a
 * text or voice code, logging in and loading user info are separate calls; this model neither
 * chains them nor keeps any state between them.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.mvp.contract.VerifyCodeLoginContract;
import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

@ActivityScope
public class VerifyCodeLoginModel extends BaseModel implements VerifyCodeLoginContract.Model {

    @Inject
    public VerifyCodeLoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<LoginInfoEntity> doLogin(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).doLogin(requestBody);
    }

    /**
     * Returns the raw ResponseBody, so the caller has to parse the user info itself.
     */
    @Override
    public Observable<ResponseBody> getUserInfo(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getUserInfo(requestBody);
    }

    @Override
    public Observable<BaseResponse> requestVerifyCode(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .requestVerifyCode(requestBody);
    }

    /**
     * Uses its own endpoint, separate from requestVerifyCode, even though both return a plain
     * BaseResponse.
     */
    @Override
    public Observable<BaseResponse> getVoiceCode(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getVoiceCode(requestBody);
    }

}
