/*
 * Model for a single-video screen, offering three FeedService calls: pulling danmaku data as a raw
 * ResponseBody, sending a danmaku, and recording a video view. Each call obtains the service from
 * the repository manager and returns the Observable unchanged. Gson and Application are
 * field-injected and set to null in onDestroy.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.mvp.contract.SingleVideoContract;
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
public class SingleVideoModel extends BaseModel implements SingleVideoContract.Model {

    @Inject Gson mGson;
    @Inject Application mApplication;

    @Inject
    public SingleVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ResponseBody> pullDanmakuData(RequestBody body) {
        // The response stays raw, so parsing the body is left to the subscriber. The body can only
        // be read once.
        return mRepositoryManager.obtainRetrofitService(FeedService.class).pullDanmakuData(body);
    }

    @Override
    public Observable<BaseResponse> sendDanmaku(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).sendDanmaku(body);
    }

    @Override
    public Observable<BaseResponse> viewVideo(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).viewVideo(body);
    }
}
