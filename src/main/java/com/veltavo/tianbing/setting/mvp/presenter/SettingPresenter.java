/*
 * Backs the settings screen: clearing the app's cached data, loading the user's notification
 * settings, logging out, and fetching one config mark. Network calls build a request through the
 * model, apply RxUtils schedulers and pass results back to the view or its activity, with errors
 * routed to the injected RxErrorHandler.
 */
package com.veltavo.tianbing.setting.mvp.presenter;

import android.text.TextUtils;

import com.veltavo.tianbing.app.utils.other.DataManager;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.mvp.entity.MarksEntity;
import com.veltavo.tianbing.mvp.entity.NotifySettingConfEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.setting.mvp.contract.SettingContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

import org.json.JSONObject;

@ActivityScope
public class SettingPresenter extends BasePresenter<SettingContract.Model, SettingContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Gson gson;

    @Inject
    public SettingPresenter(SettingContract.Model model
            , SettingContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.gson = null;
    }

    /**
     * DataManager clears the app data for the view's activity, then runs the callback, which
     * refreshes the shown cache size and toasts a confirmation.
     */
    public void doCleanCache() {
        DataManager.cleanApplicationData(mRootView.getActivity(), () -> {
            mRootView.refreshCacheSize();
            ToastUtils.show(mRootView.getActivity(), "缓存已清理");
        });
    }

    public void getUserMessageConfig() {
        mModel.getUserMessageConfig()
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<NotifySettingConfEntity>(mErrorHandler) {
                    @Override
                    public void onNext(NotifySettingConfEntity notifySettingConf) {
                        // The result goes to a method on the activity returned by getActivity, not
                        // on the view contract itself.
                        mRootView.getActivity().onNotifyConfInited(notifySettingConf);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only delegates to RxErrorHandler; no extra view handling.
                        super.onError(t);
                    }
                });
    }

    public void doLogout() {
        mModel.doLogout()
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse result) {
                        mRootView.getActivity().onLogouted(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void configMarks() {
        Map<String, Object> params = new HashMap<>();
        params.put("marks", "10106");
        // Uses RxUtils.toSchedulers instead of the loading variant used by the other requests, and
        // receives the raw ResponseBody rather than a typed entity.
        mModel.configMarks(GlobalUtils.generateJson(params)).compose(RxUtils.toSchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
            @Override
            public void onNext(ResponseBody result) {
                try {
                    // The body is read as text and turned into a string map by GlobalUtils; a
                    // missing or empty "data" entry means the view is not called. For data like
                    // {"10106":{"title":"T","goto":"G"}} the view gets MarksEntity("T","G").
                    final HashMap<String, String> map = GlobalUtils.dealFuckData(result.string());
                    if (!TextUtils.isEmpty(map.get("data"))) {
                        JSONObject data = new JSONObject(map.get("data"));
                        JSONObject dataMarks = data.getJSONObject("10106");

                        MarksEntity entity = new MarksEntity(dataMarks.getString("title"), dataMarks.getString("goto"));
                        mRootView.getMarks(entity);
                    }
                } catch (Exception e) {
                    // A missing key, malformed JSON or failed body read throws here and is only
                    // printed, so the view receives no marks.
                    e.printStackTrace();
                }
            }
        });
    }
}
