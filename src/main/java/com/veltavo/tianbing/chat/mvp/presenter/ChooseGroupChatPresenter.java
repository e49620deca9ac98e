/*
 * Supplies a fragment, where the user picks a group chat, with its group list, trying the server
 * first and the cache second; it also loads one group's details. groupList asks the server, and a
 * response with data is cached under group_list and passed to the view with the flag true. A
 * failed call or a response without data leads to localGroups, which reads that same cache entry
 * and passes its data with the flag false, or shows the timeout empty view when the cache holds
 * nothing. getGroupUserDetail stores the group details locally before handing them to the view.
 */
package com.veltavo.tianbing.chat.mvp.presenter;

import android.app.Application;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.chat.mvp.contract.ChooseGroupChatContract;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvGroupInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.PersonalGroupListEntity;
import com.veltavo.tianbing.chat.utils.GroupChatInfoDbManager;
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
public class ChooseGroupChatPresenter extends BasePresenter<ChooseGroupChatContract.Model, ChooseGroupChatContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ChooseGroupChatPresenter(ChooseGroupChatContract.Model model, ChooseGroupChatContract.View rootView) {
        super(model, rootView);
    }

    public void groupList() {
        mModel.groupList()
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<PersonalGroupListEntity>(mErrorHandler) {
                    @Override
                    public void onNext(PersonalGroupListEntity groupListEntity) {
                        // A response without data leaves the cache untouched and falls back to localGroups.
                        if (groupListEntity == null || groupListEntity.getData() == null) {
                            localGroups();
                            return;
                        }
                        //存本地
                        ApiCacheManager.getInstance().saveEntity("", "group_list", PersonalGroupListEntity.class, groupListEntity);
                        // The true flag marks data that came from the server; localGroups passes
                        // false for cached data.
                        mRootView.provideGroupList(groupListEntity.getData().getLists(), true);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Any network error falls back to the cache, not only a timeout.
                        localGroups();
                    }
                });
    }

    /**
     * 本地取缓存群组数据
     */
    private void localGroups() {
        // Reads the entry that groupList writes under the same empty key and group_list name, so
        // the two calls must stay in step.
        ApiCacheManager.getInstance().fromCache("", "group_list", PersonalGroupListEntity.class)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<PersonalGroupListEntity>(mErrorHandler) {
                    @Override
                    public void onNext(PersonalGroupListEntity result) {
                        if (result != null && result.getData() != null) {
                            mRootView.provideGroupList(result.getData().getLists(), false);
                        } else {
                            // An empty cache shows the timeout empty view, whatever the reason the
                            // server call failed.
                            mRootView.timeoutEmptyView();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only errors that EmptyStatusTool classes as timeouts show the empty
                        // view. Other cache read errors leave the view as it is.
                        if (EmptyStatusTool.checkoutTimeoutStatus(t)) {
                            mRootView.timeoutEmptyView();
                        }
                    }
                });
    }

    public void getGroupUserDetail(String groupId) {
        Map<String, Object> map = new HashMap<>();
        map.put("groupid", groupId);
        // Uses the same request and success test as the group detail call on the chat details
        // screen. Here, though, loading is left to applySchedulersWithLoading, and a failure shows
        // a different toast.
        mModel.convGroupInfo(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<ConvGroupInfoEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ConvGroupInfoEntity convGroupInfoEntity) {
                        // A missing owner counts as a failure, so nothing is stored locally and
                        // the view is not notified.
                        if (convGroupInfoEntity != null && convGroupInfoEntity.getData() != null
                                && convGroupInfoEntity.getData().getOwner() != null) {
                            //存本地
                            GroupChatInfoDbManager.getInstance().update(GroupChatInfoDbManager.exChange(convGroupInfoEntity.getData()));
                            mRootView.onGroupInfoLoaded(convGroupInfoEntity.getData());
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

    @Override
    public void onDestroy() {
        // The base teardown runs before the injected references are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
