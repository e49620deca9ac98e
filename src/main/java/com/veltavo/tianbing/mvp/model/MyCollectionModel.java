/*
 * Request-free model of the collection host screen: it keeps the repository manager plus
 * field-injected Gson and Application, and drops those two on destroy.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.mvp.contract.MyCollectionContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * 我的收藏（标签页宿主）的 Model：各类型列表由 MyCollectionListModel 加载，这里没有请求。
 */
@ActivityScope
public class MyCollectionModel extends BaseModel implements MyCollectionContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyCollectionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first; then both field references are cleared so the finished
        // model holds no Application.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
