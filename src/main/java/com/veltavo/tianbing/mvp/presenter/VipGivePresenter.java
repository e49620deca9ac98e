/*
 * Presenter that loads VIP information for one remote id and gives the data to the view. vipInfo
 * wraps the id in a map, turns the map into JSON with GlobalUtils.generateJson and asks the model
 * for the result. It then passes the response's data to the view's loadVipInfo. The model and view
 * come in through the constructor, and the handler and Gson are written into the package-visible
 * fields after construction.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.VipGiveContract;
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
public class VipGivePresenter extends BasePresenter<VipGiveContract.Model, VipGiveContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Gson gson;

    @Inject
    public VipGivePresenter(VipGiveContract.Model model, VipGiveContract.View rootView) {
        super(model, rootView);
    }

    public void vipInfo(String remoteId) {
        Map<String, Object> paramMap = new HashMap<>();
        // A null remoteId is still stored, because HashMap accepts null values. What the request
        // then carries depends on generateJson.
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
}
