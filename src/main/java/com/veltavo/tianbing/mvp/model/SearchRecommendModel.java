/*
 * Model for the search-recommendation screen. It turns a request body into an Observable of
 * recommended tags by asking the repository manager for the FeedService Retrofit interface and
 * calling its tag-recommendation endpoint. The Application reference is set by field injection
 * after construction and is cleared on destroy.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.mvp.contract.SearchRecommendContract;
import com.veltavo.tianbing.mvp.entity.TagRecommendEntity;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class SearchRecommendModel extends BaseModel implements SearchRecommendContract.Model {

    @Inject
    Application mApplication;

    @Inject
    public SearchRecommendModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mApplication = null;
    }

    @Override
    public Observable<TagRecommendEntity> getTagRecommend(RequestBody requestBody) {
        // No request is made here. The returned Retrofit Observable only issues the call when it
        // is subscribed.
        return mRepositoryManager.obtainRetrofitService(FeedService.class).tagRecmmend(requestBody);
    }
}
