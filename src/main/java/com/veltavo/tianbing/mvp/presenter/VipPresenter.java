/*
 * Presenter that requests VIP information for a remote id and passes the response data to the
 * view's loadVipInfo. The id goes under the "remoteid" key of a map, which generateJson turns into
 * JSON for the model call. Any failure goes to the injected RxErrorHandler instead of the view.
 * doubleTrans separately turns a double into its whole-number text.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.VipContract;
import com.veltavo.tianbing.mvp.entity.VipInfoEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class VipPresenter extends BasePresenter<VipContract.Model, VipContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Gson gson;

    @Inject
    public VipPresenter(VipContract.Model model, VipContract.View rootView) {
        super(model, rootView);
    }

    public void vipInfo(String remoteId) {
        Map<String, Object> paramMap = new HashMap<>();
        // HashMap keeps a null id as a null value, so generateJson decides what a missing id turns
        // into.
        paramMap.put("remoteid", remoteId);
        mModel.vipInfo(GlobalUtils.generateJson(paramMap))
                .compose(RxUtils.toSchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<VipInfoEntity>(mErrorHandler) {
                    @Override
                    public void onNext(VipInfoEntity response) {
                        mRootView.loadVipInfo(response.getData());
                    }
                });
    }

    /**
     * The int cast drops the fraction toward zero: 12.9 gives "12" and -3.7 gives "-3". NaN gives
     * "0", and values beyond the int range clamp to 2147483647 or -2147483648.
     */
    public String doubleTrans(double num) {
        return String.valueOf((int) num);
    }
}
