/*
 * Loads the signed-in user's collected feeds page by page and sends like or dislike marks,
 * reporting the results to the fragment's view. Requests are built from parameter maps serialized
 * by GlobalUtils.generateJson and subscribed through the injected error handler. The isMarking
 * flag is the only state shared between calls, and it keeps mark requests from overlapping.
 */
package com.veltavo.tianbing.mvp.presenter;

import android.app.Application;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.MyCollectionListContract;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class MyCollectionListPresenter extends BasePresenter<MyCollectionListContract.Model, MyCollectionListContract.View> {
    @Inject RxErrorHandler mErrorHandler;
    @Inject Application mApplication;
    @Inject ImageLoader mImageLoader;
    @Inject AppManager mAppManager;

    /**
     * True while a mark request is pending; it is set before the request is sent and cleared in
     * either onNext or onError.
     */
    private boolean isMarking;

    @Inject
    public MyCollectionListPresenter(MyCollectionListContract.Model model, MyCollectionListContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Fetches one page of the user's collection of the given type, sending index and count as
     * given. The page reaches loadMyCollection only when both the response and its data are
     * non-null; otherwise it is dropped without a callback. On failure, loadError receives the
     * requested index.
     */
    public void getMyCollection(String type, int index, final int count) {

        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("remoteid", UserManager.getInstance().provideSweetId());
        params.put("index", index);
        params.put("count", count);
        mModel.getMyCollection(GlobalUtils.generateJson(params))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<FeedEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FeedEntity entity) {
                        if (entity == null || entity.getData() == null) {
                            return;
                        }
                        mRootView.loadMyCollection(entity.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.loadError(index);
                    }
                });
    }

    /**
     * Marked 0 sends type like, and any other value, such as 1, sends dislike. A call made while
     * another mark is pending returns at once without a request. Only on success does the view
     * receive onLikeCountChanged, with the original marked value and position.
     */
    public void markFeed(String feedid, final int marked, final int position) {

        if (isMarking) {
            return;
        }
        isMarking = true;
        Map<String, Object> params = new HashMap<>();
        params.put("feedid", feedid);
        params.put("type", marked == 0 ? "like" : "dislike");
        params.put("source", "personal");
        mModel.markFeed(GlobalUtils.generateJson(params))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse result) {
                        isMarking = false;
                        mRootView.onLikeCountChanged(marked, position);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The default error handling runs first, then the flag is released so the
                        // feed can be marked again.
                        super.onError(t);
                        isMarking = false;
                    }
                });
    }
}
