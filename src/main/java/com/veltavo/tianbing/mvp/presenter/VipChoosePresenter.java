/*
 * Loads the current user's friend list, falling back to a locally cached copy when the network
 * call fails. It also looks up a chat partner's profile by sweetId, storing the result in the
 * single-chat database before passing it to the view. Successful network results are saved in
 * ApiCacheManager under "friends_list", which the fallback reads back, so the cache holds data
 * only after at least one successful load. The boolean passed to provideFriendList is true for
 * network data and false for cached data.
 */
package com.veltavo.tianbing.mvp.presenter;

import android.text.TextUtils;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvUserInfoEntity;
import com.veltavo.tianbing.chat.utils.SingleChatInfoDbManager;
import com.veltavo.tianbing.mvp.contract.VipChooseContract;
import com.veltavo.tianbing.mvp.entity.UserIndexListEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.widget.cache.ApiCacheManager;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class VipChoosePresenter extends BasePresenter<VipChooseContract.Model, VipChooseContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Gson gson;

    @Inject
    public VipChoosePresenter(VipChooseContract.Model model, VipChooseContract.View rootView) {
        super(model, rootView);
    }

    public void friendList() {
        String sweetId = UserManager.getInstance().provideSweetId();
        // With no stored sweetId, the method returns before any request; the view is left
        // unchanged and the cache is not tried.
        if (TextUtils.isEmpty(sweetId)) return;

        Map<String, Object> distMap = new HashMap<>();
        distMap.put("remoteid", sweetId);

        mModel.friendList(GlobalUtils.generateJson(distMap))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserIndexListEntity>(mErrorHandler) {
                    @Override
                    public void onNext(UserIndexListEntity friendListEntity) {
                        ApiCacheManager.getInstance().saveEntity("", "friends_list", UserIndexListEntity.class, friendListEntity);
                        mRootView.provideFriendList(friendListEntity.getData().getLists(), true);
                    }

                    // Overriding onError without calling super keeps network failures away from
                    // mErrorHandler and tries the cache instead.
                    @Override
                    public void onError(Throwable t) {
                        localFriends();
                    }
                });
    }

    /**
     * 加载本地数据
     */
    private void localFriends() {
        // Reads the entity that friendList's success path saved. A null result or one without data
        // shows the timeout empty view instead of a list.
        ApiCacheManager.getInstance().fromCache("", "friends_list", UserIndexListEntity.class)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserIndexListEntity>(mErrorHandler) {
                    @Override
                    public void onNext(UserIndexListEntity result) {
                        if (result != null && result.getData() != null) {
                            mRootView.provideFriendList(result.getData().getLists(), false);
                        } else {
                            mRootView.timeoutEmptyView();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only errors that EmptyStatusTool classifies as timeouts change the view.
                        // Any other cache error leaves the view as it was and skips mErrorHandler.
                        if (EmptyStatusTool.checkoutTimeoutStatus(t)) {
                            mRootView.timeoutEmptyView();
                        }
                    }
                });
    }

    public void getChatUserDetail(String sweetId){
        // The single sweetId goes under "remoteids" with type "by_sweetid", and only the first
        // entry of the reply is used.
        Map<String, Object> distMap = new HashMap<>();
        distMap.put("type", "by_sweetid");
        distMap.put("remoteids", sweetId);

        mModel.convUserInfo(GlobalUtils.generateJson(distMap))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<ConvUserInfoEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ConvUserInfoEntity convUserInfoEntity) {
                        // A null response, null data, null list and empty list are all treated
                        // alike. A toast is shown, and neither the database nor the view is
                        // touched.
                        if (convUserInfoEntity == null || convUserInfoEntity.getData() == null
                                || convUserInfoEntity.getData().getLists() == null
                                || convUserInfoEntity.getData().getLists().size() == 0) {
                            ToastUtils.show("对方版本过低 无法接收私信");
                            return;
                        }
                        // The first entry is converted by exChange and written to
                        // SingleChatInfoDbManager before the view is told, and that same entry is
                        // what the view receives.
                        SingleChatInfoDbManager.getInstance().update(
                                SingleChatInfoDbManager.exChange(convUserInfoEntity.getData().getLists().get(0)));
                        mRootView.onChatInfoLoaded(convUserInfoEntity.getData().getLists().get(0));
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Every failure ends in this same toast and never reaches mErrorHandler,
                        // since super.onError is not called.
                        ToastUtils.show("获取会话ID失败");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
