/*
 * Activity-scoped presenter for the collection host, bound to its model and view, with
 * field-injected RxErrorHandler, Application and AppManager that are all cleared on destroy.
 */
package com.veltavo.tianbing.mvp.presenter;

import android.app.Application;

import com.veltavo.tianbing.mvp.contract.MyCollectionContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 我的收藏（标签页宿主）的 Presenter：各标签页的数据由 MyCollectionListPresenter 负责。
 */
@ActivityScope
public class MyCollectionPresenter extends BasePresenter<MyCollectionContract.Model, MyCollectionContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    AppManager mAppManager;

    @Inject
    public MyCollectionPresenter(MyCollectionContract.Model model, MyCollectionContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The three references are cleared after the base teardown, so nothing injected stays
        // reachable from this presenter afterwards.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
