/*
 * Two independent loaders for the search screen, each forwarding its body to a different Retrofit
 * service: hot tags go through FeedService, visitors through UserService. The two Observables
 * share no state, so the presenter may subscribe to them separately or together.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.mvp.contract.SearchContract;
import com.veltavo.tianbing.mvp.entity.TagRecommendEntity;
import com.veltavo.tianbing.mvp.entity.VisitorEntity;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * Loads the search screen's hot tags and recent visitors.
 */
@ActivityScope
public class SearchModel extends BaseModel implements SearchContract.Model {

    @Inject
    public SearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<TagRecommendEntity> getTagRecommend(RequestBody params) {
        // Maps onto FeedService.tagRecmmend, whose spelling differs from this method's name.
        return mRepositoryManager.obtainRetrofitService(FeedService.class).tagRecmmend(params);
    }

    @Override
    public Observable<VisitorEntity> getVisitorList(RequestBody params) {
        // Forwards to UserService.getVisitList, a different service from the tag call above.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getVisitList(params);
    }
}
