/*
 * Loads data for a group view: the display name of one user looked up by id, and the group's
 * member list. Both calls send a JSON map through the Model and hand the results to the view. The
 * name lookup echoes a caller-supplied who value, so the view can match each answer to its
 * request.
 */
package com.veltavo.tianbing.chat.mvp.presenter;

import android.app.Application;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.chat.mvp.contract.GroupArteContract;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvUserInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.GroupInfoEntity;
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
public class GroupArtePresenter extends BasePresenter<GroupArteContract.Model, GroupArteContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public GroupArtePresenter(GroupArteContract.Model model, GroupArteContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Sends user_id as remoteids with type "by_sweetid" and reports the username of the first
     * returned entry. It reports an empty string instead when the payload, its data or its list is
     * missing or empty. who is passed back unchanged in both cases.
     */
    public void getChatUserDetail(String user_id, int who) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("type", "by_sweetid");
        map.put("remoteids", user_id);
        mModel.convUserInfo(GlobalUtils.generateJson(map))
                .compose(RxUtils.<ConvUserInfoEntity>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ConvUserInfoEntity>(mErrorHandler) {

                    @Override
                    public void onNext(ConvUserInfoEntity convUserInfoEntity) {
                        if (convUserInfoEntity != null && convUserInfoEntity.getData() != null
                                && convUserInfoEntity.getData().getLists() != null
                                && convUserInfoEntity.getData().getLists().size() != 0) {
                            mRootView.onChatInfoLoaded(convUserInfoEntity
                                    .getData().getLists().get(0).getUsername(), who);
                        } else {
                            mRootView.onChatInfoLoaded("", who);
                        }
                    }

                    // On failure only a toast is shown: onChatInfoLoaded is not called, and with
                    // super not called the error does not reach mErrorHandler.
                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.show("获取会话ID失败");
                    }
                });
    }

    /**
     * Requests one fixed page of members, index 0 and count 500. The view gets the data part only
     * when both the entity and its data are present.
     */
    public void getGroupMember(String groupid) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("groupid", groupid);
        map.put("index", 0);
        map.put("count", 500);
        mModel.getGroupMember(GlobalUtils.generateJson(map))
                .compose(RxUtils.<GroupInfoEntity>applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<GroupInfoEntity>(mErrorHandler) {
                    @Override
                    public void onNext(GroupInfoEntity entity) {
                        if (entity != null && entity.getData() != null) {
                            mRootView.getGroupMember(entity.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * Runs the base teardown first, then drops the injected references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
