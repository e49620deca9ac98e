/*
 * Loads and updates a user's privacy settings. getUserMessageConfig fetches the same message
 * configuration type used for notifications but hands only its privacy section to the view.
 * onSettingChanged sends the new switch state and returns the server result together with that
 * state. Both requests show a loading indicator through RxUtils and use the injected
 * RxErrorHandler, which onDestroy clears after the base cleanup.
 */
package com.veltavo.tianbing.setting.mvp.presenter;

import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.entity.NotifySettingConfEntity;
import com.veltavo.tianbing.mvp.entity.SettingSetResultEntity;
import com.veltavo.tianbing.setting.mvp.contract.PrivacySettingContract;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class PrivacySettingPresenter extends BasePresenter<PrivacySettingContract.Model, PrivacySettingContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public PrivacySettingPresenter(PrivacySettingContract.Model model, PrivacySettingContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }

    public void onSettingChanged(final boolean isChecked) {
        mModel.onSettingChanged(isChecked)
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<SettingSetResultEntity>(mErrorHandler) {
                    @Override
                    public void onNext(SettingSetResultEntity result) {
                        // isChecked is handed back next to the result, so the view receives the
                        // state it requested along with the server reply.
                        mRootView.onSettingChanged(result, isChecked);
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
                        mRootView.renderUI(notifySettingConf.getData().getPrivacy());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // There is no super.onError call here: a timeout shows the timeout empty
                        // view, and any other failure is neither shown nor passed to the
                        // RxErrorHandler.
                        if (EmptyStatusTool.checkoutTimeoutStatus(t)) {
                            mRootView.timeoutEmptyView();
                        }
                    }
                });
    }
}
