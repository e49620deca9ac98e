/*
 * Fragment-scoped model with the same two network calls as VideoRecommendLandscapeModel. Similar
 * videos go through FeedService and the focus action goes through UserService, and each service is
 * looked up through the inherited repository manager on every call. Gson and Application arrive by
 * field injection after construction and are cleared in onDestroy.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.mvp.contract.VideoRecommendContract;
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
public class VideoRecommendModel extends BaseModel implements VideoRecommendContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public VideoRecommendModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * super.onDestroy runs first and then both fields are set to null, so later reads of them get
     * null; the two request methods read neither field.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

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
