/*
 * Fragment-scoped model for followed and recommended tags. Each request method forwards its
 * RequestBody to one FeedService call, using the service obtained from the repository manager, and
 * returns the Observable unsubscribed for the presenter to run. Gson and Application are injected
 * as fields after construction and cleared on teardown.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.mvp.contract.UserFocusTagContract;
import com.veltavo.tianbing.mvp.entity.FollowTagResultEntity;
import com.veltavo.tianbing.mvp.entity.TagRecommendEntity;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@FragmentScope
public class UserFocusTagModel extends BaseModel implements UserFocusTagContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public UserFocusTagModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing happens after the base teardown, so the fields read as null from then on.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<TagRecommendEntity> getTagFollowList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).tagFollowList(body);
    }

    @Override
    public Observable<TagRecommendEntity> getTagRecommendList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).tagRecmmend(body);
    }

    @Override
    public Observable<FollowTagResultEntity> followTag(RequestBody body, String action) {
        // action is forwarded unchanged next to the body; the model does not check it, so its
        // accepted values are set by FeedService.tagFollow.
        return mRepositoryManager.obtainRetrofitService(FeedService.class).tagFollow(body, action);
    }
}
