/*
 * Looks up a chat partner's profile by username and stores the first returned record in the local
 * single-chat database through SingleChatInfoDbManager. It then tells the view that the given
 * conversation's info is ready. Any failure shows a toast and does not notify the view.
 */
package com.veltavo.tianbing.chat.mvp.presenter;

import android.app.Application;

import cn.jpush.im.android.api.model.Conversation;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.chat.mvp.contract.NorFriendConvListContract;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvUserInfoEntity;
import com.veltavo.tianbing.chat.utils.SingleChatInfoDbManager;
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
public class NorFriendConvListPresenter extends BasePresenter<NorFriendConvListContract.Model, NorFriendConvListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public NorFriendConvListPresenter(NorFriendConvListContract.Model model, NorFriendConvListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Queries with type "by_username". The Conversation is not sent to the server; it is only
     * handed back to the view through onChatInfoLoaded.
     */
    public void getChatUserDetail(String username, Conversation conv) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "by_username");
        map.put("remoteids", username);
        mModel.convUserInfo(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ConvUserInfoEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ConvUserInfoEntity convUserInfoEntity) {
                        // A null body, null data, or a null or empty list counts as a failure.
                        // Only the first list entry is stored, even when more are returned.
                        if (convUserInfoEntity == null
                                || convUserInfoEntity.getData() == null
                                || convUserInfoEntity.getData().getLists() == null
                                || convUserInfoEntity.getData().getLists().size() == 0) {
                            ToastUtils.show("获取会话ID失败");
                            return;
                        }
                        SingleChatInfoDbManager.getInstance().update(SingleChatInfoDbManager.exChange(convUserInfoEntity.getData().getLists().get(0)));
                        // The view is notified only after the update call returns.
                        mRootView.onChatInfoLoaded(conv);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Because super is not called, mErrorHandler never sees this error; the
                        // user gets the same toast as for an empty result.
                        ToastUtils.show("获取会话ID失败");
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
}
