/*
 * Backs the chat details screen: each public method builds a small map of request fields, turns it
 * into JSON with GlobalUtils.generateJson, calls the matching model request, and reports the
 * result to the view or as a toast. Requests run through RxUtils scheduler transformers bound to
 * the view, and their results arrive later in ErrorHandleSubscriber callbacks, after the method
 * has returned. Group and one-to-one chat details are written to their local database managers
 * before the view is told about them. The injected fields are cleared in onDestroy, so a request
 * started after that would build its subscriber with a null error handler.
 */
package com.veltavo.tianbing.chat.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.chat.mvp.contract.ChatDetailsContract;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvGroupInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvUserInfoEntity;
import com.veltavo.tianbing.chat.utils.GroupChatInfoDbManager;
import com.veltavo.tianbing.chat.utils.SingleChatInfoDbManager;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ChatDetailsPresenter extends BasePresenter<ChatDetailsContract.Model, ChatDetailsContract.View> {
    /**
     * The error handler is passed to every subscriber this presenter creates.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ChatDetailsPresenter(ChatDetailsContract.Model model, ChatDetailsContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and then the presenter drops its references to the
        // injected objects.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 获取群信息详情
     *
     * @param groupId 群ID
     */
    public void getChatGroupDetail(String groupId) {
        // Loading is shown here and hidden in both onNext and onError, so every outcome of this
        // request closes the indicator.
        mRootView.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("groupid", groupId);
        mModel.convGroupInfo(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ConvGroupInfoEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ConvGroupInfoEntity convGroupInfoEntity) {
                        mRootView.hideLoading();
                        // Success needs a non-null entity, data and owner. For example, a response
                        // whose data has no owner counts as a failure: it shows the toast and
                        // neither saves anything nor notifies the view.
                        if (convGroupInfoEntity != null && convGroupInfoEntity.getData() != null
                                && convGroupInfoEntity.getData().getOwner() != null) {
                            //存本地
                            GroupChatInfoDbManager.getInstance().update(GroupChatInfoDbManager.exChange(convGroupInfoEntity.getData()));
                            // The view is notified only after the database update call, so the
                            // local copy is written first.
                            mRootView.onGroupInfoLoaded(convGroupInfoEntity.getData());
                        } else {
                            ToastUtils.show("获取群信息失败");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        ToastUtils.show("获取群信息失败");
                    }
                });
    }

    /**
     * 消息免打扰设置
     *
     * @param groupId   群ID
     * @param remoteid  私信ID
     * @param slient    免打扰开关
     */
    public void groupMessageDisturb(String groupId, String remoteid, final int slient) {
        // This request shows no loading indicator, unlike the group detail, quit, dismiss, report
        // and publish calls.
        Map<String, Object> map = new HashMap<>();
        // Each id is added only when it is non-empty, and type depends on groupId alone. For
        // example, groupId "" with remoteid "42" and slient 1 sends remoteid 42, type single and
        // push_slient 1. A non-empty groupId sends type group even when remoteid is also set.
        if (!TextUtils.isEmpty(groupId)) {
            map.put("groupid", groupId);
        }
        if (!TextUtils.isEmpty(remoteid)) {
            map.put("remoteid", remoteid);
        }
        map.put("type", TextUtils.isEmpty(groupId) ? "single" : "group");
        map.put("push_slient", slient);
        mModel.groupMessageDisturb(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse messageDisturbEntity) {
                        // The view gets back the original groupId and switch value whatever the
                        // response body holds, so any response that reaches onNext counts as
                        // success. For a one-to-one chat, groupId may be empty here.
                        mRootView.onGroupMessageDisturb(groupId, slient);
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.show("操作失败");
                    }
                });
    }

    /**
     * 获取私信详情
     * sweetId 甜心ID
     */
    public void getChatUserDetail(String sweetId) {
        Map<String, Object> map = new HashMap<>();
        // The lookup key is sent under remoteids, with type by_sweetid telling the request how to
        // read it.
        map.put("type", "by_sweetid");
        map.put("remoteids", sweetId);
        // This method makes no showLoading or hideLoading calls of its own. It composes
        // applySchedulersWithLoading instead of applySchedulers.
        mModel.convUserInfo(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<ConvUserInfoEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ConvUserInfoEntity convUserInfoEntity) {
                        // Only the first entry of lists is stored and passed to the view. A null
                        // data object or a null or empty list shows the failure toast instead.
                        if (convUserInfoEntity != null && convUserInfoEntity.getData() != null &&
                                convUserInfoEntity.getData().getLists() != null && convUserInfoEntity.getData().getLists().size() != 0) {
                            //存本地
                            SingleChatInfoDbManager.getInstance().update(SingleChatInfoDbManager.exChange(convUserInfoEntity.getData().getLists().get(0)));
                            mRootView.onChatInfoLoaded(convUserInfoEntity.getData().getLists().get(0));
                        } else {
                            ToastUtils.show("获取会话ID失败");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.show("获取会话ID失败");
                    }
                });
    }

    /**
     * 退出群聊
     *
     * @param groupId 群ID
     */
    public void quitGroup(String groupId) {
        // On success no toast is shown here; the view's quitGroup callback is the only signal.
        mRootView.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("groupid", groupId);
        mModel.quitGroup(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse messageDisturbEntity) {
                        mRootView.hideLoading();
                        mRootView.quitGroup();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        ToastUtils.show("退群失败");
                    }
                });
    }

    /**
     * 解散群聊
     * @param groupId 群ID
     */
    public void dismissGroup(String groupId) {
        // Dismissing follows the same pattern as quitting. The indicator is hidden on both paths,
        // and only success reaches the view's dismissGroup callback.
        mRootView.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("groupid", groupId);
        mModel.dismissGroup(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse messageDisturbEntity) {
                        mRootView.hideLoading();
                        mRootView.dismissGroup();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        ToastUtils.show("解散失败");
                    }
                });
    }

    /**
     * 举报群聊
     *
     * @param groupId 群ID
     * @param reason  举报理由
     */
    public void reportGroup(String groupId, String reason) {
        mRootView.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("groupid", groupId);
        map.put("reason", reason);
        mModel.reportGroup(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse messageDisturbEntity) {
                        mRootView.hideLoading();
                        // The success toast text is the server's em field, not a fixed string.
                        ToastUtils.show(messageDisturbEntity.getEm());
                        mRootView.reportGroup();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        ToastUtils.show("举报失败，请检查网络后再试");
                    }
                });
    }

    /**
     * 发布群聊动态
     * @param groupId 群ID
     * @param titleContent 动态简介
     */
    public void doPublishFeed(String groupId, String titleContent) {
        mRootView.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("groupid", groupId);
        map.put("brief", titleContent);
        // The feed is sent with the fixed type value 204, along with the group id and the brief
        // text taken from titleContent.
        map.put("type", 204);
        mModel.doPublishFeed(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse messageDisturbEntity) {
                        mRootView.hideLoading();
                        // The success toast is shown before the view's doPublishFeed callback
                        // runs. On failure the callback is skipped.
                        ToastUtils.show("发布成功");
                        mRootView.doPublishFeed();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        ToastUtils.show("发布失败");
                    }
                });
    }
}
