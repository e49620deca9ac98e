/*
 * Drives the main screen by building parameter maps from stored per-category last times and the
 * push registration ID, serializing them with GlobalUtils.generateJson and sending them through
 * the injected model, with results returned to the view. Every request subscribes with an
 * ErrorHandleSubscriber built from mErrorHandler, so requests are meant to run after member
 * injection and before onDestroy clears that handler. checkoutVersion works separately through the
 * update library: it turns the server's version JSON into an UpdateAppBean, then chooses between
 * an immediate download and the update dialog.
 */
package com.veltavo.tianbing.mvp.presenter;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.MessageCountTool;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.UpdateUtils;
import com.veltavo.tianbing.component.app.GlobalContext;
import com.veltavo.tianbing.mvp.contract.MainContract;
import com.veltavo.tianbing.mvp.entity.FollowOrMsgNewEntity;
import com.veltavo.tianbing.mvp.entity.VersionEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {

    /**
     * Passed to every subscriber this presenter creates; it is set by field injection after the
     * constructor runs and is nulled in onDestroy.
     */
    @Inject RxErrorHandler mErrorHandler;
    @Inject Gson gson;

    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * Asks for new follow content since the stored essay and shred last times; only a successful
     * response reaches the view, through onFollowNewLoad, and the empty onError gives a failed
     * request no view callback.
     */
    public void getFollowNew() {
        Map<String, Object> params = new HashMap<>();
        params.put("essay_lasttime", MessageCountTool.loadLastTime("essay"));
        params.put("shred_lasttime", MessageCountTool.loadLastTime("shred"));
        mModel.getFollowNew(GlobalUtils.generateJson(params))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<FollowOrMsgNewEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FollowOrMsgNewEntity result) {
                        mRootView.onFollowNewLoad(result);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * Requests new-message counts, sending one stored last time per category under its own key and
     * the official one under lasttime; source_type is added only when it is neither null nor
     * empty, so in that case the key is left out rather than sent blank.
     */
    public void getMessageNew(String source_type) {
        Map<String , Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(source_type))
            params.put("source_type" , source_type);
        params.put("lasttime" , MessageCountTool.loadLastTime("official"));
        params.put("category_comment_lasttime" , MessageCountTool.loadLastTime("comment"));
        params.put("category_mark_lasttime" , MessageCountTool.loadLastTime("mark"));
        params.put("category_relation_lasttime" , MessageCountTool.loadLastTime("relation"));
        params.put("category_reward_lasttime" , MessageCountTool.loadLastTime("reward"));
        params.put("category_mention_lasttime" , MessageCountTool.loadLastTime("mention"));
        params.put("category_cake_lasttime" , MessageCountTool.loadLastTime("cake"));
        mModel.getMessageNew(GlobalUtils.generateJson(params))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<FollowOrMsgNewEntity>(mErrorHandler) {
                    @Override
                    public void onNext(FollowOrMsgNewEntity result) {
                        mRootView.onMessageNewLoad(result);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    public void checkoutVersion() {

        UpdateUtils.getInstance().checkUpdate(mRootView.getActivity(), true, new UpdateCallback() {
            /**
             * 解析json,自定义协议
             *
             * @param json 服务器返回的json
             * @return UpdateAppBean
             */
            @Override
            public UpdateAppBean parseJson(String json ) {
                UpdateAppBean updateAppBean = new UpdateAppBean();
                // A fresh Gson parses the body here, so malformed JSON makes fromJson throw from
                // inside this callback.
                VersionEntity entity = new Gson().fromJson(json , VersionEntity.class);
                if (entity.isSuccess()) {
                    VersionEntity data = entity.getData();
                    String latest_version = data.getLatest_version();
                    // Only a strictly newer version gives Yes: the comparison must be positive, so
                    // a server version equal to the installed one falls to No.
                    if (UpdateUtils.compareVersion(latest_version, GlobalContext.getVersionName()) > 0) {
                        updateAppBean.setUpdate("Yes");
                        updateAppBean.setNewVersion(latest_version);
                        String latest_package = data.getLatest_package();
                        // A relative package path is prefixed with the API base so the download
                        // always gets an absolute address; any value already starting with http,
                        // including https, is kept unchanged.
                        latest_package = latest_package.startsWith("http") ? latest_package : "https://api.app.example/api/v1/" + latest_package;
                        updateAppBean.setApkFileUrl(latest_package);
                        updateAppBean.setUpdateLog(data.getContent());
                        // Whether the update is forced comes from comparing the installed version
                        // name with the server's lowest allowed version.
                        boolean constraintInfo = UpdateUtils.constraintVersion(GlobalContext.getVersionName(), data.getLowest_version());
                        updateAppBean.setConstraint(constraintInfo);
                        // The MD5 handed to the update library is computed from the version
                        // string, not from the package file.
                        updateAppBean.setNewMd5(ArmsUtils.encodeToMD5(latest_version));
                        updateAppBean.setOnlyWifi(false);
                    } else {
                        updateAppBean.setUpdate("No");
                    }
                } else {
                    updateAppBean.setUpdate("No");
                }

                return updateAppBean;
            }

            /**
             * 发现新版本是否弹框的提示,由自己控制
             *
             * @param updateApp        最新的版本信息：包括下载路径，版本号，大小，md5
             * @param updateAppManager 创建的manager，可由其进行下载等操作
             */
            @Override
            public void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager ) {
                // The download starts without asking only when the update is both forced and
                // Wi-Fi-only; every other case shows the dialog, from which the user may also
                // ignore the version.
                if (updateApp.isConstraint() && updateApp.isOnlyWifi()) {
                    updateAppManager.download();
                } else {
                    updateAppManager.showDialogFragment();
                }
            }

            /**
             * 忽视这个版本时按无新版本处理
             */
            @Override
            public void ignoreApp() {
                // Ignoring a version is sent down the no-update path, which does nothing.
                noNewApp("");
            }

            /**
             * 无新版本,不做提示
             */
            @Override
            public void noNewApp(String error) {

            }
        });
    }

    /**
     * Sends the push registration ID to the server, and returns early when it is null or empty, so
     * nothing is sent until an ID exists. Subscription is only moved to the io scheduler, without
     * a view-bound transformer, and both the response and any error are discarded.
     */
    public void registPush() {
        String registrationID = JPushInterface.getRegistrationID(mRootView.getActivity());
        if (TextUtils.isEmpty(registrationID)) return;
        Map<String, Object> params = new HashMap<>();
        params.put("registerid", registrationID);
        mModel.registerPush(GlobalUtils.generateJson(params))
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse ) {

                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * Reports that the given feed's audio was viewed; it uses toSchedulers instead of the loading
     * transformer, and the response is ignored.
     */
    public void viewAudio(String feedId) {
        Map<String, Object> params = new HashMap<>();
        params.put("feedid", feedId);
        mModel.viewAudio(GlobalUtils.generateJson(params))
                .compose(RxUtils.toSchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseFeedContract ) {

                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }
}
