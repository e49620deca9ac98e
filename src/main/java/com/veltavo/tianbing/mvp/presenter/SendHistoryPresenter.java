/*
 * Fetches three paged histories for one fragment (sugar, withdraw and deposit) and passes each
 * reply's data to a matching view method. Each method builds a JSON body from its arguments, sends
 * it through the model with the loading schedulers, and skips replies whose entity or data is
 * null. The errors are caught by empty onError overrides, so none of the three calls reports a
 * failure to the view or to the injected error handler.
 */
package com.veltavo.tianbing.mvp.presenter;

import android.app.Application;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.SendHistoryContract;
import com.veltavo.tianbing.mvp.entity.DepositHistoryEntity;
import com.veltavo.tianbing.mvp.entity.SugarHistoryEntity;
import com.veltavo.tianbing.mvp.entity.WithdrawHistoryEntity;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class SendHistoryPresenter extends BasePresenter<SendHistoryContract.Model, SendHistoryContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SendHistoryPresenter(SendHistoryContract.Model model, SendHistoryContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取糖历史记录
     */
    public void getSugarHistory(String type, int index, int count) {
        // Only this request carries a type; index and count are sent as given, with no range
        // checks.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("index", index);
        map.put("count", count);
        mModel.getSugarHistory(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<SugarHistoryEntity>(mErrorHandler) {
                    // Overrides without calling super, so the error never reaches mErrorHandler
                    // and the view gets no callback; the other two requests behave the same way.
                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onNext(SugarHistoryEntity entity) {
                        // A reply with a null entity or null data is skipped, which leaves the
                        // view as it was.
                        if (entity != null && entity.getData() != null) {
                            mRootView.loadSugarHistory(entity.getData());
                        }
                    }
                });
    }

    /**
     * 获取提现历史
     */
    public void getWithdrawHistory(int index, int count) {
        // Same pattern as getSugarHistory, but with no type field in the body.
        HashMap<String, Object> map = new HashMap<>();
        map.put("index", index);
        map.put("count", count);
        mModel.getWithdrawHistory(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<WithdrawHistoryEntity>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onNext(WithdrawHistoryEntity entity) {
                        if (entity != null && entity.getData() != null) {
                            mRootView.loadWithdrawHistory(entity.getData());
                        }
                    }
                });
    }

    /**
     * 获取充值历史
     */
    public void getDepositHistory(int index, int count) {
        // The body holds only index and count, like the withdraw request.
        HashMap<String, Object> map = new HashMap<>();
        map.put("index", index);
        map.put("count", count);
        mModel.getDepositHistory(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<DepositHistoryEntity>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onNext(DepositHistoryEntity entity) {
                        if (entity != null && entity.getData() != null) {
                            mRootView.loadDepositHistory(entity.getData());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops all four injected references after the base presenter has been torn down.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
