/*
 * Loads the current user's friend list for a single-chat picker and looks up the chosen friend's
 * chat details. friendList asks the server first, behind a loading indicator. On success it caches
 * the response and passes the list to the view marked as fresh. On an empty response or an error,
 * localFriends replays the cached copy, marked as not fresh, or shows the timeout empty state.
 * getChatUserDetail fetches one user's conversation info, stores it locally and hands the username
 * to the view. onDestroy drops the injected references.
 */
package com.veltavo.tianbing.chat.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.chat.mvp.contract.ChooseSingleChatContract;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvUserInfoEntity;
import com.veltavo.tianbing.chat.utils.SingleChatInfoDbManager;
import com.veltavo.tianbing.mvp.entity.UserIndexListEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.widget.cache.ApiCacheManager;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class ChooseSingleChatPresenter extends BasePresenter<ChooseSingleChatContract.Model, ChooseSingleChatContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ChooseSingleChatPresenter(ChooseSingleChatContract.Model model, ChooseSingleChatContract.View rootView) {
        super(model, rootView);
    }

    public void friendList() {
        String sweetId = UserManager.getInstance().provideSweetId();
        // With no current user id, no request is made, and the view gets neither a list nor an
        // empty state.
        if (TextUtils.isEmpty(sweetId)) return;
        Map<String, Object> params = new HashMap<>();
        params.put("remoteid", sweetId);
        mModel.friendList(GlobalUtils.generateJson(params))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserIndexListEntity>(mErrorHandler) {
                    @Override
                    public void onNext(UserIndexListEntity friendListEntity) {
                        // A response without data is handled like a network failure, so the view
                        // still ends up with a cached list or an empty state.
                        if (friendListEntity == null || friendListEntity.getData() == null) {
                            localFriends();
                            return;
                        }
                        // The empty first argument and the "friends_list" key must match the read
                        // in localFriends. CreateGroupPresenter uses the same pair, so both
                        // screens share one cached copy.
                        ApiCacheManager.getInstance().saveEntity("", "friends_list", UserIndexListEntity.class, friendListEntity);
                        // true marks the list as coming from the network; the cache path passes
                        // false.
                        mRootView.provideFriendList(friendListEntity.getData().getLists(), true);
                    }

                    @Override
                    public void onError(Throwable t) {
                        localFriends();
                    }
                });
    }

    /**
     * Uses applySchedulers rather than applySchedulersWithLoading, so reading the cache shows no
     * loading indicator of its own.
     */
    private void localFriends() {
        ApiCacheManager.getInstance().fromCache("", "friends_list", UserIndexListEntity.class)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserIndexListEntity>(mErrorHandler) {
                    @Override
                    public void onNext(UserIndexListEntity result) {
                        if (result != null && result.getData() != null) {
                            mRootView.provideFriendList(result.getData().getLists(), false);
                        } else {
                            // A missing or empty cache entry falls through to the timeout empty
                            // view.
                            mRootView.timeoutEmptyView();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // onError does not call super, so mErrorHandler never sees cache errors.
                        // Only errors that EmptyStatusTool reports as timeouts change the view;
                        // others leave it as it was.
                        if (EmptyStatusTool.checkoutTimeoutStatus(t)) {
                            mRootView.timeoutEmptyView();
                        }
                    }
                });
    }

    /**
     * Looks up a single user: the id goes in "remoteids" and the lookup type is "by_sweetid".
     */
    public void getChatUserDetail(String sweetId) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "by_sweetid");
        params.put("remoteids", sweetId);
        mModel.convUserInfo(GlobalUtils.generateJson(params))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<ConvUserInfoEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ConvUserInfoEntity convUserInfoEntity) {
                        // Needs a non-empty list. An empty or missing list shows a toast saying
                        // the other side's version is too old to receive private messages.
                        if (convUserInfoEntity != null && convUserInfoEntity.getData() != null &&
                                convUserInfoEntity.getData().getLists() != null && convUserInfoEntity.
                                getData().getLists().size() != 0) {
                            // Only entry 0 is used even if several come back; the local record is
                            // updated before the view callback runs.
                            SingleChatInfoDbManager.getInstance().update(SingleChatInfoDbManager.exChange(convUserInfoEntity.getData().getLists().get(0)));
                            mRootView.onChatInfoLoaded(convUserInfoEntity.getData().getLists().get(0).getUsername());
                        } else {
                            ToastUtils.show("对方版本过低 无法接收私信");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed request shows a toast that the conversation id could not be
                        // fetched. The view gets no callback, and because super is not called,
                        // mErrorHandler is skipped.
                        ToastUtils.show("获取会话ID失败");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected objects are released only after super.onDestroy has run; nothing here may
        // use them afterwards.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
