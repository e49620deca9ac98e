/*
 * Loads and updates a user's notification settings. getUserMessageConfig fetches the message
 * configuration and hands only its notice section to the view. onSettingChanged sends one switch
 * change and returns the server result together with the showFavorite string it was given. Both
 * requests show a loading indicator through RxUtils and use the injected RxErrorHandler, which
 * onDestroy clears after the base cleanup.
 */
package com.veltavo.tianbing.setting.mvp.presenter;

import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.entity.NotifySettingConfEntity;
import com.veltavo.tianbing.mvp.entity.SettingSetResultEntity;
import com.veltavo.tianbing.setting.mvp.contract.NotifySettingContract;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class NotifySettingPresenter extends BasePresenter<NotifySettingContract.Model, NotifySettingContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public NotifySettingPresenter(NotifySettingContract.Model model, NotifySettingContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }

    public void onSettingChanged(final boolean isChecked, final String showFavorite) {
        mModel.onSettingChanged(isChecked, showFavorite)
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<SettingSetResultEntity>(mErrorHandler) {
                    @Override
                    public void onNext(SettingSetResultEntity result) {
                        // showFavorite is passed back unchanged next to the result, so the view
                        // gets both the reply and the value it asked to change.
                        mRootView.onSettingChanged(result, showFavorite);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void getUserMessageConfig() {
        mModel.getUserMessageConfig()
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<NotifySettingConfEntity>(mErrorHandler) {
                    @Override
                    public void onNext(NotifySettingConfEntity notifySettingConf) {
                        mRootView.renderUI(notifySettingConf.getData().getNotice());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // There is no super.onError call here: only a timeout reaches the view, as
                        // a timeout empty view, while any other failure is neither shown nor
                        // passed to the RxErrorHandler.
                        if (EmptyStatusTool.checkoutTimeoutStatus(t)) {
                            mRootView.timeoutEmptyView();
                        }
                    }
                });
    }
}
