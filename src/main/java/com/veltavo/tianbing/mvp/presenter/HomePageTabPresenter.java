/*
 * Loads and saves the user's home-page feed preferences and keeps a copy in ApiCacheManager under
 * the "homepage_preferences" key. feedValue fetches the preferences, stores the whole entity in
 * the cache and then gives its data to the view. feedSet sends the chosen list to the server; on
 * success it reads the cached entity back, replaces its view_type with the new list, saves it and
 * tells the view. Both methods must use the same key and entity class, or feedSet's cache update
 * would never find what feedValue stored. The injected fields are cleared in onDestroy.
 */
package com.veltavo.tianbing.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.HomePageTabContract;
import com.veltavo.tianbing.mvp.entity.FeedValueEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.widget.cache.ApiCacheManager;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class HomePageTabPresenter extends BasePresenter<HomePageTabContract.Model, HomePageTabContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public HomePageTabPresenter(HomePageTabContract.Model model, HomePageTabContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 期待的内容
     */
    public void feedValue() {
        // Runs with the loading variant of the RxUtils schedulers, and failures go to
        // mErrorHandler through ErrorHandleSubscriber.
        mModel.feedValue()
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<FeedValueEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FeedValueEntity feedValueEntity) {
                        // The cache is written before the view is told, so a later feedSet can
                        // read this same entity back and patch it.
                        ApiCacheManager.getInstance().saveEntity("", "homepage_preferences", FeedValueEntity.class, feedValueEntity);
                        mRootView.feedValue(feedValueEntity.getData());
                    }
                });
    }

    /**
     * 写入期待内容
     *
     * @param data
     */
    public void feedSet(final ArrayList<String> data) {
        // If Kits.Empty.check reports the list empty, an empty string is sent; otherwise items are
        // joined with commas, so ["news", "video"] becomes "news,video".
        final String dataStr = Kits.Empty.check(data) ? "" : TextUtils.join(",", data);
        Map<String, Object> params = new HashMap<>();
        params.put("view_type", dataStr);
        mModel.feedSet(GlobalUtils.generateJson(params))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    // Only after the server accepts the change is the local copy updated, so a
                    // failed request leaves the cache as it was.
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        /*
                        更新本地缓存中的数据
                        * */
                        ApiCacheManager.getInstance().fromCache("", "homepage_preferences", FeedValueEntity.class)
                                .compose(RxUtils.applySchedulers(mRootView))
                                .subscribe(new ErrorHandleSubscriber<FeedValueEntity>(mErrorHandler) {
                                    @Override
                                    public void onNext(FeedValueEntity feedValueEntity) {
                                        // On a cache miss or an entity without data, nothing is
                                        // saved, but the view is still notified below.
                                        if (feedValueEntity != null && feedValueEntity.getData() != null) {
                                            // The cache keeps the original list, not the
                                            // comma-joined string that was sent to the server.
                                            feedValueEntity.getData().setView_type(data);
                                            ApiCacheManager.getInstance().saveEntity("", "homepage_preferences", FeedValueEntity.class, feedValueEntity);
                                        }
                                        mRootView.feedSet();
                                    }

                                    // A failed cache read still completes the flow, since the
                                    // server has already stored the change; because super is not
                                    // called, this failure does not reach mErrorHandler.
                                    @Override
                                    public void onError(Throwable t) {
                                        mRootView.feedSet();
                                    }
                                });
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first; the injected references are then dropped so this
        // presenter holds no application objects after destruction.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
