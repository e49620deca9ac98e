/*
 * Loads the user's binding configuration and removes third-party bindings for its view. Both calls
 * send a small JSON map through the model, compose with RxUtils.applySchedulersWithLoading on the
 * view, and pass the reply to a view callback. A failed configuration load skips the error handler
 * and goes to EmptyStatusTool with the view's activity and RecyclerView, the injected adapter and
 * a retry callback that reruns getUserBindConfig. A failed unbind falls through to
 * ErrorHandleSubscriber's usual handling.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.AccountSecutiryContract;
import com.veltavo.tianbing.mvp.entity.UserBindConfEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.ui.adapter.AccountSecutiryAdapter;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class AccountSecutiryPresenter
        extends BasePresenter<AccountSecutiryContract.Model, AccountSecutiryContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AccountSecutiryAdapter mAdapter;

    @Inject
    public AccountSecutiryPresenter(AccountSecutiryContract.Model model, AccountSecutiryContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy(); subscribers already created keep the handler they
        // captured.
        this.mErrorHandler = null;
    }

    public void getUserBindConfig() {
        Map<String, Object> map = new HashMap<>();
        // type is fixed to "all", so every load, retries included, asks for the whole
        // configuration.
        map.put("type", "all");
        mModel.getUserBindConfig(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserBindConfEntity>(mErrorHandler) {
                    @Override
                    public void onNext(UserBindConfEntity notifySettingConf) {
                        mRootView.onUserBindConfigInited(notifySettingConf);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The retry lambda calls getUserBindConfig again, which builds a fresh
                        // request and subscriber each time, and it keeps no retry count of its
                        // own.
                        EmptyStatusTool.configEmptyStatus(true, mRootView.getActivity(), mRootView.getRecyclerView(),
                                null, mAdapter, t, () -> getUserBindConfig());
                    }
                });
    }

    public void unBindThird(String type){
        Map<String, Object> map = new HashMap<>();
        // type picks which binding to remove and is sent unchanged.
        map.put("type", type);
        mModel.unBindThird(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse notifySettingConf) {
                        mRootView.unBindThird(notifySettingConf);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

}
