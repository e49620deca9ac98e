/*
 * Binds an Alipay withdrawal account and reports success to the screen. bindAlipay puts the
 * account id, the Alipay account and a fixed type into a map and turns it into JSON with
 * GlobalUtils.generateJson. It sends that through the model and runs the call under
 * RxUtils.applySchedulersWithLoading tied to the view. Failures go to the injected RxErrorHandler
 * through ErrorHandleSubscriber. onDestroy clears the injected references after the base cleanup.
 */
package com.veltavo.tianbing.mvp.presenter;

import android.app.Application;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.mvp.contract.BindAlipayContract;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * 绑定支付宝账户
 */
@ActivityScope
public class BindAlipayPresenter extends BasePresenter<BindAlipayContract.Model, BindAlipayContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public BindAlipayPresenter(BindAlipayContract.Model model, BindAlipayContract.View rootView) {
        super(model, rootView);
    }

    public void bindAlipay(String accountid, String ali_account) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("accountid", accountid);
        map.put("ali_account", ali_account);
        // The type is always "alipay" here; the caller only supplies the two account values.
        map.put("type", "alipay");
        mModel.bindAlipayAccount(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse result) {
                        // Only an ec of 0 counts as success; any other ec reaches neither the
                        // toast, the event nor the view callback.
                        if (result.getEc() == 0) {
                            //发送更新刷新用户信息
                            EventBus.getDefault().post("update", "bind_phone");
                            ToastUtils.show("绑定提现账户成功");
                            mRootView.bindAlipay();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Passing to super lets ErrorHandleSubscriber hand the failure to
                        // mErrorHandler.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These are cleared only after super.onDestroy has run, so the base cleanup still sees
        // them.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
