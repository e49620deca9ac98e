/*
 * Loads a friend list for a swipe-menu screen by passing the request body to
 * UserService.friendList, obtained through the repository manager, and returning the Observable of
 * UserIndexListEntity untouched.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.mvp.contract.SwipeMenuContract;
import com.veltavo.tianbing.mvp.entity.UserIndexListEntity;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Activity scope shares one model across the activity component that provides it.
 */
@ActivityScope
public class SwipeMenuModel extends BaseModel implements SwipeMenuContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SwipeMenuModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected references are released.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<UserIndexListEntity> friendList(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).friendList(requestBody);
    }
}
