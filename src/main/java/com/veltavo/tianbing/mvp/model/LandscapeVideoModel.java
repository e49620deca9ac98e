/*
 * Holds the network calls behind the landscape video screen. Each request method takes a prepared
 * RequestBody, obtains FeedService from the repository manager inherited from BaseModel, and
 * returns that call's Observable unchanged. Gson and Application are field-injected after
 * construction and released in onDestroy. The model is bound to activity scope.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.mvp.contract.LandscapeVideoContract;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

@ActivityScope
public class LandscapeVideoModel extends BaseModel implements LandscapeVideoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LandscapeVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both fields are cleared after the base teardown has run, so anything that reads mGson or
        // mApplication after onDestroy gets null.
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<ResponseBody> pullDanmakuData(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).pullDanmakuData(requestBody);
    }

    @Override
    public Observable<BaseResponse> sendDanmaku(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).sendDanmaku(requestBody);
    }

    @Override
    public Observable<BaseResponse> viewVideo(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).viewVideo(requestBody);
    }
}
