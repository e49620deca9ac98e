/*
 * Supplies the password-setting screen's network calls by forwarding each request body to the
 * matching UserService endpoint, obtained from the repository manager inherited through BaseModel.
 * Every method returns the Retrofit Observable untouched, so threading, error handling and
 * subscription stay with the caller.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.mvp.contract.PasswordSettingContract;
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
public class PasswordSettingModel extends BaseModel implements PasswordSettingContract.Model {

    @Inject
    public PasswordSettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Sends the body unchanged to the verification-code endpoint; with Retrofit's RxJava adapter,
     * no request goes out until the returned Observable is subscribed.
     */
    @Override
    public Observable<BaseResponse> requestVerifyCode(@Body RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .requestVerifyCode(requestBody);
    }

    @Override
    public Observable<LoginInfoEntity> changePassword(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .changePassword(requestBody);
    }

    /**
     * Follows the same path as requestVerifyCode but calls the voice-code endpoint of the same
     * service.
     */
    @Override
    public Observable<BaseResponse> getVoiceCode(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getVoiceCode(requestBody);
    }
}
