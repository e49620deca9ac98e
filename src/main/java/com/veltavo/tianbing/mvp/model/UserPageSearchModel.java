/*
 * Activity-scoped model for searching within a user's page: the personal feed list comes from
 * SearchService and marking a feed goes to FeedService. Both methods return the service Observable
 * untouched, and the request body is passed through as the caller built it.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.mvp.contract.UserPageSearchContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.veltavo.tianbing.mvp.model.api.service.SearchService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class UserPageSearchModel extends BaseModel implements UserPageSearchContract.Model {

    @Inject
    public UserPageSearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Only delegates to the base cleanup, because this model holds no fields of its own to
     * release.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<FeedEntity> getPersonalFeedList(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(SearchService.class).getPersonalFeedList(requestBody);
    }

    /**
     * Sent to FeedService's requestMark endpoint, not to the search service that supplied the
     * list.
     */
    @Override
    public Observable<BaseResponse> markFeed(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).requestMark(requestBody);
    }
}
