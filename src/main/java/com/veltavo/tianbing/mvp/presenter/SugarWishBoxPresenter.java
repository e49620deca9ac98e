/*
 * Loads and saves wish box settings. getWishBoxInfo shows loading, fetches the list (filtered by
 * feed id when one is given) and passes it to the view's updateData. saveWishBoxInfo sends the
 * settings map as a JSON string and calls completeWishBox on success. Both run through
 * RxUtils.applySchedulersWithLoading and report errors through ErrorHandleSubscriber backed by the
 * injected mErrorHandler, which onDestroy clears.
 */
package com.veltavo.tianbing.mvp.presenter;

import android.text.TextUtils;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.media.utils.GsonUtil;
import com.veltavo.tianbing.mvp.contract.SugarWishBoxContract;
import com.veltavo.tianbing.mvp.entity.WishBoxInfo;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SugarWishBoxPresenter extends BasePresenter<SugarWishBoxContract.Model, SugarWishBoxContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public SugarWishBoxPresenter(SugarWishBoxContract.Model model, SugarWishBoxContract.View rootView) {
        super(model, rootView);
    }


    public void getWishBoxInfo(String feedId){
        mRootView.showLoading();
        HashMap<String, Object> map = new HashMap<>();
        // A null or empty feed id sends an empty JSON object instead of a blank feedid field.
        if (!TextUtils.isEmpty(feedId)) {
            map.put("feedid",feedId);
        }

        mModel.getWishBoxInfo(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<WishBoxInfo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<WishBoxInfo>> result) {
                        // hideLoading is called on success here and in onError, on top of whatever
                        // RxUtils.applySchedulersWithLoading does.
                        mRootView.hideLoading();
                        mRootView.updateData(result.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the error to mErrorHandler before the toast.
                        super.onError(t);
                        mRootView.hideLoading();
                        ToastUtils.show(t.getMessage());
                    }
                });
    }

    /**
     * The map is nested as a JSON string under setting, with entries in insertion order: a map
     * {a=1, b=2} gives the setting value {"a":1,"b":2}.
     */
    public void saveWishBoxInfo(LinkedHashMap<String, Integer> map){
        HashMap<String, Object> params = new HashMap<>();
        params.put("setting", GsonUtil.GsonToString(map));
        mModel.saveWishBox(GlobalUtils.generateJson(params))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse result) {
                        mRootView.completeWishBox();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        ToastUtils.show(t.getMessage());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
