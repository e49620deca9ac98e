/*
 * Runs account lookups for its view: a phone-number check or a third-party binding check is sent
 * through the model as a JSON map, composed with RxUtils.applySchedulersWithLoading on the view,
 * and the CheckAccountResult is handed back to the view. The position the caller passes is never
 * sent; it is captured by the subscriber and echoed to the view, so the view can match each reply
 * to the entry that started it. Failures go to the injected RxErrorHandler through
 * ErrorHandleSubscriber. mErrorHandler is set after construction and cleared in onDestroy.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.AccountHistoryContract;
import com.veltavo.tianbing.mvp.entity.CheckAccountResult;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class AccountHistoryPresenter extends BasePresenter<AccountHistoryContract.Model, AccountHistoryContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public AccountHistoryPresenter(AccountHistoryContract.Model model, AccountHistoryContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Builds a body from the keys area_code, phone and sweetid with the values as given;
     * clikedPosition stays local and is returned to the view with the result.
     */
    public void checkPhoneNumber(String areaCode, String phone, String sweetid, int clikedPosition) {
        Map<String, Object> map = new HashMap<>();
        map.put("area_code", areaCode);
        map.put("phone", phone);
        map.put("sweetid", sweetid);

        mModel.checkPhoneNumber(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<CheckAccountResult>(mErrorHandler) {
                    @Override
                    public void onNext(CheckAccountResult checkAccountResult) {
                        mRootView.onCheckPhoneNumberResult(checkAccountResult, clikedPosition);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void checkThirdBind(String openid, String type, int clikedPosition) {
        Map<String, Object> map = new HashMap<>();
        // The openid argument is sent under the key unionid, not openid.
        map.put("unionid", openid);
        map.put("type", type);

        mModel.checkoutThirdBind(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<CheckAccountResult>(mErrorHandler) {
                    @Override
                    public void onNext(CheckAccountResult checkAccountResult) {
                        // type is passed back as well, so the view knows which third-party kind
                        // the result is for.
                        mRootView.onCheckThirdBindResult(checkAccountResult, clikedPosition, type);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy(); a subscriber already created keeps the handler it
        // captured at construction, so an in-flight request still reports through the old handler.
        this.mErrorHandler = null;
    }
}
