/*
 * Model for a home page tab that reads and writes a feed setting through SettingService, making
 * the same two calls as HomePageModel. It also holds an injected Gson and Application, which
 * onDestroy clears after the base teardown.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.mvp.contract.HomePageTabContract;
import com.veltavo.tianbing.mvp.entity.FeedValueEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.SettingService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * 首页Tab
 */
@FragmentScope
public class HomePageTabModel extends BaseModel implements HomePageTabContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomePageTabModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * The base teardown runs before the fields are nulled, matching the order used by the other
     * models that hold these two references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<FeedValueEntity> feedValue() {
        return mRepositoryManager.obtainRetrofitService(SettingService.class).feedValue();
    }

    /**
     * Returns the base response type. The current value is read separately through feedValue
     * above.
     */
    @Override
    public Observable<BaseResponse> feedSet(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(SettingService.class).feedSet(body);
    }
}
