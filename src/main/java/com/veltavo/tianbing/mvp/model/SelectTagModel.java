/*
 * Model for the tag-selection screen, exposing two network calls on FeedService: one fetches
 * recommended tags for a page body and one searches tags for a query body. Both obtain the service
 * from the repository manager on each call and return its Observable unchanged. Gson and
 * Application are field-injected and are nulled in onDestroy after the base cleanup.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.mvp.contract.SelectTagContract;
import com.veltavo.tianbing.mvp.entity.TagRecommendEntity;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class SelectTagModel extends BaseModel implements SelectTagContract.Model {

    @Inject Gson mGson;
    @Inject Application mApplication;

    @Inject
    public SelectTagModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<TagRecommendEntity> getTagRecommend(RequestBody page) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).tagRecmmend(page);
    }

    @Override
    public Observable<TagRecommendEntity> tagSearch(RequestBody query) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).tagSearch(query);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
