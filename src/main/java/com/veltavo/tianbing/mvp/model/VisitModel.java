/*
 * getVisitorList forwards the request body to UserService.getVisitList, which has a different
 * method name, and fetches that service from the inherited repository manager each time. Gson and
 * Application arrive by field injection and are cleared in onDestroy. Unlike the other models
 * here, this class carries no scope annotation.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.mvp.contract.VisitContract;
import com.veltavo.tianbing.mvp.entity.VisitorEntity;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * 访客列表
 */
public class VisitModel extends BaseModel implements VisitContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public VisitModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<VisitorEntity> getVisitorList(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getVisitList(requestBody);
    }

    /**
     * getVisitorList reads neither field, so clearing them does not stop requests made afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
