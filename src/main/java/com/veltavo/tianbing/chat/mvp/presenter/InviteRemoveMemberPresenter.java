/*
 * Drives a screen that adds members to a group chat or removes them. It loads the user's friend
 * list from the server, falling back to a locally cached copy, loads existing group members, and
 * sends invite or remove requests. Each request puts its parameters in a map, turns them into JSON
 * with GlobalUtils and passes them to the model, and results reach the view on the schedulers
 * RxUtils applies. After an invite or removal succeeds, it refetches the group info and writes it
 * to the local group database.
 */
package com.veltavo.tianbing.chat.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.chat.mvp.contract.InviteRemoveMemberContract;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvGroupInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.GroupInfoEntity;
import com.veltavo.tianbing.chat.utils.GroupChatInfoDbManager;
import com.veltavo.tianbing.mvp.entity.UserIndexListEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.widget.cache.ApiCacheManager;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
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
public class InviteRemoveMemberPresenter extends BasePresenter<InviteRemoveMemberContract.Model, InviteRemoveMemberContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public InviteRemoveMemberPresenter(InviteRemoveMemberContract.Model model, InviteRemoveMemberContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Uses the user id from UserManager and returns without any view callback if that id is null
     * or empty. A usable response is cached and shown with the flag true. A response without data,
     * or any error, hands off to localFriends, which shows cached data with the flag false.
     */
    public void friendList() {
        String sweetId = UserManager.getInstance().provideSweetId();
        if (TextUtils.isEmpty(sweetId)) return;
        Map<String, Object> map = new HashMap<>();
        map.put("remoteid", sweetId);
        mModel.friendList(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserIndexListEntity>(mErrorHandler) {
                    @Override
                    public void onNext(UserIndexListEntity friendListEntity) {
                        // A null body or null data is treated like a failed call, so the screen
                        // can still show the last saved list.
                        if (friendListEntity == null || friendListEntity.getData() == null) {
                            localFriends();
                            return;
                        }
                        // 保存到缓存
                        ApiCacheManager.getInstance().saveEntity("", "friends_list", UserIndexListEntity.class, friendListEntity);
                        mRootView.provideFriendList(friendListEntity.getData().getLists(), true);
                    }

                    // Because super is not called, mErrorHandler does not report this failure; the
                    // cache read takes over instead.
                    @Override
                    public void onError(Throwable t) {
                        localFriends();
                    }
                });
    }

    /**
     * Reads the entry saved by friendList under the same empty scope and "friends_list" key, with
     * no loading indicator. A missing entry or one without data shows the timeout empty view.
     */
    private void localFriends() {
        ApiCacheManager.getInstance().<UserIndexListEntity>fromCache("", "friends_list", UserIndexListEntity.class)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserIndexListEntity>(mErrorHandler) {
                    @Override
                    public void onNext(UserIndexListEntity result) {
                        if (result == null || result.getData() == null) {
                            mRootView.timeoutEmptyView();
                        } else {
                            mRootView.provideFriendList(result.getData().getLists(), false);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only errors that EmptyStatusTool classifies as timeouts change the view;
                        // any other cache error leaves the screen as it was.
                        if (EmptyStatusTool.checkoutTimeoutStatus(t)) {
                            mRootView.timeoutEmptyView();
                        }
                    }
                });
    }

    /**
     * Sends ids unchanged as remoteids, together with the group id. The loading indicator is shown
     * here and also wrapped by applySchedulersWithLoading, and each callback hides it explicitly.
     */
    public void inviteMember(String ids, final String groupid) {
        mRootView.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("remoteids", ids);
        map.put("groupid", groupid);
        mModel.inviteGroupMember(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse friendListEntity) {
                        // The group refresh runs on its own, and inviteSuccess is called right
                        // away without waiting for its result.
                        getChatGroupDetail(groupid);
                        mRootView.hideLoading();
                        mRootView.inviteSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Same flow as inviteMember but calls the remove endpoint, and it reports success through the
     * same inviteSuccess callback.
     */
    public void removeMember(String ids, final String groupid) {
        mRootView.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("remoteids", ids);
        map.put("groupid", groupid);
        mModel.removeGroupMember(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse friendListEntity) {
                        getChatGroupDetail(groupid);
                        mRootView.hideLoading();
                        mRootView.inviteSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Requests one page of members starting at index, with the page size fixed at 500; index 0,
     * for example, asks for the first 500. Data is passed to the view with the flag true. A
     * response without data only hides the indicator.
     */
    public void getGroupMember(String id, int index) {
        mRootView.showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("groupid", id);
        map.put("index", index);
        map.put("count", 500);
        mModel.getGroupMember(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<GroupInfoEntity>(mErrorHandler) {
                    @Override
                    public void onNext(GroupInfoEntity entity) {
                        mRootView.hideLoading();
                        if (entity.getData() != null) {
                            mRootView.getGroupMember(entity.getData(), true);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        // Unlike the other handlers here, this one also passes the error on to
                        // mErrorHandler.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Skips the database write when the response has no owner. The write goes through exChange
     * into GroupChatInfoDbManager. No loading indicator is used, and failures are ignored, so the
     * stored record stays as it was.
     */
    public void getChatGroupDetail(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("groupid", id);
        mModel.convGroupInfo(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ConvGroupInfoEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ConvGroupInfoEntity convGroupInfoEntity) {
                        if (convGroupInfoEntity == null
                                || convGroupInfoEntity.getData() == null
                                || convGroupInfoEntity.getData().getOwner() == null) return;
                        GroupChatInfoDbManager.getInstance().update(GroupChatInfoDbManager.exChange(convGroupInfoEntity.getData()));
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }
}
