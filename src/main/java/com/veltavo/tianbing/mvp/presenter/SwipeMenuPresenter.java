/*
 * Loads the current user's friend list for a swipe-menu screen and hands it to the view.
 * friendList reads the user's id from UserManager, wraps it in a JSON request body, and subscribes
 * to the model's call while loading is shown on the root view. Results go to provideFriendList,
 * and a failure changes the view only when it is recognized as a timeout.
 */
package com.veltavo.tianbing.mvp.presenter;

import android.text.TextUtils;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.SwipeMenuContract;
import com.veltavo.tianbing.mvp.entity.UserIndexListEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SwipeMenuPresenter extends BasePresenter<SwipeMenuContract.Model, SwipeMenuContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public SwipeMenuPresenter(SwipeMenuContract.Model model, SwipeMenuContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared on destroy, so friendList must not run afterwards, because its subscriber is
        // built from this field.
        this.mErrorHandler = null;
    }

    public void friendList() {
        String remote_id = UserManager.getInstance().provideSweetId();
        // With no stored id, no request is sent, and the view receives neither a list nor an error
        // state.
        if (TextUtils.isEmpty(remote_id)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("remoteid", remote_id);
        mModel.friendList(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserIndexListEntity>(mErrorHandler) {
                    @Override
                    public void onNext(UserIndexListEntity friendListEntity) {
                        mRootView.provideFriendList(friendListEntity.getData().getLists());
                    }

                    // Replaces the subscriber's default error reaction without calling super, so
                    // errors that EmptyStatusTool does not classify as timeouts produce no view
                    // feedback.
                    @Override
                    public void onError(Throwable t) {
                        if (EmptyStatusTool.checkoutTimeoutStatus(t)) {
                            mRootView.timeoutEmptyView();
                        }
                    }
                });
    }
}
