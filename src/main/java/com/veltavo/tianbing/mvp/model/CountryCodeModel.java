/*
 * Requests country code data for an activity-scoped screen by forwarding a prepared RequestBody to
 * UserService.getCountryCode through the repository manager. The result is a raw ResponseBody, so
 * the caller must read and parse the body itself, and the Observable is returned without being
 * subscribed.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.mvp.contract.CountryCodeContract;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

@ActivityScope
public class CountryCodeModel extends BaseModel implements CountryCodeContract.Model {

    @Inject
    public CountryCodeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseBody> getCountryCode(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getCountryCode(requestBody);
    }
}
