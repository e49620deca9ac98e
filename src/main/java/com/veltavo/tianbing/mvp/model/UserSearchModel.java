/*
 * Fragment-scoped model whose single call sends the search fragment's post data to
 * SearchService.getGlobalUser and returns the resulting Observable.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.mvp.contract.UserSearchContract;
import com.veltavo.tianbing.mvp.entity.UserSearchEntity;
import com.veltavo.tianbing.mvp.model.api.service.SearchService;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * Pages through the users a global search finds.
 */
@FragmentScope
public class UserSearchModel extends BaseModel implements UserSearchContract.Model {

    @Inject
    public UserSearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<UserSearchEntity> getUserSearchEntity(RequestBody postData) {
        // The paging position lives in the caller's body; each call fetches one page, and this
        // model keeps nothing between calls.
        return mRepositoryManager.obtainRetrofitService(SearchService.class).getGlobalUser(postData);
    }
}
