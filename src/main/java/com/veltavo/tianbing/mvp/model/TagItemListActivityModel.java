/*
 * Sends tag follow requests for a tag-list activity: followTag forwards the body and type to
 * FeedService.tagFollow, obtained from the repository manager, and returns the resulting
 * Observable of FollowTagResultEntity without changes.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.mvp.contract.TagItemListActivityContract;
import com.veltavo.tianbing.mvp.entity.FollowTagResultEntity;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Activity scope gives one instance per activity component.
 */
@ActivityScope
public class TagItemListActivityModel extends BaseModel implements TagItemListActivityContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TagItemListActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<FollowTagResultEntity> followTag(RequestBody body, String type) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).tagFollow(body, type);
    }
}
