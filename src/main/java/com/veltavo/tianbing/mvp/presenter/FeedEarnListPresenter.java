/*
 * Loads one page of earnings for a feed. getFeedEarnList sends feedid, index and count as JSON
 * through the model and shows loading on the view while the request runs. It passes the reply's
 * data to the view only when both the reply and its data are present. Errors end in an onError
 * that does not call super, so they reach neither the error handler nor the view. onDestroy
 * releases the injected references.
 */
package com.veltavo.tianbing.mvp.presenter;

import android.app.Application;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.FeedEarnListContract;
import com.veltavo.tianbing.mvp.entity.FeedEarnListEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class FeedEarnListPresenter extends BasePresenter<FeedEarnListContract.Model, FeedEarnListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public FeedEarnListPresenter(FeedEarnListContract.Model model, FeedEarnListContract.View rootView) {
        super(model, rootView);
    }

    public void getFeedEarnList(String feedId, int index, int count) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("feedid", feedId);
        // index and count are sent as given, with no range check here.
        map.put("index", index);
        map.put("count", count);
        mModel.getFeedEarnList(GlobalUtils.generateJson(map)).compose(RxUtils.applySchedulersWithLoading(mRootView)).subscribe(new ErrorHandleSubscriber<FeedEarnListEntity>(mErrorHandler) {
            @Override
            public void onNext(FeedEarnListEntity entity) {
                if (entity != null && entity.getData() != null)
                    mRootView.getFeedEarnList(entity.getData());
            }

            @Override
            public void onError(Throwable t) {
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
