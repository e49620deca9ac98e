/*
 * Fetches the list of likes through FeedService, which it obtains from the repository manager
 * inherited from BaseModel, and returns that call's Observable unchanged. The class is
 * fragment-scoped, so its lifetime follows a fragment component rather than an activity one.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.mvp.contract.LikeListContract;
import com.veltavo.tianbing.mvp.entity.FocusFansEntity;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@FragmentScope
public class LikeListModel extends BaseModel implements LikeListContract.Model {

    @Inject
    public LikeListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<FocusFansEntity> getLikeList(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).getLikeList(requestBody);
    }
}
