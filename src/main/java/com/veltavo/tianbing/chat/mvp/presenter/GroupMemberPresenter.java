/*
 * Loads one page of a group's member list for the view, with the page start and size supplied by
 * the caller. The view's loading state is hidden whether the request succeeds or fails.
 */
package com.veltavo.tianbing.chat.mvp.presenter;

import android.app.Application;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.chat.mvp.contract.GroupMemberContract;
import com.veltavo.tianbing.chat.mvp.model.entity.GroupInfoEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class GroupMemberPresenter extends BasePresenter<GroupMemberContract.Model, GroupMemberContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public GroupMemberPresenter(GroupMemberContract.Model model, GroupMemberContract.View rootView) {
        super(model, rootView);
    }

    /**
     * groupid, index and count go into the JSON unchanged. The whole GroupInfoEntity goes to the
     * view, not just its data. A null entity is skipped, but hideLoading still runs.
     */
    public void getGroupMember(Long groupid, int index, int count) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("groupid", groupid);
        map.put("index", index);
        map.put("count", count);
        mModel.getGroupMember(GlobalUtils.generateJson(map))
                .compose(RxUtils.<GroupInfoEntity>applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<GroupInfoEntity>(mErrorHandler) {
                    @Override
                    public void onNext(GroupInfoEntity entity) {
                        if (entity != null) {
                            mRootView.getGroupMember(entity);
                        }
                        mRootView.hideLoading();
                    }

                    // hideLoading runs before super.onError, so the loading state is cleared and
                    // mErrorHandler then handles the failure.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        super.onError(t);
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
