/*
 * Drives a view through the Model: it posts share requests for a group or a feed, sends a push
 * notice for a forwarded message, loads the group and friend lists with a cache fallback, and
 * refreshes stored single-chat user details. Each network call builds a parameter map, turns it
 * into JSON with GlobalUtils.generateJson, passes it to a Model method, applies RxUtils schedulers
 * bound to mRootView and reports results through view callbacks. groupList and localGroups, and
 * likewise friendList and localFriends, call each other on failure. A flag field carries one bit
 * between each pair, so a single chain never makes more than one network request.
 */
package com.veltavo.tianbing.chat.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.chat.mvp.contract.ForwardContract;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvUserInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.ForwardResultEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.PersonalGroupListEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.SendMessageEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.SingleChatDetailDbEntity;
import com.veltavo.tianbing.chat.utils.SingleChatInfoDbManager;
import com.veltavo.tianbing.mvp.entity.UserIndexListEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.utils.Lists;
import com.veltavo.tianbing.widget.cache.ApiCacheManager;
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
public class ForwardPresenter extends BasePresenter<ForwardContract.Model, ForwardContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Set by groupList and friendList just before they fall back to the cache. The matching local
     * method copies it into refetch and clears it at once, so only that one fallback read skips
     * the refetch, and later direct calls refetch again.
     */
    private boolean mGroupsFetchFailed;
    private boolean mFriendsFetchFailed;

    @Inject
    public ForwardPresenter(ForwardContract.Model model, ForwardContract.View rootView) {
        super(model, rootView);
    }


    /**
     * Shares a group: the map carries groupid and source_type "group", and the view gets the
     * ForwardResultEntity through shareResult. This path composes applySchedulersWithLoading,
     * while shareFeed uses plain applySchedulers.
     */
    public void shareGroup(String groupid) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("groupid", groupid);
        map.put("source_type", "group");
        mModel.shareGroup(GlobalUtils.generateJson(map))
                .compose(RxUtils.<ForwardResultEntity>applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<ForwardResultEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ForwardResultEntity forwardResultEntity) {
                        mRootView.shareResult(forwardResultEntity);
                    }

                    // Because super is not called, a failure here is not passed on to
                    // mErrorHandler, and the view gets no shareResult.
                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * Reuses the Model's shareGroup call with feedid and source_type "feed", so the source_type
     * value is what tells this request apart from a group share.
     */
    public void shareFeed(String feedid) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("feedid", feedid);
        map.put("source_type", "feed");
        mModel.shareGroup(GlobalUtils.generateJson(map))
                .compose(RxUtils.<ForwardResultEntity>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ForwardResultEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ForwardResultEntity forwardResultEntity) {
                        mRootView.shareResult(forwardResultEntity);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * Sends one push request for a message already sent to a target. finalIndex goes back through
     * conversationPush in every case: on success, on failure, and when there is no entity.
     */
    public void conversationPush(SendMessageEntity mLocalEntity, int finalIndex, int targetSize) {
        // With no entity the request is skipped and finalIndex is reported at once.
        if (mLocalEntity == null) {
            mRootView.conversationPush(finalIndex);
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        // Conversation type 101 maps to "single" and any other value maps to "group". For example,
        // 101 gives "single" and 102 gives "group".
        map.put("target_type", mLocalEntity.getConvType() == 101 ? "single" : "group");
        map.put("msgid", mLocalEntity.getMsgId());
        map.put("push_title", mLocalEntity.getPushTitle());
        map.put("push_text", mLocalEntity.getPushText());
        map.put("targetid", mLocalEntity.getTargetId());
        map.put("mention_user", mLocalEntity.getMentionUser());
        mModel.conversationPush(GlobalUtils.generateJson(map))
                .compose(RxUtils.<BaseResponse>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse shareGroupEntity) {
                        mRootView.conversationPush(finalIndex);
                    }

                    // A failure is reported the same way as a success, so whatever the view does
                    // with finalIndex is not held up by one failed push.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.conversationPush(finalIndex);
                    }
                });
    }

    /**
     * Runs the base teardown first, then drops the injected references so the presenter no longer
     * holds them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Fetches the group list from the network. A null entity or null data is treated like a
     * network error: the flag is set and the cached list is read instead, and that read will not
     * go back to the network.
     */
    public void groupList() {
        mModel.groupList()
                .compose(RxUtils.<PersonalGroupListEntity>applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<PersonalGroupListEntity>(mErrorHandler) {
                    @Override
                    public void onNext(PersonalGroupListEntity groupListEntity) {
                        if (groupListEntity == null || groupListEntity.getData() == null) {
                            mGroupsFetchFailed = true;
                            localGroups();
                            return;
                        }
                        // The whole response is cached under "group_list" with an empty first key
                        // argument, which is the same pair localGroups reads. This happens before
                        // the lists go to the view.
                        ApiCacheManager.getInstance().saveEntity("",
                                "group_list",
                                PersonalGroupListEntity.class,
                                groupListEntity);
                        mRootView.provideGroupList(groupListEntity.getData().getLists());
                    }

                    @Override
                    public void onError(Throwable t) {
                        mGroupsFetchFailed = true;
                        localGroups();
                    }
                });
    }


    /**
     * Reads groups from the cache. A missing entry, missing data or a cache error calls groupList
     * again, unless this read is itself the fallback after a failed groupList.
     */
    public void localGroups() {
        // Captured before the asynchronous read starts, because the flag is cleared on the next
        // line. True means this is a direct call, so a cache miss may go to the network.
        final boolean refetch = !mGroupsFetchFailed;
        mGroupsFetchFailed = false;
        ApiCacheManager.getInstance().fromCache("",
                "group_list",
                PersonalGroupListEntity.class)
                .compose(RxUtils.<PersonalGroupListEntity>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<PersonalGroupListEntity>(mErrorHandler) {
                    @Override
                    public void onNext(PersonalGroupListEntity result) {

                        // On no cached entry or no data, a direct call retries the network. The
                        // fallback read after a failed groupList stops here instead, and the view
                        // gets no list.
                        if (result == null || result.getData() == null) {
                            if (refetch) {
                                groupList();
                            }
                        } else {
                            mRootView.provideGroupList(result.getData().getLists());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (refetch) {
                            groupList();
                        }
                    }
                });
    }

    /**
     * Fetches friends for the current user's sweet id, sent as remoteid. Uses the same cache
     * fallback scheme as groupList, with "friends_list" and mFriendsFetchFailed.
     */
    public void friendList() {
        String sweetId = UserManager.getInstance().provideSweetId();
        // With no id the method returns without a request or a view callback. This also ends any
        // localFriends-to-friendList retry.
        if (TextUtils.isEmpty(sweetId)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("remoteid", sweetId);
        mModel.friendList(GlobalUtils.generateJson(map))
                .compose(RxUtils.<UserIndexListEntity>applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserIndexListEntity>(mErrorHandler) {
                    @Override
                    public void onNext(UserIndexListEntity friendListEntity) {
                        if (friendListEntity == null || friendListEntity.getData() == null) {
                            mFriendsFetchFailed = true;
                            localFriends();
                            return;
                        }
                        ApiCacheManager.getInstance().saveEntity("",
                                "friends_list",
                                UserIndexListEntity.class,
                                friendListEntity);
                        mRootView.provideFriendList(friendListEntity.getData().getLists());
                    }

                    @Override
                    public void onError(Throwable t) {
                        mFriendsFetchFailed = true;
                        localFriends();
                    }
                });
    }

    /**
     * Mirrors localGroups for the friend list. An empty cache or a cache error goes back to
     * friendList, unless this read is itself the fallback after a failed friendList.
     */
    public void localFriends() {
        // Same capture-then-clear step as localGroups: the flag is read before the asynchronous
        // read and reset, so only this fallback skips the refetch.
        final boolean refetch = !mFriendsFetchFailed;
        mFriendsFetchFailed = false;
        ApiCacheManager.getInstance().fromCache("",
                "friends_list",
                UserIndexListEntity.class)
                .compose(RxUtils.<UserIndexListEntity>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserIndexListEntity>(mErrorHandler) {
                    @Override
                    public void onNext(UserIndexListEntity result) {
                        if (result == null || result.getData() == null) {
                            if (refetch) {
                                friendList();
                            }
                        } else {
                            mRootView.provideFriendList(result.getData().getLists());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (refetch) {
                            friendList();
                        }
                    }
                });
    }


    /**
     * Looks up user details for join, sent as remoteids with type "by_sweetid", and writes each
     * returned user into the single-chat database. The view is not called, and an empty or null
     * join skips the request.
     */
    public void getConvUserDetail(String join) {
        if (!TextUtils.isEmpty(join)) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("type", "by_sweetid");
            map.put("remoteids", join);
            mModel.convUserInfo(GlobalUtils.generateJson(map))
                    .compose(RxUtils.<ConvUserInfoEntity>applySchedulers(mRootView))
                    .subscribe(new ErrorHandleSubscriber<ConvUserInfoEntity>(mErrorHandler) {

                        @Override
                        public void onNext(ConvUserInfoEntity result) {
                            // A missing payload and an empty list both leave the database
                            // untouched.
                            if (result != null && result.getData() != null
                                    && !Lists.isEmpty(result.getData().getLists())) {
                                for (ConvUserInfoEntity.ListsBean bean : result.getData().getLists()) {
                                    // Each bean is converted by exChange and then written with
                                    // update, one write per returned user.
                                    SingleChatDetailDbEntity entity = SingleChatInfoDbManager.exChange(bean);
                                    SingleChatInfoDbManager.getInstance().update(entity);
                                }
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }

}
