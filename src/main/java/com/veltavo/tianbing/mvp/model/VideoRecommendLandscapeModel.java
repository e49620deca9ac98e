/*
 * Fragment-scoped model that turns two requests into network calls. pullSimilarData goes through
 * FeedService and doFocusAction goes through UserService, and each service is fetched from the
 * repository manager inherited from BaseModel. The Gson and Application fields are set by field
 * injection after construction and cleared in onDestroy; neither request method reads them.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.mvp.contract.VideoRecommendLandscapeContract;
import com.veltavo.tianbing.mvp.entity.FollowResultEntity;
import com.veltavo.tianbing.mvp.entity.SimilarVideoEntity;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@FragmentScope
public class VideoRecommendLandscapeModel extends BaseModel implements VideoRecommendLandscapeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public VideoRecommendLandscapeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The request body is passed through unchanged; building it, subscribing, and handling the
     * result or error are all left to the caller.
     */
    @Override
    public Observable<SimilarVideoEntity> pullSimilarData(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class)
                .pullSimilarData(body);
    }

    @Override
    public Observable<FollowResultEntity> doFocusAction(RequestBody body, String tags) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .doFocusAction(body, tags);
    }
}
