/*
 * Fetches a page of users and deletes users through the SettingService Retrofit interface, which
 * it obtains from the repository manager on each call. Request bodies arrive ready-built from the
 * caller. The returned Observables perform the request only when subscribed.
 */
package com.veltavo.tianbing.setting.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.mvp.entity.UserListsEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.SettingService;
import com.veltavo.tianbing.setting.mvp.contract.BanInteractContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class BanInteractModel extends BaseModel implements BanInteractContract.Model {

    /**
     * Gson and Application are set by field injection after the constructor returns, so they are
     * still null inside the constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;


    @Inject
    public BanInteractModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Drops the injected references when the scope ends, so code running after onDestroy must not
     * rely on mGson or mApplication.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<UserListsEntity> getUserList(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(SettingService.class).getUserList(params);
    }

    @Override
    public Observable<BaseResponse> delUser(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(SettingService.class).deluser(params);
    }
}
