/*
 * Single-call model that forwards the login screen's request body to UserService.checkPhoneNumber
 * and returns the result Observable untouched for the presenter to subscribe to.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.mvp.contract.LoginContract;
import com.veltavo.tianbing.mvp.entity.CheckAccountResult;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Activity scoped model of the login screen: the check whether a phone number has an account.
 */
@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<CheckAccountResult> checkPhoneNumber(RequestBody requestBody) {
        // No request goes out until the returned Observable is subscribed, and
        // obtainRetrofitService is asked again on every call.
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .checkPhoneNumber(requestBody);
    }
}
