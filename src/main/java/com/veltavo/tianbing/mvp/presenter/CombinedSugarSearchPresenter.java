/*
 * Drives the combined-use search screen: each public method builds a HashMap of request fields,
 * turns it into JSON with GlobalUtils.generateJson and passes it to the model, then subscribes
 * through RxUtils.applySchedulersWithLoading and an ErrorHandleSubscriber. Results go back to the
 * view through matching callbacks. Every successful add, drag or delete posts an "update" event
 * tagged "COMBINED" on the default EventBus for subscribers of that tag. All methods except
 * dargUnion show a loading indicator before the request and hide it afterwards, and the injected
 * helpers are released in onDestroy.
 */
package com.veltavo.tianbing.mvp.presenter;

import android.app.Application;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.CombinedSugarSearchContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * Dagger builds this presenter through the annotated constructor and keeps one instance within the
 * activity-scoped component.
 */
@ActivityScope
public class CombinedSugarSearchPresenter extends BasePresenter<CombinedSugarSearchContract.Model, CombinedSugarSearchContract.View> {
    /**
     * Handed to each ErrorHandleSubscriber so that failures go through the app-wide error
     * handling; it is cleared in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public CombinedSugarSearchPresenter(CombinedSugarSearchContract.Model model, CombinedSugarSearchContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取联用
     *
     * @param feedId
     * @param keyword
     */
    public void getUnion(String feedId, String keyword) {
        mRootView.showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("feedid",feedId);
        map.put("keyword",keyword);
        // Always requests from offset 0 with a page size of 200, so only the first 200 matches are
        // fetched and this method never asks for a later page.
        map.put("index",0);
        map.put("count",200);
        mModel.getUnion(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<FeedEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FeedEntity result) {
                        mRootView.hideLoading();
                        // A null result skips the view callback, but loading has already been
                        // hidden on the line above.
                        if (result != null) {
                            mRootView.getUnion(result);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        // Calling super after hiding loading lets the injected RxErrorHandler
                        // report the failure.
                        super.onError(t);
                    }
                });
    }

    /**
     * 添加联用
     * @param feedId
     * @param union_feedids
     * @param addFeedId
     */
    public void addUnion(String feedId, String union_feedids,final String addFeedId) {
        // addFeedId is never sent to the server; it only tells the view which entry to add after
        // success. It is final so the anonymous subscriber can capture it, while union_feedids is
        // sent exactly as given.
        mRootView.showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("feedid",feedId);
        map.put("union_feedids",union_feedids);
        mModel.addUnion(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse result) {
                        mRootView.hideLoading();
                        // Posted before the view callback, so subscribers of the COMBINED tag hear
                        // of the change first.
                        EventBus.getDefault().post("update", "COMBINED");
                        mRootView.addUnion(addFeedId);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        super.onError(t);
                    }
                });
    }

    /**
     * 拖动联用
     * @param feedId
     * @param union_feedids
     */
    public void dargUnion(String feedId, String union_feedids) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("feedid",feedId);
        map.put("union_feedids",union_feedids);
        // Reuses the model's addUnion endpoint with the reordered id string; unlike addUnion, it
        // shows no loading and makes no view callback.
        mModel.addUnion(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse result) {
                        EventBus.getDefault().post("update", "COMBINED");
                    }

                    // With an empty body and no super call, a failed drag never reaches
                    // mErrorHandler and the view is not told.
                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }
    /**
     * 删除联用
     * @param feedId
     * @param rem_feedid
     */
    public void delUnion(String feedId, String rem_feedid) {
        mRootView.showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("feedid",feedId);
        map.put("rem_feedid",rem_feedid);
        mModel.delUnion(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse result) {
                        EventBus.getDefault().post("update", "COMBINED");
                        mRootView.hideLoading();
                        // rem_feedid is captured by the anonymous subscriber, so it must stay
                        // effectively final.
                        mRootView.delUnion(rem_feedid);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields are nulled after super.onDestroy, which drops the presenter's references to
        // the injected helpers; requests started after this would hand a null error handler to
        // their subscribers.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
