/*
 * Fetches a feed's earnings list: getFeedEarnList passes its body to
 * TransactionService.getFeedEarnList through the repository manager. Gson and Application are set
 * by field injection after construction and cleared in onDestroy. No method shown here reads them.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.mvp.contract.FeedEarnListContract;
import com.veltavo.tianbing.mvp.entity.FeedEarnListEntity;
import com.veltavo.tianbing.mvp.model.api.service.TransactionService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class FeedEarnListModel extends BaseModel implements FeedEarnListContract.Model {
    /**
     * Set by FeedEarnListModel_MembersInjector after the constructor runs, so this field is null
     * inside the constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FeedEarnListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Releases the Gson and Application references when the activity ends. Any later read of them
     * returns null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<FeedEarnListEntity> getFeedEarnList(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(TransactionService.class).getFeedEarnList(requestBody);
    }
}
